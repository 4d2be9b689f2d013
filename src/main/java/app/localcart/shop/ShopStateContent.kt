package app.localcart.shop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.di.AppContainer
import app.localcart.data.api.ApiException

/** The shopkeeper's screens: the own shop is loaded once into the shop repository, where they read it. */
@Composable
fun ShopStateContent(state: AppContainer, content: @Composable () -> Unit) {
    LaunchedEffect(state) {
        try {
            state.shopRepository.fetchShop()
        } catch (e: ApiException) {
            // The screens that show the shop load it again and show the error there.
        }
    }
    content()
}
