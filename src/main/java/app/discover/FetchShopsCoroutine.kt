/*
 * Loads nearby shops for a fixed position and writes progress, results or an API error into the
 * view model's filterState. After an optional pause, it marks the state as loading or refreshing,
 * reads the current category and query, and calls the repository. It then stores either the shops
 * or the error message and clears both flags.
 */
package app.discover

import app.localcart.data.api.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Fetches nearby shops into the view model's state.
 * @param withDelay waits 350 ms before fetching
 */
class FetchShopsCoroutine(
    private val withDelay: Boolean,
    private val viewModel: CategoryViewModel,
    private val latitude: Double,
    private val longitude: Double,
    private val refreshing: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (withDelay) delay(350)
        val state = viewModel.filterState
        while (true) {
            val prev = state.value
            // Retries the compare-and-set until no other writer changed the state in between.
            // loading is set only for a non-refresh fetch with no shops yet, so a refresh keeps
            // the old list on screen.
            if (state.compareAndSet(
                    prev,
                    prev.copy(
                        loading = !refreshing && prev.shops.isEmpty(),
                        refreshing = refreshing,
                        error = null
                    )
                )
            ) break
        }
        try {
            val repository = viewModel.userHolder.value
            // Category and query are read after the flag update, so filter changes made during the
            // delay are included in this fetch.
            val category = state.value.category
            val search = state.value.query
            val shops = repository.fetchNearbyShops(
                latitude = latitude,
                longitude = longitude,
                category = category,
                search = search
            )
            while (true) {
                val prev = state.value
                if (state.compareAndSet(prev, prev.copy(loading = false, refreshing = false, shops = shops))) break
            }
        } catch (e: ApiException) {
            while (true) {
                val prev = state.value
                if (state.compareAndSet(prev, prev.copy(loading = false, refreshing = false, error = e.message))) break
            }
        }
    }
}
