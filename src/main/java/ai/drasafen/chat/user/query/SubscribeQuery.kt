/*
 * Pages through subscription status info by offset. After each reply, startIndex moves forward by
 * the number of items returned, and the next call to UserAdapter.querySubscribeEventByPage starts
 * from there. A loading flag rejects overlapping calls, and hasMore stops further requests after a
 * short page.
 */
package ai.drasafen.chat.user.query

import callbacks.callbackError
import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.NCCallbackDispatcher
import ai.drasafen.chat.internal.adapter.UserAdapter
import ai.drasafen.chat.internal.query.PageableQuery
import ai.drasafen.chat.model.PageData
import ai.drasafen.chat.params.SubscribeQueryParams
import ai.drasafen.chat.user.model.SubscriptionStatusInfo

class SubscribeQuery internal constructor(private val params: SubscribeQueryParams) :
    PageableQuery<PageData<SubscriptionStatusInfo>> {
    private var isLoading = false
    private var startIndex = 0

    /**
     * Unlike hasMore in FriendApplicationsQuery, this flag is private, so callers learn that
     * paging has ended only from the empty pages they receive.
     */
    private var hasMore = true

    override fun isLoading(): Boolean = isLoading

    override fun loadNextPage(handler: OperationHandler<PageData<SubscriptionStatusInfo>>?) {
        if (isLoading()) {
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
        UserAdapter.querySubscribeEventByPage(params, startIndex) { data, error ->
            isLoading = false
            when {
                // Errors leave startIndex unchanged, so the next call retries the same offset.
                error != null -> handler?.onResult(null, error)

                else -> {
                    // A null reply counts as an empty page, which is shorter than pageSize and so
                    // ends paging.
                    val list = data ?: emptyList()
                    // A short page means there is nothing more to load
                    if (list.size < params.pageSize) hasMore = false
                    // With pageSize 20, pages of 20 and then 7 items move startIndex from 0 to 20
                    // to 27, and the 7-item page sets hasMore to false.
                    startIndex += list.size
                    handler?.onResult(PageData(list), null)
                }
            }
        }
    }
}
