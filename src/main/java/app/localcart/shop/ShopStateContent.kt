package app.localcart.shop

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.di.AppContainer
import app.localcart.data.api.ApiException
import app.localcart.theme.Accent
import app.localcart.ui2.ShopSettingsScreen

/**
 * The shopkeeper's screens: the own shop is loaded once into the shop repository, where they read
 * it. A shopkeeper without a shop sets it up first; once it exists, [content] shows.
 */
@Composable
fun ShopStateContent(container: AppContainer, content: @Composable () -> Unit) {
    val shop by container.shopRepository.state.collectAsState()
    // null while loading, then whether the server answered; kept while other screens cover the tabs, so
    // that a late reload can't replace a newer change of the shop. A new start, where the saved answer
    // outlives the loaded shop, loads it again.
    var answered by rememberSaveable { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(container) {
        if (answered != null && shop != null) return@LaunchedEffect
        answered = try {
            container.shopRepository.fetchShop()
            true
        } catch (e: ApiException) {
            // The screens that show the shop load it again and show the error there.
            false
        }
    }
    when {
        shop != null || answered == false -> content()
        answered == true -> ShopSettingsScreen(container, isEdit = false, onBack = {}, onDone = {})
        else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = Accent) }
    }
}
