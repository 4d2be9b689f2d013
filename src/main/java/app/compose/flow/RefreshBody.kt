package app.compose.flow

import app.localcart.data.api.ApiException
import app.localcart.ui.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The orders list's loader (what CheckoutViewModel.reload launches): the caller's orders of the
 * scope shown (GET api/orders?scope=active|past). A failed [silent] reload (one after a chat
 * event) keeps what is shown and says nothing.
 */
class RefreshBody(
    private val viewModel: CheckoutViewModel,
    private val silent: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val wanted = viewModel.state.value.scope
        try {
            val orders = viewModel.repository.orders.fetchOrders(wanted, null)
            // An answer for a scope that is no longer shown is dropped; its own reload follows.
            viewModel.state.update { if (it.scope != wanted) it else it.copy(loading = false, refreshing = false, error = null, orders = orders) }
        } catch (e: ApiException) {
            viewModel.state.update { if (it.scope != wanted) it else it.copy(loading = false, refreshing = false, error = if (silent) it.error else e.message) }
            if (!silent && viewModel.state.value.scope == wanted) viewModel.handler.showError(e.message)
        }
    }
}
