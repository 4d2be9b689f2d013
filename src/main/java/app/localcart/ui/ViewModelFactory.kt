/*
 * Builds the view model chosen by kind from the shared AppContainer. Kinds 0, 1 and 9 also receive
 * a SavedStateHandle made from the creation extras.
 */
package app.localcart.ui

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.discover.CategoryViewModel
import app.discover.LocationViewModel
import app.localcart.chat2.ChatViewModel
import app.localcart.di.AppContainer
import app.localcart.ui2.CartDraftViewModel
import app.localcart.ui2.CatalogViewModel
import app.localcart.ui2.HomeViewModel
import app.localcart.ui2.ShopSettingsViewModel
import app.localcart.ui2.ShopViewModel
import app.localcart.ui3.ListViewModel

class ViewModelFactory(
    private val provider: AppContainer,
    private val kind: Int
) : (CreationExtras) -> Any {
    override fun invoke(scope: CreationExtras): Any {
        return when (kind) {
            0 -> CheckoutViewModel(provider, scope.createSavedStateHandle())
            1 -> {
                CartDraftViewModel(provider, scope.createSavedStateHandle())
            }

            2 -> {
                CatalogViewModel(provider)
            }

            3 -> ShopSettingsViewModel(provider)
            4 -> ShopViewModel(provider)
            5 -> HomeViewModel(provider)
            6 -> ListViewModel(provider)
            // Kinds 6 and 7 both build a ListViewModel.
            7 -> ListViewModel(provider)
            8 -> ChatViewModel(provider)
            9 -> CategoryViewModel(provider, scope.createSavedStateHandle())

            else -> {
                // Any kind not listed above, including negative values and 10 or above, builds a
                // LocationViewModel.
                LocationViewModel(provider)
            }
        }
    }
}
