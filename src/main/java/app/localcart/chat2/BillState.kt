/*
 * Bill screen status: load and send flags, errors, order, editable lines.
 */
package app.localcart.chat2

import app.localcart.data.api.OrderDto

data class BillState(
    val loading: Boolean,
    val error: String?,
    val order: OrderDto?,
    val lines: List<BillLine>,
    val sending: Boolean,
    val sendError: String?
)
