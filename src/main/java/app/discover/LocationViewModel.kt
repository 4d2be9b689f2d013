/*
 * Sets the user's delivery point, either from the device location after a permission answer or
 * from a typed address run through the geocoder. Both paths end in updateLocation, which saves
 * address, latitude and longitude through the profile repository and then calls onDone. Progress
 * and errors live in one StateFlow of LocationUiState; a successful save resets it to defaults,
 * and an ApiException clears busy and shows its message.
 */
package app.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.localcart.data.api.ApiException
import app.localcart.data.api.UpdateMeRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.di.AppContainer

class LocationViewModel(private val repository: AppContainer) : ViewModel() {
    private val _state = MutableStateFlow(LocationUiState())
    val state = _state.asStateFlow()

    /**
     * Only ApiException is caught; any other exception propagates to the launching coroutine.
     */
    suspend fun updateLocation(lat: Double, lng: Double, address: String, onDone: () -> Unit) {
        _state.update { it.copy(busy = true, locating = false) }
        try {
            repository.profileRepository.updateProfile(
                UpdateMeRequest(
                    addressText = address,
                    lat = lat,
                    lng = lng
                )
            )
            // Replacing the whole state clears error and blocked as well as busy before onDone
            // runs.
            _state.update { LocationUiState() }
            onDone()
        } catch (error: ApiException) {
            _state.update { it.copy(busy = false, error = error.message) }
        }
    }

    /** After the location permission answer: the device's location is saved as the delivery point. */
    fun useCurrentLocation(granted: Boolean, onDone: () -> Unit) {
        if (!granted) {
            // blocked marks the permission case; the disabled-location branch below resets it to
            // false.
            _state.update { it.copy(error = "Location permission is off for LocalCart. Allow it in Settings.", blocked = true) }
            return
        }
        if (!repository.appRepository.isLocationEnabled()) {
            _state.update { it.copy(error = "Location is off on this phone. Turn it on to share where to deliver.", blocked = false) }
            return
        }
        // locating covers the wait for a fix; updateLocation switches it to busy.
        _state.update { it.copy(locating = true, error = null, blocked = false) }
        viewModelScope.launch {
            val location = repository.appRepository.getLocation()
            // A null fix only clears locating; no save is attempted.
            if (location == null) {
                _state.update { it.copy(locating = false, error = "Couldn't get your location. Type your address instead.") }
            } else {
                updateLocation(location.latitude, location.longitude, "Current location", onDone)
            }
        }
    }

    /** Saves a typed address (at least 5 characters) at the place the geocoder finds for it. */
    fun saveAddress(text: String, onDone: () -> Unit) {
        val query = text.trim()
        // Length is counted after trimming, so "  abc  " (3 characters) is rejected without a
        // geocode call.
        if (query.length < 5) {
            _state.update { it.copy(error = "Type your area and city, e.g. \"Indiranagar, Bengaluru\".") }
            return
        }
        _state.update { it.copy(busy = true, error = null) }
        viewModelScope.launch {
            val point = repository.appRepository.geocode(query)
            if (point == null) {
                _state.update { it.copy(busy = false, error = "Couldn't find that address. Add your area and city.") }
            } else {
                updateLocation(point.lat, point.lng, point.label, onDone)
            }
        }
    }
}
