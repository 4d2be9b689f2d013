/*
 * Describes one order line as exchanged in JSON, with money held as whole-paise integers.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from input, so a missing line total decodes as 0.
 */
@Serializable
data class OrderItemDto(
    val id: String,
    val catalogItemId: String? = null,
    val name: String,
    val unit: String,
    val quantity: Double,
    val unitPricePaise: Int? = null,
    val available: Boolean = true,
    val requestedText: String? = null,
    val lineTotalPaise: Int = 0,
)
