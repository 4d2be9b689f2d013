/*
 * Holds the discovery screen's loading flags, error, shops, category filter and query;
 * selectedCategory mirrors category.
 */
package app.discover

import app.localcart.data.api.ShopDto

data class DiscoverState(
    val loading: Boolean,
    val refreshing: Boolean,
    val error: String?,
    val shops: List<ShopDto>,
    val category: String?,
    val query: String,
) {
    val selectedCategory: String? get() = category
}
