/*
 * Builds a view model chosen by a kind code for the given id.
 */
package app.localcart.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.discover.ShopDetailViewModel
import app.localcart.chat2.BillViewModel
import app.localcart.chat2.ChatViewModel
import app.di.AppContainer

class ViewModelFactory2 constructor(
    private val container: AppContainer,
    private val id: String,
    private val kind: Int,
) : Function1<CreationExtras, ViewModel> {
    override fun invoke(extras: CreationExtras): ViewModel {
        // Kind 0 gives order detail, 1 a bill and 2 a chat, the last two with a saved-state handle
        // from the extras; any other value gives shop detail.
        when (kind) {
            0 -> return OrderDetailViewModel(container, id)
            1 -> return BillViewModel(container, id, extras.createSavedStateHandle())
            2 -> return ChatViewModel(container, id, extras.createSavedStateHandle())
            else -> return ShopDetailViewModel(container, id)
        }
    }
}
