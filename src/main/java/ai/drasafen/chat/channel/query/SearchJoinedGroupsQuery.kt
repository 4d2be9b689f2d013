/*
 * Searches the groups the current user has joined, page by page, with a page token carried from
 * each response to the next request. A call made while another is in flight gets an error, and a
 * call made after the last page gets an empty result with total 0. Otherwise the current token is
 * captured and passed to GroupAdapter.searchJoinedGroups. Its callback resets isLoading, works out
 * hasMore through PageCursor, and then normalizes and keeps the new token.
 */
package ai.drasafen.chat.channel.query

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.channel.model.GroupInfo
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.NCCallbackDispatcher
import ai.drasafen.chat.internal.adapter.GroupAdapter
import ai.drasafen.chat.internal.query.PageCursor
import ai.drasafen.chat.internal.query.PageableQuery
import ai.drasafen.chat.model.PageResult
import ai.drasafen.chat.params.SearchJoinedGroupsQueryParams
import callbacks.callbackError

/**
 * Searches the groups the current user has joined, page by page.
 */
class SearchJoinedGroupsQuery(private val params: SearchJoinedGroupsQueryParams) :
    PageableQuery<PageResult<GroupInfo>> {

    /**
     * Null before the first successful response. It is updated only in the success branch, never
     * after an error.
     */
    private var pageToken: String? = null

    var hasMore: Boolean = true
        private set

    private var isLoading: Boolean = false
    override fun isLoading(): Boolean = isLoading

    override fun loadNextPage(handler: OperationHandler<PageResult<GroupInfo>>?) {
        if (isLoading) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor) {
                if (handler != null) {
                    callbackError(33103, "A previous load is in progress", handler, null)
                }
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
        // Captured before the request so that hasNextPage receives the token that was actually
        // sent, even if pageToken is updated later.
        val currentToken: String? = pageToken
        GroupAdapter.searchJoinedGroups(
            params,
            currentToken
        ) { result, error ->
            isLoading = false
            if (error != null) {
                handler?.onResult(null, error)
                return@searchJoinedGroups
            }
            val list = result?.data ?: emptyList()
            val totalCount = result?.totalCount ?: 0
            // Decided by PageCursor from the page size, the list size and both tokens, and
            // computed before pageToken is overwritten.
            hasMore = PageCursor.hasNextPage(
                list, params.pageSize, currentToken, result?.pageToken
            )
            pageToken = PageCursor.normalize(result?.pageToken)
            handler?.onResult(PageResult(list, totalCount), null)
        }
    }
}
