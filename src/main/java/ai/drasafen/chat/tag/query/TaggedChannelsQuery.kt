/*
 * Pages through the channels attached to one tag, using the operation time of the last channel
 * received as the cursor for the next request. A call to loadNextPage is turned away while another
 * is pending, and gets an empty page once the end has been seen. Otherwise it goes to the tag
 * adapter, whose callback runs onPageLoaded to clear the busy flag, move the cursor and pass the
 * page on.
 */
package ai.drasafen.chat.tag.query

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.channel.BaseChannel
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.NCCallbackDispatcher
import ai.drasafen.chat.internal.adapter.TagAdapter
import ai.drasafen.chat.internal.query.PageableQuery
import ai.drasafen.chat.model.PageData
import ai.drasafen.chat.params.TaggedChannelsQueryParams

/**
 * Pageable query that loads the channels attached to a specific tag.
 */
class TaggedChannelsQuery(private val params: TaggedChannelsQueryParams) :
    PageableQuery<PageData<BaseChannel>> {

    /**
     * Set just before the adapter call and cleared in onPageLoaded on both success and error, so
     * each query has at most one request pending.
     */
    private var loading: Boolean = false
    /**
     * Cursor sent with each request. It starts at the caller's start time and later moves to the
     * operation time of the last channel returned.
     */
    private var timeStamp: Long = params.startTime
    private var hasMore = true

    /** Whether a [loadNextPage] request is currently in progress. */
    override fun isLoading(): Boolean {
        return loading
    }

    /**
     * Load the next page of tagged channels; updates the internal cursor when new data arrives.
     * @param handler Result callback with the page data or error.
     */
    override fun loadNextPage(handler: OperationHandler<PageData<BaseChannel>>?) {
        // The rejection goes through the engine's callback executor instead of running inline, so
        // the handler is not called on the caller's own stack.
        if (isLoading()) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor) {
                reportLoadInProgress(handler)
            }
            return
        }

        if (!hasMore) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor) {
                returnEmptyPage(handler)
            }
            return
        }

        loading = true
        TagAdapter.getConversationsFromTagByPage(params.tagId, timeStamp, params.pageSize) { list, ncError ->
            onPageLoaded(this, handler, list, ncError)
        }
    }

    companion object {
        private fun onPageLoaded(
            query: TaggedChannelsQuery,
            handler: OperationHandler<PageData<BaseChannel>>?,
            list: List<BaseChannel>?,
            ncError: NCError?
        ) {
            query.loading = false
            // On error the cursor and hasMore stay as they were, so the next call asks for the
            // same page again.
            if (ncError != null) {
                handler?.onResult(null, ncError)
                return
            }

            val channels = list ?: emptyList()
            // A short page marks the end. With pageSize 20, a page of 12 stops paging, while a
            // full page of 20 keeps it open, so the next call may return 0 channels and stop only
            // then.
            if (channels.size < query.params.pageSize) {
                query.hasMore = false
            }

            if (channels.isNotEmpty()) {
                query.timeStamp = channels.last().operationTime
            }

            handler?.onResult(PageData(channels), null)
        }

        /**
         * Report a "load in progress" error.
         */
        private fun reportLoadInProgress(handler: OperationHandler<PageData<BaseChannel>>?) {
            handler?.onResult(null, NCError(33103, "A previous load is in progress"))
        }

        private fun returnEmptyPage(handler: OperationHandler<PageData<BaseChannel>>?) {
            handler?.onResult(PageData(emptyList()), null)
        }
    }
}
