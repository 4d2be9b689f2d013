/*
 * Loads a channel's message history one page at a time, using a timestamp cursor that starts at
 * params.startTime and is replaced by the timestamp each response returns. loadNextPage turns away
 * overlapping calls, checks the page size and returns an empty page once hasMore is false. Only
 * after those checks does it set isLoading and hand off to doLoadMessages, whose adapter callback
 * clears the flag, moves the cursor and reports to the handler. Each call should wait for the
 * previous result.
 */
package ai.drasafen.chat.channel.query

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.NCCallbackDispatcher
import ai.drasafen.chat.internal.adapter.ChannelAdapter
import ai.drasafen.chat.internal.query.PageSize
import ai.drasafen.chat.internal.query.PageableQuery
import ai.drasafen.chat.message.Message
import ai.drasafen.chat.model.PageData
import ai.drasafen.chat.params.MessagesQueryParams
import callbacks.callbackError

/**
 * Pages through the historical messages of a channel, using a timestamp as the pagination cursor.
 */
class MessagesQuery(private val params: MessagesQueryParams) : PageableQuery<PageData<Message>> {

    /**
     * Cursor passed to ChannelAdapter.getMessages. It changes only when a response carries a
     * positive timestamp, so a failed load leaves it unchanged and the next call repeats the same
     * request.
     */
    private var syncTimestamp: Long = params.startTime

    var hasMore: Boolean = true
        private set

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
        // Checked on every call after the in-progress check, against the message page-size limit.
        // An invalid size returns the error and sends no request.
        val sizeError = PageSize.validate(params.pageSize, PageSize.MAX_MESSAGE_PAGE_SIZE)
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
        doLoadMessages(handler)
    }

    private fun doLoadMessages(handler: OperationHandler<PageData<Message>>?) {
        ChannelAdapter.getMessages(
            params.channelIdentifier, syncTimestamp, params.pageSize, params.isAscending
        ) { list, ts, more, error ->
            isLoading = false
            // isLoading is cleared before any branch, so an error or a stalled cursor still lets
            // the next call through.
            if (error != null) {
                handler?.onResult(null, error)
                return@getMessages
            }
            val messages = list ?: emptyList()
            // A positive timestamp means the cursor advanced, so it is stored along with the
            // server's more flag. For example, ts 1700 with more true makes the next call start
            // from 1700.
            if (ts > 0) {
                syncTimestamp = ts
                hasMore = more
                handler?.onResult(PageData(messages), null)
            } else if (more) {
                // the cursor did not advance, so paging stops even though more is reported
                hasMore = false
                if (handler != null) {
                    callbackError(33003, "Pagination cursor did not advance", handler, null)
                }
            } else {
                // No advance and no more pages: this response's messages are still delivered, and
                // then paging ends.
                hasMore = false
                handler?.onResult(PageData(messages), null)
            }
        }
    }
}
