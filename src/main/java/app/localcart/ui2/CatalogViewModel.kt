package app.localcart.ui2

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.ImageUploadTask
import app.di.AppContainer
import app.localcart.data.api.ApiException
import app.localcart.data.api.CatalogItemDto
import app.localcart.data.api.ItemRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tasks.CatalogLoadTask

class CatalogViewModel(
    val container: AppContainer
) : ViewModel() {
    /**
     * This starts with loading true because init calls refresh at once.
     */
    val stateFlow = MutableStateFlow(CatalogState(true, null, null, false, false))

    val state: StateFlow<CatalogState> = stateFlow.asStateFlow()

    val items = container.itemRepository.items

    init {
        refresh()
    }

    fun refresh() {
        // Loading shows only while no items are held yet, so existing items stay visible during a
        // reload. Any earlier error is cleared before each load.
        stateFlow.update { current ->
            current.copy(loading = items.value.isEmpty(), error = null)
        }
        viewModelScope.launch(block = CatalogLoadTask(this, null, 3))
    }

    fun uploadImage(
        uri: Uri,
        context: Context,
        callback: (Result<String>) -> Unit
    ) {
        // A stale notice is cleared before every upload starts.
        stateFlow.update { current ->
            current.copy(notice = null, uploading = true)
        }
        viewModelScope.launch(block = ImageUploadTask(context, uri, callback, this, null, 3))
    }

    /** The state under the name the item form's save uses. */
    val uiState: MutableStateFlow<CatalogState> get() = stateFlow

    /**
     * Adds a new item (no [editId]) or saves the changes to one (lambdas/SuspendAction kind 7):
     * success ends saving and runs [onDone]; an ApiException's message shows on the form instead.
     */
    suspend fun persistItem(editId: String?, request: ItemRequest, onDone: () -> Unit) {
        try {
            if (editId == null) container.itemRepository.addItem(request) else container.itemRepository.updateItem(editId, request)
            stateFlow.update { it.copy(saving = false) }
            onDone()
        } catch (e: ApiException) {
            stateFlow.update { it.copy(saving = false, error = e.message) }
        }
    }

    /** Marks [item] in or out of stock; a failure shows as the catalog's error. */
    fun setInStock(item: CatalogItemDto, inStock: Boolean) {
        viewModelScope.launch {
            try {
                container.itemRepository.setItemAvailable(item.id, inStock)
            } catch (e: ApiException) {
                stateFlow.update { it.copy(error = e.message) }
            }
        }
    }

    /** Removes [item] from the catalog, then runs [onDone]. */
    fun remove(item: CatalogItemDto, onDone: () -> Unit) {
        stateFlow.update { it.copy(error = null) }
        viewModelScope.launch {
            try {
                container.itemRepository.removeItem(item.id)
                onDone()
            } catch (e: ApiException) {
                stateFlow.update { it.copy(error = e.message) }
            }
        }
    }
}
