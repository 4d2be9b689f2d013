/*
 * Pages through channels by time, one request at a time. Each loadNextPage rejects a call while a
 * load is in flight, validates the page size, and returns an empty page once a short page has been
 * seen. Otherwise it asks ChannelAdapter for a page starting at timeStamp, then moves timeStamp to
 * the last channel's operationTime so the next call continues from there.
 */
package ai.drasafen.chat.channel.query

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.channel.BaseChannel
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.NCCallbackDispatcher
import ai.drasafen.chat.internal.adapter.ChannelAdapter
import ai.drasafen.chat.internal.query.PageSize
import ai.drasafen.chat.internal.query.PageableQuery
import ai.drasafen.chat.model.PageData
import ai.drasafen.chat.params.ChannelsQueryParams

class ChannelsQuery(
    private val params: ChannelsQueryParams,
) : PageableQuery<PageData<BaseChannel>> {

    /**
     * Set before the adapter call and cleared first in its callback, so a second loadNextPage in
     * between gets an error instead of sending a duplicate request.
     */
    private var isLoading = false
    private var hasMore = true
    private var timeStamp: Long = params.startTime

    override fun isLoading(): Boolean = isLoading

    override fun loadNextPage(handler: OperationHandler<PageData<BaseChannel>>?) {
        if (isLoading()) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor) {
                handler?.onResult(null, NCError(33103, "A previous load is in progress"))
            }
            return
        }
        // Checked on every call before the end check, so an invalid page size still errors after
        // the last page.
        val pageSizeError = PageSize.validate(params.pageSize, PageSize.MAX_CONVERSATION_PAGE_SIZE)
        if (pageSizeError != null) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor) {
                handler?.onResult(null, pageSizeError)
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
        ChannelAdapter.getConversationListByPage(params, timeStamp) { channels, error ->
            isLoading = false
            if (error != null) {
                handler?.onResult(null, error)
            } else {
                val safeChannels = channels ?: emptyList()
                // A page shorter than requested marks the end: with pageSize 20 and 13 channels
                // returned, the next call answers an empty page without a request.
                if (safeChannels.size < params.pageSize) {
                    hasMore = false
                }
                if (safeChannels.isNotEmpty()) {
                    timeStamp = safeChannels.last().operationTime
                }
                handler?.onResult(PageData(safeChannels), null)
            }
        }
    }
}
