/*
 * Runs a payment action for the order id passed as the argument, and kind chooses which one. Kind
 * 0 marks the order paid and refreshes messages, 1 requests payment confirmation, and any other
 * kind gets payment instructions. Each key joins the action and the id, so kind 1 with "42" gives
 * "paid-42".
 */
package app.localcart.chat2

class PaymentActionHandler(
    private val viewModel: ChatViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val orderId = p1 as String
                viewModel.messageSender.startReorder("confirm-$orderId", { viewModel.refreshMessages() }) { it.updateStatus(orderId, "paid", null) }
            }
            1 -> {
                val orderId = p1 as String
                viewModel.messageSender.startReorder("paid-$orderId") { it.requestPaymentConfirmation(orderId) }
            }
            else -> {
                val orderId = p1 as String
                viewModel.messageSender.startReorder("payment-$orderId") { it.getPaymentInstructions(orderId) }
            }
        }
    }
}
