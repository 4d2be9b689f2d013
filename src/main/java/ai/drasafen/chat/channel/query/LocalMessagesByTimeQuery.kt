/*
 * Pages through a channel's stored messages starting from a sent time. loadNextPage builds one
 * callback that ends the load, marks the end on a short page and moves currentTimestamp to the
 * last message's sentTime. It then calls one of two ChannelAdapter.getHistoryMessages overloads:
 * one filtered by message types that takes a direction flag, and one that takes two counts.
 */
package ai.drasafen.chat.channel.query

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.NCCallbackDispatcher
import ai.drasafen.chat.internal.adapter.ChannelAdapter
import ai.drasafen.chat.internal.query.PageableQuery
import ai.drasafen.chat.message.Message
import ai.drasafen.chat.model.PageData
import ai.drasafen.chat.params.LocalMessagesByTimeQueryParams

class LocalMessagesByTimeQuery(
    private val params: LocalMessagesByTimeQueryParams,
) : PageableQuery<PageData<Message>> {

    private var isLoading = false
    private var hasMore = true
    /**
     * Starts at params.sentTime and is advanced after each non-empty page, so every request
     * continues from the previous page's last message.
     */
    private var currentTimestamp: Long = params.sentTime

    override fun isLoading(): Boolean = isLoading

    override fun loadNextPage(handler: OperationHandler<PageData<Message>>?) {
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
        val onMessagesLoaded: (List<Message>?, NCError?) -> Unit = { messages, error ->
            isLoading = false
            if (error != null) {
                handler?.onResult(null, error)
            } else {
                val safeMessages = messages ?: emptyList()
                // A short page ends paging: with pageSize 50 and 12 messages returned, the next
                // call answers an empty page without querying.
                if (safeMessages.size < params.pageSize) {
                    hasMore = false
                }
                if (safeMessages.isNotEmpty()) {
                    currentTimestamp = safeMessages.last().sentTime
                }
                handler?.onResult(PageData(safeMessages), null)
            }
        }
        val messageTypes = params.messageTypes
        // A null or empty type list means no type filter, so the count-based overload below is
        // used instead.
        if (!messageTypes.isNullOrEmpty()) {
            ChannelAdapter.getHistoryMessages(
                params.channelIdentifier,
                messageTypes,
                currentTimestamp,
                params.pageSize,
                params.isAscending,
                onMessagesLoaded,
            )
            // Returning here keeps the unfiltered request below from also running.
            return
        }
        ChannelAdapter.getHistoryMessages(
            params.channelIdentifier,
            currentTimestamp,
            if (params.isAscending) 0 else params.pageSize,
            if (params.isAscending) params.pageSize else 0,
            onMessagesLoaded,
        )
    }
}
