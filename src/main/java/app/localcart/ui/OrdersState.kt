/*
 * Holds the orders screen's loading flags, error, selected scope and current order list.
 */
package app.localcart.ui

import app.localcart.data.api.OrderSummaryDto

internal data class OrdersState(
    val loading: Boolean,
    val refreshing: Boolean,
    val error: String?,
    val scope: String,
    val orders: List<OrderSummaryDto>,
)
