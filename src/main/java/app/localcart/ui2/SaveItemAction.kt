/*
 * Handles a press of the item form's save button. It marks the form submitted, checks the name and
 * the price, builds an ItemRequest and launches persistItem on the view model's scope. The name,
 * unit, stock and image are read from their holders at press time, but the price is the value
 * captured when this action was created.
 */
package app.localcart.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.localcart.data.api.CatalogItemDto
import app.localcart.data.api.ItemRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SaveItemAction(
    val price: Int?,
    val viewModel: CatalogViewModel,
    val editingItem: CatalogItemDto?,
    val onDone: () -> Unit,
    val submitted: MutableState<Boolean>,
    val name: MutableState<String>,
    val unit: MutableState<String>,
    val inStock: MutableState<Boolean>,
    val imageUrl: MutableState<String?>,
) : () -> Unit {
    // Marks the form as submitted, then saves when the name and price are valid.
    override fun invoke() {
        // This is set before any check, so a rejected attempt still counts as submitted.
        submitted.value = true
        if (!name.value.isBlank()) {
            val price = this.price
            // A null price or one that is not positive, such as 0, stops here and leaves uiState
            // unchanged.
            if (price != null && price > 0) {
                // editId is null when adding and holds the edited item's id otherwise; persistItem
                // receives it in both cases.
                val editId = editingItem?.id
                val request = ItemRequest(
                    name.value.trim(),
                    unit.value,
                    price,
                    inStock.value,
                    imageUrl.value,
                )
                val onDone = this.onDone
                val viewModel = this.viewModel
                // The error is cleared and saving is raised before the coroutine launches, so the
                // form shows the pending save right away.
                viewModel.uiState.update { it.copy(error = null, saving = true) }
                viewModel.viewModelScope.launch {
                    viewModel.persistItem(editId, request, onDone)
                }
            }
        }
    }
}
