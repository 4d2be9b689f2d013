package app.localcart.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import app.localcart.data.api.OrderDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

// View model for a single order; tracks whether the order is still present in the repository.
class OrderViewModel(
    val repository: AppContainer,
    val orderId: String,
) : ViewModel() {
    /**
     * This is declared before init, so updateState inside init reads an initialised state.
     */
    val state = MutableStateFlow(OrderDetailState())

    val stateFlow: MutableStateFlow<OrderDetailState> get() = state

    /** The order as the repository holds it, null while it holds none. */
    val orderFlow: Flow<OrderDto?>

    /** The order actions of this screen. */
    val orders: OrderActionRunner

    init {
        val cartRepository = repository.cartRepository
        // orderFlow and orders are assigned before updateState, and refresh action 0 is launched
        // after it.
        orderFlow = cartRepository.orders.map { it[orderId] }
        orders = OrderActionRunner(viewModelScope, cartRepository)
        updateState()
        viewModelScope.launch { RefreshCartAction(0, this@OrderViewModel).run() }
        // A change of one of the order's cards in the chat (the other side acted) reloads it.
        viewModelScope.launch { OrderEventsTask(repository, orderId, ::updateState).invoke(this) }
    }

    val order: Flow<OrderDto?> get() = orderFlow
    val runner: OrderActionRunner get() = orders

    fun updateState() {
        // Loading until the refresh answers; a cached order shows meanwhile.
        state.value = OrderDetailState(loading = true, error = null)
        viewModelScope.launch { RefreshCartAction(1, this@OrderViewModel).run() }
    }

    fun load() = updateState()
}

/** The view model under the name the view-model factory uses. */
typealias OrderDetailViewModel = OrderViewModel
