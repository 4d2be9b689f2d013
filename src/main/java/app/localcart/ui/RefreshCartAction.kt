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
            // completes or the coroutine is cancelled. Once the order is held it shows, so the
            // screen is no longer loading.
            viewModel.repository.cart.orders.collect { if (it[viewModel.orderId] != null) viewModel.stateFlow.update { s -> s.copy(loading = false) } }
        } else {
            val stateFlow = viewModel.stateFlow
            // Only ApiException is caught; any other failure propagates out of run().
            try {
                viewModel.repository.orders.refreshOrder(viewModel.orderId)
                stateFlow.update { OrderDetailState(loading = false) }
            } catch (e: ApiException) {
                stateFlow.update { OrderDetailState(false, e.message) }
            }
        }
    }
}
