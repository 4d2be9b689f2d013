package app.localcart.ui2

import androidx.lifecycle.viewModelScope
import app.chat.MessageMetadata
import app.chat.Received
import app.localcart.data.api.ApiException
import app.localcart.data.api.DashboardDto
import app.localcart.data.api.OrderSummaryDto
import app.localcart.data.api.apiCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The shop's "Today" screen: [dashboard] from GET api/dashboard, [entries] the active orders that
 * wait on the shop; [switching] and [switchError] belong to the open/closed switch.
 */
data class DashboardState(
    val loading: Boolean,
    val refreshing: Boolean,
    val error: String?,
    val dashboard: DashboardDto?,
    val entries: List<OrderSummaryDto>,
    val switching: Boolean,
    val switchError: String?,
)

/** Statuses in which the shop makes the next move, with what that move is. */
val SHOP_TURN = mapOf(
    "placed" to "Send the bill",
    "accepted" to "Pack it",
    "packed" to "Send it out",
    "out_for_delivery" to "Mark delivered",
)

/**
 * Loads the dashboard and the orders that need the shop. A failed [silent] reload (one after a
 * chat event) keeps what is shown without an error.
 */
class DashboardJob(
    private val viewModel: ShopSettingsViewModel,
    private val silent: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.repository.api
        try {
            val dashboard = apiCall { api.dashboard() }
            val entries = if (dashboard.shop == null) emptyList() else apiCall { api.orders("active") }.orders.filter { it.status in SHOP_TURN }
            viewModel.state.update { it.copy(loading = false, refreshing = false, error = null, dashboard = dashboard, entries = entries) }
        } catch (e: ApiException) {
            viewModel.state.update { it.copy(loading = false, refreshing = false, error = if (silent) it.error else e.message) }
        }
    }
}

/**
 * Reloads the dashboard quietly whenever a message or an order card's metadata arrives (the
 * subscription of app/compose/flow/SuspendBody kind 4, reacting as app/localcart/ui/StateCollector
 * kind 2).
 */
class DashboardEventsTask(private val viewModel: ShopSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.chat.messageEvents.collect { event ->
            if (event is Received || event is MessageMetadata) viewModel.reload(2)
        }
    }
}

/** Opens or closes the shop for orders (PATCH api/shops/mine with the open switch). */
fun ShopSettingsViewModel.setOpen(open: Boolean) {
    state.update { it.copy(switching = true, switchError = null) }
    viewModelScope.launch {
        try {
            // The shop repository keeps the answer, where the screens read the shop.
            repository.shopRepository.setShopOpen(open)
            state.update { it.copy(switching = false) }
        } catch (e: ApiException) {
            state.update { it.copy(switching = false, switchError = e.message) }
        }
    }
}
