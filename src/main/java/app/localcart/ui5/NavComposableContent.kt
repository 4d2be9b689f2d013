/*
 * Maps a numeric index to a screen inside the navigation host, decoding typed route arguments from
 * the back-stack entry. Every screen gets the shared container. Some screens also get the router
 * itself, and the rest get callbacks that call the router's goBack.
 */
package app.localcart.ui5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.discover.DeliveryAddressScreen
import app.discover.ShopDetailScreen
import app.localcart.chat2.BillScreen
import app.localcart.chat2.ChatScreen
import app.di.AppContainer
import app.localcart.ui.OrderDetailScreen
import app.localcart.ui2.CatalogImportScreen
import app.localcart.ui2.ShopSettingsScreen

/** Content of the routes that navigate through [NavRouter]; [index] picks the screen. */
internal class NavComposableContent(
    private val index: Int,
    private val container: AppContainer,
    private val router: NavRouter,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Indexes 0 to 3 decode the entry as the route type named in their branch, so each must be
        // used with an entry of that route. Index 4 needs no argument, and index 5 passes true
        // with goBack for both callbacks. Any other value falls through to the delivery address
        // screen.
        when (index) {
            0 -> {
                val args: ShopRoute = entry.toRoute()
                ShopDetailScreen(container, args.shopId, router)
            }
            1 -> {
                val args: ChatRoute = entry.toRoute()
                ChatScreen(container, args.peerId, router)
            }
            2 -> {
                val args: OrderRoute = entry.toRoute()
                OrderDetailScreen(container, args.orderId, router)
            }
            3 -> {
                val args: BillRoute = entry.toRoute()
                BillScreen(container, args.orderId, router)
            }
            4 -> CatalogImportScreen(container, router)
            5 -> ShopSettingsScreen(container, true, { router.goBack() }, { router.goBack() })
            else -> DeliveryAddressScreen(container, { router.goBack() }, { router.goBack() })
        }
    }
}
