/*
 * Pages through the members of one group, given by groupId, via
 * GroupAdapter.getGroupMembersByRole, and reports a total count with each page. Overlapping calls
 * get an error. Once no further page is expected, the answer is an empty list with count 0.
 * Otherwise the stored token is sent, and the response sets both the next token, normalized by
 * PageCursor, and the PageCursor verdict on further pages.
 */
package ai.drasafen.chat.channel.query

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.channel.model.GroupMemberInfo
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.NCCallbackDispatcher
import ai.drasafen.chat.internal.adapter.GroupAdapter
import ai.drasafen.chat.internal.query.PageCursor
import ai.drasafen.chat.internal.query.PageableQuery
import ai.drasafen.chat.model.PageResult
import ai.drasafen.chat.params.GroupMembersByRoleQueryParams

class GroupMembersByRoleQuery(
    private val groupId: String,
    private val params: GroupMembersByRoleQueryParams,
) : PageableQuery<PageResult<GroupMemberInfo>> {

    /**
     * Set before the adapter call and cleared first in its callback, so a concurrent second call
     * is refused rather than reusing the same token.
     */
    private var isLoading = false
    private var hasMore = true
    private var pageToken: String? = null

    override fun isLoading(): Boolean = isLoading

    /**
     * Reflects the last completed load. It is true before any load and becomes false only after a
     * response says no more pages follow.
     */
    fun getHasMore(): Boolean = hasMore

    override fun loadNextPage(handler: OperationHandler<PageResult<GroupMemberInfo>>?) {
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
        // Captured so hasNextPage can compare the sent token with the returned one before
        // pageToken is replaced.
        val currentPageToken = pageToken
        GroupAdapter.getGroupMembersByRole(groupId, params, currentPageToken) { result, error ->
            isLoading = false
            if (error != null) {
                handler?.onResult(null, error)
            } else {
                val members = result?.data ?: emptyList()
                // A missing result or count gives 0, so callers always receive a number.
                val totalCount = result?.totalCount ?: 0
                hasMore = PageCursor.hasNextPage(
                    members,
                    params.pageSize,
                    currentPageToken,
                    result?.pageToken,
                )
                pageToken = PageCursor.normalize(result?.pageToken)
                handler?.onResult(PageResult(members, totalCount), null)
            }
        }
    }
}
