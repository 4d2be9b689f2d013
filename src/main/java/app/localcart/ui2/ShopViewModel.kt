/*
 * Keeps the shop form's status flags and error in one state flow and updates it around image
 * uploads and reading the phone's location. Callers observe state, the read-only view of
 * stateFlow. setError, uploadImage and useCurrentLocation each write through update and copy, so
 * they change only the fields they name.
 */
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
     * Every flag starts false, with no error.
     */
    val stateFlow = MutableStateFlow(ShopFormState(false, false, false, null, false))

    val state: StateFlow<ShopFormState> = stateFlow.asStateFlow()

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
        stateFlow.update { current ->
            current.copy(uploading = true, error = null)
        }
        // The previous error is cleared before the upload starts, so an old message does not stay
        // on screen during it.
        viewModelScope.launch(block = ImageUploadTask(context, uri, callback, this, null, 4))
    }

    /**
     * After the location permission answer (app/compose/flow/ActionDispatcher kind 10): with
     * location on, the phone's location goes to [onFound] as latitude and longitude.
     */
    fun useCurrentLocation(granted: Boolean, onFound: (Double, Double) -> Unit) {
        // A denied permission sets locationBlocked and returns before any lookup; only a lookup
        // that starts clears that flag again.
        if (!granted) {
            stateFlow.update { it.copy(error = "Location permission is off for LocalCart. Allow it in Settings.", locationBlocked = true) }
            return
        }
        // With location off only the error is set, and locationBlocked keeps its previous value.
        if (!container.appRepository.isLocationEnabled()) {
            stateFlow.update { it.copy(error = "Location is off on this phone. Turn it on to pin your shop.") }
            return
        }
        // locating stays true until the launched lookup ends, and both outcomes below set it back
        // to false.
        stateFlow.update { it.copy(locating = true, error = null, locationBlocked = false) }
        viewModelScope.launch {
            val location = container.appRepository.getLocation()
            if (location == null) {
                stateFlow.update { it.copy(locating = false, error = "Couldn't get your location. Try again outside or near a window.") }
            } else {
                stateFlow.update { it.copy(locating = false) }
                // onFound runs only when getLocation returns a non-null location, and only after
                // locating has been cleared.
                onFound(location.latitude, location.longitude)
            }
        }
    }
}
