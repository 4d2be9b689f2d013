package app.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.localcart.data.api.ApiException
import app.localcart.data.api.apiCall
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.di.AppContainer as AppRepository

class ShopDetailViewModel(
    private val repository: AppRepository,
    private val shopId: String
) : ViewModel() {
    private val _state = MutableStateFlow(ShopDetailState())
    val state = _state.asStateFlow()

    /**
     * Loading begins as soon as the view model exists, so the first state already shows loading.
     */
    init {
        loadDetail()
    }

    fun loadDetail() {
        // loading is raised only while no detail exists, so a reload keeps the old detail on
        // screen. The old error is cleared first.
        _state.update { it.copy(loading = it.detail == null, error = null) }
        viewModelScope.launch {
            try {
                _state.update {
                    it.copy(
                        loading = false,
                        detail = apiCall { repository.shopRepository.getShopDetail(shopId) }
                    )
                }
            } catch (error: ApiException) {
                // A failed reload keeps any earlier detail and only sets error.
                _state.update { it.copy(loading = false, error = error.message) }
            }
        }
    }

}
