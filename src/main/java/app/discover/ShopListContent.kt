/*
 * Builds the lazy-list content for the discovery screen. Mode 0 emits a single filter card; any
 * other mode emits a count header followed by one row per shop. The shops list is read from state
 * when the builder runs, and every row receives that same list together with its index.
 */
package app.discover

import app.localcart.ui.CompositeAction
import app.localcart.ui.IndexedListAction
import app.localcart.ui.ShopCountLabel
import app.localcart.ui.ShopFilterCard
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.localcart.ui2.RowItemContent
import app.ui.input.ShopLambdaCache1
import app.localcart.ui5.NavRouter

/**
 * Content of a lazy column of shops.
 * @param mode 0 = a single filter card item, otherwise a count header followed by the shops
 */
fun ShopListContent(
    mode: Int,
    state: State<DiscoverState>,
    onAction: NavRouter,
): LazyListScope.() -> Unit = {
    when (mode) {
        0 -> {
            item {
                ShopFilterCard(onAction = onAction, state = state)
            }
        }
        else -> {
            item(key = "count") {
                ShopCountLabel(state = state)
            }
            // Count and rows both come from this one snapshot, so every index passed to a row is
            // within the list.
            val shops = state.value.shops
            items(
                count = shops.size,
                key = CompositeAction(16, ShopLambdaCache1(1), shops),
                contentType = IndexedListAction(shops, 9)
            ) { index ->
                RowItemContent(shops = shops, onAction = onAction, index = index)
            }
        }
    }
}
