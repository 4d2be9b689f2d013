/*
 * Serializable body carrying a single required inStock flag as a boolean.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class StockRequest(
    val inStock: Boolean,
)
