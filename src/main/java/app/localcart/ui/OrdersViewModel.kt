package app.localcart.ui

import app.localcart.repository2.LocalCartRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class OrdersViewModel(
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
}
