/*
 * Pages through group applications using a server page token. loadNextPage rejects overlapping
 * calls and returns an empty page once the end is known. Otherwise it fetches with the stored
 * token. The returned token, passed through PageCursor.normalize, becomes the next call's token,
 * and PageCursor.hasNextPage decides whether more pages follow.
 */
package ai.drasafen.chat.channel.query

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.channel.model.GroupApplicationInfo
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.NCCallbackDispatcher
import ai.drasafen.chat.internal.adapter.GroupAdapter
import ai.drasafen.chat.internal.query.PageCursor
import ai.drasafen.chat.internal.query.PageableQuery
import ai.drasafen.chat.model.PageData
import ai.drasafen.chat.params.GroupApplicationsQueryParams

class GroupApplicationsQuery(
    private val params: GroupApplicationsQueryParams,
) : PageableQuery<PageData<GroupApplicationInfo>> {

    private var isLoading = false
    private var hasMore = true
    /**
     * Null before the first load, so the first request passes no token.
     */
    private var pageToken: String? = null

    override fun isLoading(): Boolean = isLoading

    fun getHasMore(): Boolean = hasMore

    override fun loadNextPage(handler: OperationHandler<PageData<GroupApplicationInfo>>?) {
        if (isLoading()) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor) {
                handler?.onResult(null, NCError(33103, "A previous load is in progress"))
            }
            return
        }
        if (!hasMore) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor) {
                handler?.onResult(PageData(emptyList()), null)
            }
            return
        }
        isLoading = true
        // The sent token is captured here so hasNextPage can compare it with the returned one
        // after pageToken has been overwritten.
        val currentPageToken = pageToken
        GroupAdapter.getGroupApplications(params, currentPageToken) { result, error ->
            isLoading = false
            if (error != null) {
                handler?.onResult(null, error)
            } else {
                // A null result counts as an empty page with no token.
                val applications = result?.data ?: emptyList()
                hasMore = PageCursor.hasNextPage(
                    applications,
                    params.pageSize,
                    currentPageToken,
                    result?.pageToken,
                )
                pageToken = PageCursor.normalize(result?.pageToken)
                handler?.onResult(PageData(applications), null)
            }
        }
    }
}
