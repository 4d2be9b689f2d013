/*
 * Loads an open channel's chatroom history page by page, using a sync time that starts at
 * params.startTime. loadNextPage turns away overlapping calls, validates the page size and returns
 * an empty page once hasMore is false. Otherwise it marks itself loading and asks ChannelAdapter
 * for messages from syncTime. The callback clears the flag, ends paging on a short page, and moves
 * the cursor only when the response gives a positive timestamp.
 */
package ai.drasafen.chat.channel.query

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.channel.OpenChannel
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.NCCallbackDispatcher
import ai.drasafen.chat.internal.adapter.ChannelAdapter
import ai.drasafen.chat.internal.query.PageSize
import ai.drasafen.chat.internal.query.PageableQuery
import ai.drasafen.chat.message.Message
import ai.drasafen.chat.model.PageData
import ai.drasafen.chat.params.OpenChannelMessagesQueryParams
import callbacks.callbackError

/**
 * Queries historical chatroom messages for an open channel using timestamp-based pagination.
 */
class OpenChannelMessagesQuery(private val params: OpenChannelMessagesQueryParams) :
    PageableQuery<PageData<Message>> {

    /**
     * Built once from params.channelId and reused for every request.
     */
    private val channel: OpenChannel = OpenChannel(params.channelId)

    private var hasMore: Boolean = true

    private var syncTime: Long = params.startTime

    private var isLoading: Boolean = false
    override fun isLoading(): Boolean = isLoading

    override fun loadNextPage(handler: OperationHandler<PageData<Message>>?) {
        if (isLoading) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor) {
                if (handler != null) {
                    callbackError(33103, "A previous load is in progress", handler, null)
                }
            }
            return
        }
        // Passes null as the limit where MessagesQuery passes PageSize.MAX_MESSAGE_PAGE_SIZE.
        val sizeError = PageSize.validate(params.pageSize, null)
        if (sizeError != null) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor) {
                handler?.onResult(null, sizeError)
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
        ChannelAdapter.getChatroomHistoryMessages(
            channel, syncTime, params.pageSize, params.isAscending
        ) { list, ts, error ->
            isLoading = false
            if (error != null) {
                handler?.onResult(null, error)
                return@getChatroomHistoryMessages
            }
            val messages = list ?: emptyList()
            // A page shorter than pageSize counts as the last one. With pageSize 30, 30 messages
            // leave hasMore true and 12 set it false.
            if (messages.size < params.pageSize) {
                hasMore = false
            }
            // A timestamp of 0 or less leaves syncTime unchanged, so the next request starts from
            // the same point.
            if (ts > 0) {
                syncTime = ts
            }
            handler?.onResult(PageData(messages), null)
        }
    }
}
