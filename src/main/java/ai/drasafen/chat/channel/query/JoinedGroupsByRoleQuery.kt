/*
 * Pages through groups the user has joined, via GroupAdapter.getJoinedGroupsByRole, returning each
 * page with a total count. Calls made during a load are refused with an error. Once the end is
 * known, the answer is an empty list with total 0. Each successful response replaces the stored
 * token with its normalized returned token and records whether PageCursor expects another page.
 */
package ai.drasafen.chat.channel.query

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.channel.model.GroupInfo
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.NCCallbackDispatcher
import ai.drasafen.chat.internal.adapter.GroupAdapter
import ai.drasafen.chat.internal.query.PageCursor
import ai.drasafen.chat.internal.query.PageableQuery
import ai.drasafen.chat.model.PageResult
import ai.drasafen.chat.params.JoinedGroupsByRoleQueryParams

class JoinedGroupsByRoleQuery(
    private val params: JoinedGroupsByRoleQueryParams,
) : PageableQuery<PageResult<GroupInfo>> {

    /**
     * Guards against overlap: it is set before the request and cleared at the start of the
     * callback, whether the request succeeded or failed.
     */
    private var isLoading = false
    private var hasMore = true
    private var pageToken: String? = null

    override fun isLoading(): Boolean = isLoading

    /**
     * True until a response shows no further page, including before the first load.
     */
    fun getHasMore(): Boolean = hasMore

    override fun loadNextPage(handler: OperationHandler<PageResult<GroupInfo>>?) {
        if (isLoading()) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor) {
                handler?.onResult(null, NCError(33103, "A previous load is in progress"))
            }
            return
        }
        if (!hasMore) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor) {
                handler?.onResult(PageResult(emptyList(), 0), null)
            }
            return
        }
        isLoading = true
        // The token used for this request, kept for comparison with the returned token in
        // hasNextPage.
        val currentPageToken = pageToken
        GroupAdapter.getJoinedGroupsByRole(params, currentPageToken) { result, error ->
            isLoading = false
            if (error != null) {
                handler?.onResult(null, error)
            } else {
                val groups = result?.data ?: emptyList()
                // A null result or totalCount becomes 0 rather than null.
                val totalCount = result?.totalCount ?: 0
                hasMore = PageCursor.hasNextPage(
                    groups,
                    params.pageSize,
                    currentPageToken,
                    result?.pageToken,
                )
                pageToken = PageCursor.normalize(result?.pageToken)
                handler?.onResult(PageResult(groups, totalCount), null)
            }
        }
    }
}
