/*
 * Decodes a JSON body whose top-level order field holds one order.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class OrderResponse(
    val order: OrderDto,
)
