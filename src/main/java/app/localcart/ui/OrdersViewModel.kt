package app.localcart.ui

import app.di.AppContainer
import app.localcart.data.api.CartLineRequest
import app.localcart.data.api.OrderDto
import app.localcart.repository2.LocalCartRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OrdersViewModel(
    val scope: CoroutineScope,
    val orders: LocalCartRepository,
) {

    private val pendingKeyState = MutableStateFlow<String?>(null)
    val pendingKey: StateFlow<String?> = pendingKeyState.asStateFlow()
    val busyKey: StateFlow<String?> get() = pendingKey
    private val errorState = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = errorState.asStateFlow()

    // Runs one action at a time; the key marks which action is in flight.
    fun startReorder(key: String, onSuccess: () -> Unit = {}, action: suspend (LocalCartRepository) -> Unit) {
        // While any key is pending, further calls are dropped, not queued.
        if (pendingKeyState.value != null) return
        pendingKeyState.value = key
        errorState.value = null
        scope.launch {
            try {
                action(orders)
                // Runs only if action returns without throwing; a throw here is also reported as
                // the error.
                onSuccess()
            } catch (e: Exception) {
                // A null message leaves the error unset, so no banner appears.
                errorState.value = e.message
            } finally {
                // Cleared on success and failure alike, so a failed action never blocks later
                // ones.
                pendingKeyState.value = null
            }
        }
    }

    // The order actions. Each runs through startReorder under [key]: the order screen's buttons
    // spin for the plain tag, the chat's cards for the tag and the order id ("paid-<id>").

    /** The action in flight, under the name the order screen uses. */
    val busy: StateFlow<String?> get() = pendingKey

    fun clearError() {
        errorState.value = null
    }

    /** Shows [message] in the screen's error banner, as a failed action does. */
    fun showError(message: String?) {
        errorState.value = message
    }

    /** The customer sends the draft cart to the shop (draft to placed). */
    fun placeCart(orderId: String, key: String = "confirm") = startReorder(key) { it.confirmCart(orderId) }

    /** The customer says the UPI payment is made. */
    fun markPaid(orderId: String, key: String = "paid") = startReorder(key) { SuspendCallLambda(2, orderId, "mark_paid").run(it) }

    /** The shop confirms the cash or the UPI payment came. */
    fun confirmPayment(orderId: String, key: String = "payment") = startReorder(key) { SuspendCallLambda(2, orderId, "confirm").run(it) }

    /** The shop moves the order on to [next], its next status. */
    fun advance(orderId: String, next: String, key: String = "advance") = startReorder(key) { SuspendCallLambda(1, orderId, next).run(it) }

    fun cancel(orderId: String, reason: String, key: String = "cancel") = startReorder(key) { it.cancelOrder(orderId, reason) }

    fun rate(orderId: String, rating: Int, note: String, key: String = "rate") =
        startReorder(key) { OrderSubmitCoroutine(0, rating, orderId, note)(it) }

    /** The customer takes the bill, paying by [method] ("upi" or "cod"); [onAccepted] gets the accepted order. */
    fun acceptBill(container: AppContainer, orderId: String, method: String, key: String = "accept", onAccepted: (OrderDto) -> Unit) =
        startReorder(key, { container.orders.orders.value[orderId]?.let(onAccepted) }) { SuspendCallLambda(0, orderId, method).run(it) }

    /** Replaces the cart's lines (the shop reprices them); [onDone] after the server took them. */
    fun saveCart(orderId: String, lines: List<EditLine>, key: String = "edit", onDone: () -> Unit) =
        startReorder(key, onDone) { repository ->
            repository.updateOrderItems(orderId, lines.map { CartLineRequest(it.catalogItemId, it.name, it.unit, it.quantity, it.requestedText) })
        }

    /** A new cart of a finished order's lines at today's prices; [onCart] gets the new cart's id. */
    fun reorder(orderId: String, order: OrderDto, key: String = "reorder", onCart: (String) -> Unit) {
        var cartId = order.id
        startReorder(key, { onCart(cartId) }) { cartId = it.reopenOrder(orderId).id }
    }
}

/** The order screen's name for the runner of the order actions. */
typealias OrderActionRunner = OrdersViewModel
