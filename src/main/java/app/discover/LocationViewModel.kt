package app.discover

import androidx.lifecycle.ViewModel
import app.localcart.data.api.ApiException
import app.localcart.data.api.UpdateMeRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.di.AppContainer as AppRepository

class LocationViewModel(private val repository: AppRepository) : ViewModel() {
    private val _state = MutableStateFlow(LocationUiState())
    val state = _state.asStateFlow()

    suspend fun updateLocation(lat: Double, lng: Double, address: String, onDone: () -> Unit) {
        // Clears locating so only busy shows during the update. An earlier error stays until the
        // update succeeds.
        _state.update { it.copy(busy = true, locating = false) }
        try {
            repository.profileRepository.updateProfile(
                UpdateMeRequest(
                    addressText = address,
                    locationLat = lat,
                    locationLng = lng
                )
            )
            // Success resets every field, error included, before onDone runs.
            _state.update { LocationUiState() }
            onDone()
        } catch (error: ApiException) {
            // Only ApiException is handled here, and it ends busy while keeping the message.
            _state.update { it.copy(busy = false, error = error.message) }
        }
    }
}
