/*
 * Searches a channel's messages for a keyword between a start and an end time, paging by a running
 * offset. loadNextPage turns away overlapping calls and returns an empty page once hasMore is
 * false. Otherwise it asks ChannelAdapter for pageSize results starting at offset. The callback
 * clears the loading flag, ends paging on a short page and advances offset by the number of
 * messages received.
 */
package ai.drasafen.chat.channel.query

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.NCCallbackDispatcher
import ai.drasafen.chat.internal.adapter.ChannelAdapter
import ai.drasafen.chat.internal.query.PageableQuery
import ai.drasafen.chat.message.Message
import ai.drasafen.chat.model.PageData
import ai.drasafen.chat.params.SearchMessagesByTimeRangeQueryParams
import callbacks.callbackError

/**
 * Searches the messages of a channel by keyword within a time range, using an offset for paging.
 */
class SearchMessagesByTimeRangeQuery(private val params: SearchMessagesByTimeRangeQueryParams) :
    PageableQuery<PageData<Message>> {

    /**
     * Count of messages delivered so far. It grows only on success, so after an error the same
     * slice is requested again.
     */
    private var offset = 0

    private var hasMore: Boolean = true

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
        if (!hasMore) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor) {
                handler?.onResult(PageData(emptyList()), null)
            }
            return
        }

        isLoading = true
        ChannelAdapter.searchMessagesByTimeRange(
            params.channelIdentifier,
            params.keyword,
            params.startTime,
            params.endTime,
            offset,
            params.pageSize
        ) { result, error ->
            isLoading = false
            if (error != null) {
                handler?.onResult(null, error)
                return@searchMessagesByTimeRange
            }
            val list = result ?: emptyList()
            // With pageSize 20, a full page of 20 moves offset from 0 to 20 and paging continues.
            // A later page of 7 moves it to 27 and ends paging.
            if (list.size < params.pageSize) {
                hasMore = false
            }
            offset += list.size
            handler?.onResult(PageData(list), null)
        }
    }
}
