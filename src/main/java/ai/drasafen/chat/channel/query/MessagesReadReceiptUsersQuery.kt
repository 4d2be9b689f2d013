/*
 * Pages through the users who have read a message, passing the page token from each response into
 * the next request. loadNextPage turns away a call while one is in flight and returns an empty
 * result with total 0 once hasMore is false. Otherwise it asks ChannelAdapter for the page after
 * the stored token. The callback clears the loading flag, stores the new token and decides whether
 * paging ends.
 */
package ai.drasafen.chat.channel.query

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.NCCallbackDispatcher
import ai.drasafen.chat.internal.adapter.ChannelAdapter
import ai.drasafen.chat.internal.query.PageableQuery
import ai.drasafen.chat.message.model.ReadReceiptUser
import ai.drasafen.chat.model.PageResult
import ai.drasafen.chat.params.MessagesReadReceiptUsersQueryParams
import callbacks.callbackError

/**
 * Queries, page by page, the users who have read a message.
 */
class MessagesReadReceiptUsersQuery(private val params: MessagesReadReceiptUsersQueryParams) :
    PageableQuery<PageResult<ReadReceiptUser>> {

    /**
     * Null for the first request. After that it holds whatever token the last successful response
     * carried, including null.
     */
    private var pageToken: String? = null

    var hasMore: Boolean = true
        private set

    private var isLoading: Boolean = false
    override fun isLoading(): Boolean = isLoading

    override fun loadNextPage(handler: OperationHandler<PageResult<ReadReceiptUser>>?) {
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
        ChannelAdapter.getMessagesReadReceiptUsersByPageV5(
            params.channelIdentifier,
            params,
            pageToken
        ) { result, error ->
            isLoading = false
            if (error != null) {
                handler?.onResult(null, error)
                return@getMessagesReadReceiptUsersByPageV5
            }
            val users = result?.users ?: emptyList()
            val totalCount = result?.totalCount ?: 0
            pageToken = result?.pageToken
            val nextToken = pageToken
            // Paging ends on a missing or empty token or on a short page. With pageSize 20, a page
            // of 20 users and token "a" keeps going, while 12 users end it even when a token is
            // present.
            if (nextToken == null || nextToken.isEmpty() || users.size < params.pageSize) {
                hasMore = false
            }
            handler?.onResult(PageResult(users, totalCount), null)
        }
    }
}
