/*
 * Pages through the channels that carry no tag, passing the caller's top-priority setting along
 * with a time cursor on every request. loadNextPage turns a call away with error 33103 while a
 * request is pending, and replies with an empty page once the end is known; both replies go
 * through the engine's callback executor. Otherwise the adapter's reply comes to onPageLoaded,
 * which clears the busy flag, decides whether more pages remain, moves the cursor to the last
 * channel's operation time and passes the page to the handler.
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
import ai.drasafen.chat.params.UntaggedChannelsQueryParams

/**
 * Pageable query that loads channels not attached to any tag.
 */
class UntaggedChannelsQuery(private val params: UntaggedChannelsQueryParams) :
    PageableQuery<PageData<BaseChannel>> {

    /**
     * Guards against overlapping requests. It is true only between the adapter call and its
     * callback, whether that callback brings channels or an error.
     */
    private var loading: Boolean = false
    /**
     * Starts at params.startTime. Only a non-empty page moves it, so an empty or failed page
     * leaves it where it was.
     */
    private var timeStamp: Long = params.startTime
    private var hasMore = true

    /** Whether a [loadNextPage] request is currently in progress. */
    override fun isLoading(): Boolean {
        return loading
    }

    /**
     * Load the next page of untagged channels; updates the internal cursor when new data arrives.
     * @param handler Result callback with the page data or error.
     */
    override fun loadNextPage(handler: OperationHandler<PageData<BaseChannel>>?) {
        if (isLoading()) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor) {
                reportLoadInProgress(handler)
            }
            return
        }

        // Once a short page has been seen, later calls never reach the adapter again. Each of them
        // gets an empty page with no error.
        if (!hasMore) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor) {
                returnEmptyPage(handler)
            }
            return
        }

        loading = true
        TagAdapter.getUntaggedConversationListByPage(
            timeStamp,
            params.pageSize,
            params.topPriority
        ) { list, ncError ->
            onPageLoaded(this, handler, list, ncError)
        }
    }

    companion object {
        private fun onPageLoaded(
            query: UntaggedChannelsQuery,
            handler: OperationHandler<PageData<BaseChannel>>?,
            list: List<BaseChannel>?,
            ncError: NCError?
        ) {
            query.loading = false
            // Returns before the cursor or hasMore are touched, so calling again retries from the
            // same position.
            if (ncError != null) {
                handler?.onResult(null, ncError)
                return
            }

            // A null list from the adapter counts as an empty page: with any positive pageSize it
            // ends paging and leaves the cursor as it was.
            val channels = list ?: emptyList()
            if (channels.size < query.params.pageSize) {
                query.hasMore = false
            }

            // For example, channels with operation times 900, 850 and 800 set the cursor to 800
            // for the next request.
            if (channels.isNotEmpty()) {
                query.timeStamp = channels.last().operationTime
            }

            handler?.onResult(PageData(channels), null)
        }

        private fun returnEmptyPage(handler: OperationHandler<PageData<BaseChannel>>?) {
            handler?.onResult(PageData(emptyList()), null)
        }

        /**
         * Report a "load in progress" error.
         */
        private fun reportLoadInProgress(handler: OperationHandler<PageData<BaseChannel>>?) {
            handler?.onResult(null, NCError(33103, "A previous load is in progress"))
        }
    }
}
