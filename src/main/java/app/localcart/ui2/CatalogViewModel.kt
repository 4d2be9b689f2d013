package app.localcart.ui2

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.ImageUploadTask
import app.di.AppContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.CatalogRepository
import tasks.CatalogLoadTask

class CatalogViewModel(
    val container: AppContainer
) : ViewModel() {
    /**
     * This starts with loading true because init calls refresh at once.
     */
    val stateFlow = MutableStateFlow(CatalogState(true, null, null, false, false))

    val state: StateFlow<CatalogState> = stateFlow.asStateFlow()

    val items = (container.repository as CatalogRepository).items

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
}
