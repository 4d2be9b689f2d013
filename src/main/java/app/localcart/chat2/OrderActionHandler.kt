/*
 * Runs an order action when invoked, and kind chooses which one. Kind 0 takes a cancel reason,
 * clears the callback state at once and sets the order to cancelled. Any other kind takes order
 * lines for orderAssistant and clears the callback through startReorder's second argument.
 */
package app.localcart.chat2

import app.localcart.data.api.OrderDto

class OrderActionHandler(
    private val viewModel: ChatViewModel,
    private val order: OrderDto,
    private val callback: androidx.compose.runtime.MutableState<app.chat.Attached?>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val reason = p1 as String
                callback.value = null
                viewModel.messageSender.startReorder("cancel-${order.id}") { it.updateStatus(order.id, "cancelled", reason) }
            }
            else -> {
                val lines = p1 as List<app.chat.OrderLineDto>
                viewModel.messageSender.startReorder("edit-${order.id}", { callback.value = null }) { it.orderAssistant(order, lines) }
            }
        }
    }
}
