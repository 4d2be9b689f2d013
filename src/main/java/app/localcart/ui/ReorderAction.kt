package app.localcart.ui

import app.localcart.data.api.OrderSummaryDto
import app.localcart.checkout.CheckoutCoroutine
import app.localcart.ui5.NavRouter

class ReorderAction(
    @JvmField val viewModel: CheckoutViewModel,
    @JvmField val order: OrderSummaryDto,
    @JvmField val session: NavRouter
) : m7.a_2 {
    override fun invoke(): Any? {
        val orderId = this.order.id
        val action = ActionLambda(1, session)
        // The job key contains the order id, so each order gets its own key.
        KeyedJobs.launch(viewModel.scope, "reorder-$orderId", CheckoutCoroutine(orderId, action, null, 4))
        return x6.z_2.a
    }
}
