package app.localcart.ui2

import androidx.lifecycle.viewModelScope
import app.localcart.data.api.ApiException
import app.localcart.data.api.CatalogDraftResponse
import app.localcart.data.api.ItemRequest
import app.localcart.data.api.apiCall
import app.localcart.repository2.CartItemSuspendLambda
import app.localcart.util.parseRupees
import app.localcart.util.rupeesText
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// What the catalog import screen does with its draft rows (CartDraftViewModel keeps them in the
// SavedStateHandle): parse a pasted list, edit and remove rows, save them all.

@Suppress("UNCHECKED_CAST")
val CartDraftViewModel.draftRows: List<DraftRow> get() = rowsState.value.rows as List<DraftRow>

/**
 * Reads a pasted price list into draft rows (app/compose/flow/DispatchLambda2 kind 11): less than
 * three characters is an error; else the server parses it (POST api/shops/mine/items/parse) and
 * its items join the rows, priced in rupees.
 */
fun CartDraftViewModel.parse(text: String) {
    if (text.trim().length < 3) {
        rowsState.update { it.copy(error = "Type or paste your list first, one product per line with its price.") }
        return
    }
    rowsState.update { it.copy(reading = true, error = null) }
    viewModelScope.launch {
        try {
            val draft = apiCall { CartItemSuspendLambda(repository.itemRepository, text, 1)() as CatalogDraftResponse }
            var key = (draftRows.maxOfOrNull { it.key } ?: 0L) + 1
            saveRows(draftRows + draft.items.map { item ->
                DraftRow(key++, item.name, item.unit, item.pricePaise?.let(::rupeesText) ?: "")
            })
            rowsState.update { it.copy(reading = false) }
        } catch (e: ApiException) {
            rowsState.update { it.copy(reading = false, error = e.message) }
        }
    }
}

/** Puts [row] in place of the row with its key. */
fun CartDraftViewModel.edit(row: DraftRow) = saveRows(draftRows.map { if (it.key == row.key) row else it })

/** Drops [row] (app/localcart/ui/CartActionTask kind 2). */
fun CartDraftViewModel.remove(row: DraftRow) = saveRows(draftRows.filterNot { it.key == row.key })

/**
 * Adds every row to the catalog in one call (app/compose/flow/DispatchLambda2 kind 12, then
 * app/localcart/checkout/CheckoutCoroutine kind 7): each row needs a name and a price above zero,
 * else the error names the first that has not; on success the rows are cleared and [onDone] runs.
 */
fun CartDraftViewModel.saveAll(onDone: () -> Unit) {
    val rows = draftRows
    val invalid = rows.firstOrNull { it.name.isBlank() || (parseRupees(it.price) ?: 0) <= 0 }
    if (invalid != null) {
        val name = invalid.name.ifBlank { "unnamed item" }
        rowsState.update { it.copy(error = "Every item needs a name and a price. Fix \"$name\" or remove it.") }
        return
    }
    rowsState.update { it.copy(saving = true, error = null) }
    viewModelScope.launch {
        try {
            repository.itemRepository.addItems(ArrayList(rows.map { ItemRequest(it.name.trim(), it.unit, parseRupees(it.price)!!, true, null) }))
            saveRows(emptyList<DraftRow>())
            rowsState.update { it.copy(saving = false) }
            onDone()
        } catch (e: ApiException) {
            rowsState.update { it.copy(saving = false, error = e.message) }
        }
    }
}
