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

class ShopViewModel(
    val container: AppContainer
) : ViewModel() {
    /**
     * All flags start false with no error. Unlike CatalogViewModel, nothing is loaded on creation.
     */
    val stateFlow = MutableStateFlow(ShopFormState(false, false, false, null, false))

    val state: StateFlow<ShopFormState> = stateFlow.asStateFlow()

    /**
     * Passing null clears the message, and the other fields are left unchanged.
     */
    fun setError(message: String?) {
        stateFlow.update { current ->
            current.copy(error = message)
        }
    }

    fun uploadImage(
        uri: Uri,
        context: Context,
        callback: (Result<String>) -> Unit
    ) {
        // An upload clears any earlier error, while CatalogViewModel clears its notice instead.
        stateFlow.update { current ->
            current.copy(uploading = true, error = null)
        }
        viewModelScope.launch(block = ImageUploadTask(context, uri, callback, this, null, 4))
    }
}
