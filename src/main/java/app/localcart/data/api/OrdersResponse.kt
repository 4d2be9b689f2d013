/*
 * Serializable response wrapper whose only field is a list of order summaries.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class OrdersResponse(val orders: List<OrderSummaryDto>)
