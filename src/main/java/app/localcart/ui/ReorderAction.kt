package app.localcart.ui

import app.localcart.data.api.OrderSummaryDto
import app.localcart.ui5.NavRouter

class ReorderAction(
    @JvmField val viewModel: CheckoutViewModel,
    @JvmField val order: OrderSummaryDto,
    @JvmField val navigator: NavRouter
) : () -> Unit {
    override fun invoke() {
        val orderId = this.order.id
        // The job key contains the order id, so each order gets its own key. The new cart's card
        // is posted in the chat with the shop, which then opens.
        viewModel.handler.startReorder("reorder-$orderId") { navigator.openPeerChat(it.reopenOrder(orderId).shop.drasafenId) }
    }
}
