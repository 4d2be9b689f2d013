/*
 * Loads one order's bill, lets the shop edit its lines inline, and sends the finished bill to the
 * server. The mutable flow is the single source of state, and uiState is its read-only view for
 * the screen. Every edit is also written as JSON to the SavedStateHandle, so a later load prefers
 * those lines over the server's suggested ones. A successful send removes the saved edits. Loading
 * starts as soon as the view model is created.
 */
package app.localcart.chat2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.localcart.data.api.ApiException
import app.localcart.data.api.BillLineRequest
import app.localcart.data.api.BillRequest
import app.localcart.data.api.AppJson as appJson
import app.localcart.util.parseRupees
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import app.di.AppContainer

class BillViewModel (
    private val repository: AppContainer,
    private val orderId: String,
    private val savedState: SavedStateHandle
) : ViewModel() {
    /**
     * The state starts with loading true, so the screen shows progress before the first result
     * arrives.
     */
    val state = MutableStateFlow(
        BillState(loading = true, error = null, order = null, lines = emptyList(), sending = false, sendError = null)
    )
    val uiState: StateFlow<BillState> = state.asStateFlow()

    init {
        load()
    }

    /** Applies an inline edit of one row and keeps the edited lines in the
     *  saved-state handle. */
    fun updateLine(updated: BillLine) {
        // Lines are matched by itemId. If no line matches, the contents are unchanged; if several
        // lines share the id, all of them are replaced.
        val lines = state.value.lines.map { if (it.itemId == updated.itemId) updated else it }
        // The whole list is saved on every edit, using the same serializer that load decodes with.
        savedState["lines"] =
            appJson.encodeToString(ListSerializer(BillLine.serializer()), lines)
        state.update { it.copy(lines = lines) }
    }

    fun load() {
        // This clears any earlier error but keeps the current order and lines during the reload.
        state.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            repository.loadBill(orderId).fold(
                onSuccess = { bill ->
                    // Edited lines saved by updateLine take the place of the loaded ones.
                    val savedLines =
                        savedState.get<String>("lines")?.let { raw ->
                            runCatching {
                                // Unreadable saved JSON becomes null here, and the server's lines
                                // are used instead. When saved lines exist, they replace the
                                // server's list as a whole, not item by item.
                                appJson.decodeFromString(ListSerializer(BillLine.serializer()), raw)
                            }.getOrNull()
                        }
                    val lines =
                        savedLines ?: bill.items.map { line ->
                            BillLine(
                                itemId = line.itemId,
                                name = line.name,
                                unit = line.unit,
                                requested = bill.mapping[line.itemId],
                                available = true,
                                quantity = line.suggestedQuantity,
                                price = line.suggestedPrice
                            )
                        }
                    state.update {
                        // The whole state is replaced, which also clears any earlier sendError.
                        BillState(
                            loading = false,
                            error = null,
                            order = bill.order,
                            lines = lines,
                            sending = false,
                            sendError = null
                        )
                    }
                },
                onFailure = { error ->
                    state.update {
                        // Only the error is recorded; the order and lines from an earlier load are
                        // kept.
                        it.copy(loading = false, error = error.message ?: "Couldn't load the order")
                    }
                }
            )
        }
    }

    /**
     * Sends the bill: each line as shown (an unavailable one is left off the total), the delivery
     * fee [extraAmount] in rupees (blank is none) and [note]; [onDone] once the server took it.
     */
    fun send(extraAmount: String, note: String, onDone: () -> Unit) {
        val lines = state.value.lines
        // Only available lines are checked. A quantity of "0" or "abc" reads as 0.0 and is
        // rejected, as is any price that parseRupees cannot read.
        val wrong = lines.firstOrNull { it.available && ((it.quantity.toDoubleOrNull() ?: 0.0) <= 0.0 || parseRupees(it.price) == null) }
        // A blank fee counts as 0. Otherwise the fee is parseRupees' result, which is null when
        // the text cannot be read.
        val fee = if (extraAmount.isBlank()) 0 else parseRupees(extraAmount)
        // The checks run in order and only the first problem is reported: a bad line comes before
        // a bad fee, which comes before having no available line.
        val problem = when {
            wrong != null -> "Enter the quantity and the price of ${wrong.name}."
            fee == null || fee < 0 -> "Enter the delivery fee in rupees."
            lines.none { it.available } -> "Mark at least one item available."
            else -> null
        }
        if (problem != null) {
            state.update { it.copy(sendError = problem) }
            return
        }
        // Unavailable lines are still sent, flagged false. Because available lines passed
        // validation, only unavailable ones can fall back to 0.0 or 0. A blank note is sent as
        // null.
        val request = BillRequest(
            lines.map { BillLineRequest(it.itemId, it.available, it.quantity.toDoubleOrNull() ?: 0.0, parseRupees(it.price) ?: 0) },
            fee ?: 0,
            note.trim().ifEmpty { null },
        )
        state.update { it.copy(sending = true, sendError = null) }
        viewModelScope.launch {
            try {
                repository.orders.requestBill(orderId, request)
                // The edits are sent; a new visit starts from the order again.
                savedState.remove<String>("lines")
                state.update { it.copy(sending = false) }
                onDone()
            } catch (e: ApiException) {
                // The saved edits stay in place, so the user can correct the problem and send
                // again.
                state.update { it.copy(sending = false, sendError = e.message) }
            }
        }
    }
}
