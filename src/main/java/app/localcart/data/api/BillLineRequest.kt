/*
 * Serializable payload for one bill line, pairing an item's availability and quantity with its
 * unit price in paise.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class BillLineRequest(
    val itemId: String,
    val available: Boolean,
    val quantity: Double,
    val unitPricePaise: Int,
)
