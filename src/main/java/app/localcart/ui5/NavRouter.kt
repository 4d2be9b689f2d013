/*
 * Wraps a NavHostController so screens move between typed routes without touching the controller.
 * Many methods are aliases that forward to openPeerChat, openOrder, openBill or goBack, so
 * changing one of those changes all its aliases too.
 */
package app.localcart.ui5

import androidx.navigation.NavHostController

class NavRouter(val controller: NavHostController) {
    fun openPeerChat(peerId: String) {
        // launchSingleTop is false, which is also the navigation default, so opening a chat or
        // order pushes a new entry even when the same route is already on top.
        controller.navigate(ChatRoute(peerId)) { launchSingleTop = false }
    }

    fun openOrder(id: String) {
        controller.navigate(OrderRoute(id)) { launchSingleTop = false }
    }

    fun goBack() { controller.popBackStack() }

    fun openChat(peerId: String) = openPeerChat(peerId)

    fun openShop(id: String) {
        controller.navigate(ShopRoute(id))
    }

    fun openBill(orderId: String) {
        controller.navigate(BillRoute(orderId))
    }

    /** A reorder answers with the new cart, which is an order. */
    fun openCart(cartId: String) = openOrder(cartId)

    fun order(id: String) = openOrder(id)

    fun navigateToOrder(id: String) = openOrder(id)

    fun bill(orderId: String) = openBill(orderId)

    fun shopSettings() {
        controller.navigate(ShopSettingsRoute)
    }

    fun catalogImport() {
        controller.navigate(CatalogImportRoute)
    }

    /**
     * Passes any object straight to the controller, so the caller must give a route type that the
     * nav graph declares.
     */
    fun navigate(route: Any) {
        controller.navigate(route)
    }

    fun back() = goBack()

    fun navigateBack() = goBack()
}

/** The other names the screens use for the navigator. */
typealias ShopShellNavController = NavRouter
