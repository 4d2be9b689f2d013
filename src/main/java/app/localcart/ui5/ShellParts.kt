package app.localcart.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.auth.RoleSelectionScreen
import app.discover.ShopListScreen
import app.di.AppContainer
import app.localcart.chat2.ChatListContent
import app.localcart.ui.OrderScreens2
import app.localcart.ui2.CatalogScreen
import app.localcart.ui6.TabScreen
import app.localcart.theme.CardColor
import app.localcart.theme.Primary
import app.localcart.theme.TabBarDefaults
import app.localcart.theme.TextSecondary
import app.notify.InAppBanner
import u5.AccountScreen

// The shell's own pieces that MainScreenKt.kt calls: welcome, tab bar, tab slots, banner, dialog parts.

/** Welcome: choose a role, then create an account with it, or sign in. */
@Composable
internal fun WelcomeScreen(container: AppContainer, navController: NavHostController) {
    RoleSelectionScreen(
        onChooseRole = { role -> navController.navigate(SignUpRoute(role)) },
        onSignIn = { navController.navigate(SignInRoute) },
    )
}

typealias NavigationData = Tab

/** The bottom bar; [unread] shows as a badge on the Chats tab. */
@Composable
internal fun BottomTabBar(tabs: List<NavigationData>, currentTab: Int, onTabSelect: (Int) -> Unit, unread: Int) {
    val unreadState = rememberUpdatedState(unread)
    NavigationBar(containerColor = TabBarDefaults.background) {
        NavigationBarContent(tabs, currentTab, onTabSelect, unreadState)
    }
}

/** The Chats tab (index 2 in both tab lists) carries the unread count that [services] holds. */
@Composable
internal fun TabIconContent(index: Int, tab: Tab, services: State<*>) {
    val unread = if (index == 2) services.value as Int else 0
    if (unread > 0) {
        BadgedBox(badge = { Badge { Text(if (unread > 99) "99+" else unread.toString()) } }) {
            Icon(tab.icon, contentDescription = null)
        }
    } else {
        Icon(tab.icon, contentDescription = null)
    }
}

object AppText {
    @Composable
    fun bodySmall(text: String) = Text(text, style = MaterialTheme.typography.bodySmall)
}

object TabUi {
    fun label(tab: Tab): String = tab.label
}

/**
 * The customer's tab [tab] (0 Shops, 1 Orders, 2 Chats, 3 Account). Each tab shows its screen
 * here once that screen is in the build.
 */
@Composable
internal fun CustomerTabContent(container: AppContainer, navController: NavRouter, tab: Int, padding: PaddingValues) {
    TabBarContent(padding, tab) { target ->
        when (target) {
            0 -> ShopListScreen(container, navController)
            1 -> OrderScreens2.renderOrdersScreen(container, navController)
            2 -> ChatListContent(container, navController)
            3 -> AccountScreen(container, navController)
        }
    }
}

/**
 * The shopkeeper's tab [tab] (0 Today, 1 Orders, 2 Chats, 3 Catalog, 4 Account); [onSelectTab]
 * lets a tab's screen switch to another tab. Each tab shows its screen here once that screen is in
 * the build.
 */
@Composable
internal fun ShopkeeperTabContent(
    container: AppContainer,
    navController: NavRouter,
    tab: Int,
    padding: PaddingValues,
    onSelectTab: (Int) -> Unit,
) {
    TabBarContent(padding, tab) {
        when (it) {
            0 -> TabScreen(container, navController, onOpenChats = { onSelectTab(2) })
            1 -> OrderScreens2.renderOrdersScreen(container, navController)
            2 -> ChatListContent(container, navController)
            3 -> CatalogScreen(container, navController)
            4 -> AccountScreen(container, navController)
        }
    }
}

/** The in-app banner of a new message; a tap opens its chat. */
@Composable
internal fun InAppBannerCard(banner: InAppBanner, onClick: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        color = CardColor,
        shadowElevation = 6.dp,
    ) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(banner.title ?: "New message", style = MaterialTheme.typography.titleSmall, color = Primary)
            Text(banner.body, style = MaterialTheme.typography.bodyMedium, color = TextSecondary, maxLines = 2)
        }
    }
}

/** Signs out on this phone. */
@Composable
internal fun SignedInElsewhereConfirmButton(container: AppContainer) {
    TextButton(onClick = { container.session.signOut() }) { Text("Sign out") }
}

/** Connects again here, which signs the other phone out of chat. */
@Composable
internal fun SignedInElsewhereDismissButton(container: AppContainer) {
    TextButton(onClick = { container.chat.reconnect() }) { Text("Stay signed in") }
}

@Composable
internal fun SignedInElsewhereTitle() {
    Text("Signed in on another phone")
}

@Composable
internal fun SignedInElsewhereText() {
    Text("Your account was opened on another phone, so chat stopped here. Stay signed in to use it on this phone, or sign out.")
}
