/*
 * Searches a group's members one page at a time, carrying a page token between requests.
 * loadNextPage turns away a call while another is running and returns an empty result with total 0
 * after the last page. Otherwise it takes a snapshot of the token and calls
 * GroupAdapter.searchGroupMembers. The callback clears the loading flag and asks PageCursor
 * whether another page exists, using the list, the page size, the token sent and the token
 * returned. It then stores the returned token in normalized form.
 */
package ai.drasafen.chat.channel.query

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.channel.model.GroupMemberInfo
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.NCCallbackDispatcher
import ai.drasafen.chat.internal.adapter.GroupAdapter
import ai.drasafen.chat.internal.query.PageCursor
import ai.drasafen.chat.internal.query.PageableQuery
import ai.drasafen.chat.model.PageResult
import ai.drasafen.chat.params.SearchGroupMembersQueryParams
import callbacks.callbackError

/**
 * Searches the members of a group, page by page.
 */
class SearchGroupMembersQuery(private val params: SearchGroupMembersQueryParams) :
    PageableQuery<PageResult<GroupMemberInfo>> {

    private var pageToken: String? = null

    var hasMore: Boolean = true
        private set

    private var isLoading: Boolean = false
    override fun isLoading(): Boolean = isLoading

    override fun loadNextPage(handler: OperationHandler<PageResult<GroupMemberInfo>>?) {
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
        // The token actually sent is kept so that PageCursor.hasNextPage can compare it with the
        // one returned.
        val currentToken: String? = pageToken
        GroupAdapter.searchGroupMembers(
            params,
            currentToken
        ) { result, error ->
            isLoading = false
            if (error != null) {
                handler?.onResult(null, error)
                return@searchGroupMembers
            }
            val list = result?.data ?: emptyList()
            val totalCount = result?.totalCount ?: 0
            hasMore = PageCursor.hasNextPage(
                list, params.pageSize, currentToken, result?.pageToken
            )
            // Stored only after hasNextPage has seen the raw returned token. An error skips both
            // steps, so a retry sends the same token again.
            pageToken = PageCursor.normalize(result?.pageToken)
            handler?.onResult(PageResult(list, totalCount), null)
        }
    }
}
