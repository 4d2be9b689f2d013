package app.localcart.ui5

import androidx.navigation.NavHostController

class NavRouter(val controller: NavHostController) {
    fun openPeerChat(peerId: String) {
        // With launchSingleTop false, opening a chat or order already on top pushes another copy.
        controller.navigate(ChatRoute(peerId)) { launchSingleTop = false }
    }

    fun openOrder(id: String) {
        controller.navigate(OrderRoute(id)) { launchSingleTop = false }
    }

    fun goBack() { controller.c() }
}
