/*
 * Serializable cart line; catalogItemId may be null and requestedText defaults to null.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class CartLineRequest(
    val catalogItemId: String?,
    val name: String,
    val unit: String,
    val quantity: Double,
    val requestedText: String? = null
)
