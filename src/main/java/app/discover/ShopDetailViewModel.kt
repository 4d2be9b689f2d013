package app.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.localcart.data.api.ApiException
import app.localcart.data.api.apiCall
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.di.AppContainer
import app.localcart.ui5.NavRouter

class ShopDetailViewModel(
    private val repository: AppContainer,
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

    fun load() = loadDetail()

    /**
     * "Chat to order": the shop's owner becomes a chat peer (POST api/chats), then the chat with
     * them opens. Only one opening runs at a time; a failure shows as the notice.
     */
    fun openChat(navigator: NavRouter) {
        if (_state.value.opening) return
        _state.update { it.copy(opening = true, actionError = null) }
        viewModelScope.launch {
            try {
                val peer = repository.peerRepository.registerPeer(shopId)
                // opening is cleared before the chat opens.
                _state.update { it.copy(opening = false) }
                StringCallback(navigator, 0).invoke(peer.drasafenId)
            } catch (error: ApiException) {
                _state.update { it.copy(opening = false, actionError = error.message) }
            }
        }
    }
}
