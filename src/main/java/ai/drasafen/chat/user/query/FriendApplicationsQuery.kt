/*
 * Pages through friend applications using a server-issued page token. Each loadNextPage call
 * passes the saved token to UserAdapter.getFriendApplications and stores the next token from the
 * reply. The isLoading flag rejects overlapping calls, and hasMore stops further requests once a
 * reply has no token or no data.
 */
package ai.drasafen.chat.user.query

import callbacks.callbackError
import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.NCCallbackDispatcher
import ai.drasafen.chat.internal.adapter.UserAdapter
import ai.drasafen.chat.internal.query.PageableQuery
import ai.drasafen.chat.model.PageResult
import ai.drasafen.chat.params.FriendApplicationsQueryParams
import ai.drasafen.chat.user.model.FriendApplicationDetail

class FriendApplicationsQuery(
    private val params: FriendApplicationsQueryParams,
) : PageableQuery<PageResult<FriendApplicationDetail>> {

    private var isFirstLoad = true
    private var isLoading = false
    private var nextPageToken: String? = null

    var hasMore = true
        private set

    override fun isLoading(): Boolean = isLoading

    override fun loadNextPage(handler: OperationHandler<PageResult<FriendApplicationDetail>>?) {
        // An overlapping call gets error 33103 on the callback executor instead of sending a
        // second request; the running request is unaffected.
        if (isLoading()) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor) {
                if (handler != null) {
                    callbackError(33103, "A previous load is in progress", handler, null)
                }
            }
            return
        }
        // After the last page, callers get an empty page with a total of 0 and no request is made.
        if (!hasMore) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor) {
                handler?.onResult(PageResult(emptyList(), 0), null)
            }
            return
        }
        isLoading = true
        // The first page is requested without a token
        val offset = if (isFirstLoad) null else nextPageToken
        UserAdapter.getFriendApplications(params, offset) { data, error ->
            isLoading = false
            when {
                // On error the token and hasMore keep their values, so the next call retries the
                // same page.
                error != null -> handler?.onResult(null, error)
                data == null -> {
                    hasMore = false
                    handler?.onResult(PageResult(emptyList(), 0), null)
                }
                else -> {
                    isFirstLoad = false
                    nextPageToken = data.pageToken
                    // A null token marks the final page, but that page's items are still
                    // delivered.
                    if (data.pageToken == null) hasMore = false
                    handler?.onResult(PageResult(data.data, data.totalCount), null)
                }
            }
        }
    }
}
