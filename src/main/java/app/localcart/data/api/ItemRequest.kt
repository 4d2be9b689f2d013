/*
 * Serializable item fields; the price is the Int pricePaise, and photoUrl defaults to null.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ItemRequest(
    val name: String,
    val unit: String,
    val pricePaise: Int,
    val inStock: Boolean,
    val photoUrl: String? = null,
)
