package app.localcart.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer as ChatState
import app.localcart.repository2.LocalCartRepository

// View model for a single order; tracks whether the order is still present in the repository.
class OrderViewModel(
    val repository: ChatState,
    val orderId: String,
) : ViewModel() {
    /**
     * This is declared before init, so updateState inside init reads an initialised state.
     */
    val state: a8.k0_2 = a8.z_2.b(OrderDetailState())

    val stateFlow: a8.t_2 = a8.t_2(state)

    val orderFlow: MappedOrderFlow

    val orders: ErrorCallback

    init {
        val cartRepository = repository.cartRepository as LocalCartRepository
        // orderFlow and orders are assigned before updateState, and refresh action 0 is launched
        // after it.
        orderFlow = MappedOrderFlow(cartRepository.orders, this, 0)
        orders = ErrorCallback(viewModelScope, cartRepository)
        updateState()
        x7.u_2.s(viewModelScope, null, RefreshCartAction(this, null, 0), 3)
    }

    fun updateState() {
        // Retry until the new state replaces the value that was just read.
        do {
            val current = state.value
            // deleted is true when orderId is missing from the map or maps to null. order is
            // always null here.
            val orderMap = (repository.cartRepository as LocalCartRepository).orders.d.value as Map<*, *>
            val missing = orderMap[orderId] == null
        } while (!state.i(current, OrderDetailState(
                    order = null,
                    deleted = missing,
                )))
        x7.u_2.s(viewModelScope, null, RefreshCartAction(this, null, 1), 3)
    }
}
