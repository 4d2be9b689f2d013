package app.localcart.ui

import app.localcart.data.api.ApiException
import kotlinx.coroutines.flow.update

// Kind 0 follows the repository's state updates; any other kind runs the order request and publishes its outcome.
class RefreshCartAction(
    private val kind: Int,
    private val viewModel: OrderViewModel,
) {
    suspend fun run() {
        if (kind == 0) {
            // collect suspends for as long as the flow emits, so run() returns only when it
            // completes or the coroutine is cancelled.
            viewModel.repository.cart.state.collect(OrderUpdateCollector(0, viewModel))
        } else {
            val stateFlow = viewModel.stateFlow
            // Only ApiException is caught; any other failure propagates out of run().
            try {
                viewModel.repository.orders.cancelOrder(viewModel.orderId)
                stateFlow.update { OrderDetailState(2) }
            } catch (e: ApiException) {
                stateFlow.update { OrderDetailState(e.message, false) }
            }
        }
    }
}
