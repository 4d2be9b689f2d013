/*
 * Builds the app's top-level Compose screens and routes users between them. PendingChatContent
 * watches the auth user flow: an anonymous session gets the signed-out navigation of ShellScreen,
 * and a signed-in state gets UserContent. UserContent hosts a second NavHost whose start route
 * picks content by user role, with both tab layouts drawn through ScaffoldWithTabs. On top of that
 * NavHost it layers a sliding in-app banner and a dialog shown while the chat connection reports
 * SignedInElsewhere. It also opens a chat whenever a pending chat id is posted to the shared
 * MutableStateFlow.
 */
package app.localcart.ui5

import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Chat
import androidx.compose.material.icons.automirrored.outlined.ReceiptLong
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.material.icons.outlined.Today
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.chat.ConnectionState
import app.discover.DeliveryAddressScreen
import app.localcart.data.api.UserDto
import app.localcart.repository2.AnonymousSession
import app.localcart.repository2.SignedInState
import app.localcart.shop.ShopStateContent
import app.di.AppContainer
import app.localcart.theme.AppBackground
import app.notify.InAppBanner
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Signed-out navigation graph: it starts at WelcomeRoute, and all four transitions are None, so
 * screens swap without animation.
 */
@Composable
internal fun ShellScreen(container: AppContainer) {
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = WelcomeRoute,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None },
    ) {
        composable<WelcomeRoute> {
            WelcomeScreen(container, navController)
        }
        // NavActionContent returns a content lambda that is invoked right away with this scope and
        // the back stack entry; its first argument is 1 here and 0 for the sign-up route.
        composable<SignInRoute> { NavActionContent(1, container, navController)(this, it) }
        composable<SignUpRoute> { NavActionContent(0, container, navController)(this, it) }
    }
}

@Composable
internal fun TabsContent(
    container: AppContainer,
    navController: ShopShellNavController,
) {
    // rememberSaveable keeps the selected index across configuration changes; 0, the Shops entry,
    // is the starting tab.
    val currentTab = rememberSaveable { mutableIntStateOf(0) }
    ScaffoldWithTabs(
        container = container,
        tabs = listOf(
            NavigationData("Shops", Icons.Outlined.Storefront),
            NavigationData("Orders", Icons.AutoMirrored.Outlined.ReceiptLong),
            NavigationData("Chats", Icons.AutoMirrored.Outlined.Chat),
            NavigationData("Account", Icons.Outlined.Person),
        ),
        currentTab = currentTab.intValue,
        onTabSelect = { currentTab.intValue = it },
        content = { tab, padding -> CustomerTabContent(container, navController, tab, padding) },
    )
}

/**
 * The branches are tested in order, so a shopkeeper always gets shop content even when hasLocation
 * is false. Only customers without a location see the delivery address screen instead of their
 * tabs.
 */
@Composable
internal fun UserStateContent(
    container: AppContainer,
    user: UserDto,
    navController: ShopShellNavController,
) {
    when {
        user.isShopkeeper -> ShopStateContent(
            container = container,
            content = {
                ShopkeeperTabsContent(container, navController)
            },
        )
        !user.hasLocation -> {
            DeliveryAddressScreen(
                container = container,
                onDone = {},
                null,
            )
        }
        else -> TabsContent(container, navController)
    }
}

/**
 * Each emission of container.auth.userFlow recomposes this, so signing in or out swaps the whole
 * screen tree between ShellScreen and UserContent.
 */
@Composable
internal fun PendingChatContent(
    container: AppContainer,
    pendingChat: MutableStateFlow<String?>,
) {
    when (val accountState = container.auth.userFlow.collectAsState().value) {
        AnonymousSession -> ShellScreen(container)
        is SignedInState -> UserContent(container, accountState.user, pendingChat)
    }
}

/**
 * Despite its name, this shows the notifier's current banner, not a count. The banner slides down
 * below the status bar, and tapping it passes that banner to onReload.
 */
@Composable
internal fun AnimatedUnreadCount(
    container: AppContainer,
    onReload: (InAppBanner) -> Unit,
) {
    val bannerHolder = container.notifier.bannerState.collectAsState()
    val banner = bannerHolder.value
    // Restarts whenever a different banner is shown.
    LaunchedEffect(banner?.timestamp) {
        // When the key is null because no banner is shown, the effect still runs but does nothing.
        bannerHolder.value?.let { container.notifier.autoDismiss(it) }
    }
    // Visibility follows whether a banner exists. The offset lambdas use the content's full
    // height, so the card enters from entirely above its slot and leaves the same way.
    AnimatedVisibility(
        visible = bannerHolder.value != null,
        modifier =
            Modifier
                .statusBarsPadding()
                .padding(
                    horizontal = 12.dp,
                    vertical = 8.dp,
                ),
        enter = slideInVertically(initialOffsetY = { -it }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut(),
    ) {
        // The click handler captures this same banner, so a tap reports the banner that was drawn.
        bannerHolder.value?.let { shown ->
            InAppBannerCard(banner = shown, onClick = { onReload(shown) })
        }
    }
}

@Composable
internal fun NotificationPermissionRequest(container: AppContainer) {
    // The notification runtime permission only exists from Android 13 (API 33).
    if (Build.VERSION.SDK_INT < 33) {
        return
    }
    // The launcher has to be registered during composition before launch can be called, so it is
    // created above the effect. Its result callback is empty.
    val launcher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) {
        }
    // Asked once per install, a moment after the signed-in screen appears. The result is ignored.
    LaunchedEffect(Unit) {
        // The flag lives in shared preferences, so it persists across launches and sign-outs.
        val prefs = container.preferences.prefs
        if (!prefs.getBoolean("notifications_asked", false)) {
            // The flag is written before the delay, so the permission is requested at most once.
            prefs.edit().putBoolean("notifications_asked", true).apply()
            delay(1200L)
            // This is the platform's POST_NOTIFICATIONS permission name.
            launcher.launch("android.permission.POST_NOTIFICATIONS")
        }
    }
}

/**
 * Shopkeeper layout with five tabs, where index 0 is Today and 4 is Account. Unlike the customer
 * tabs, onSelectTab lets a tab's own content change the selection, writing the same saved index
 * that the bottom bar uses.
 */
@Composable
internal fun ShopkeeperTabsContent(
    container: AppContainer,
    navController: ShopShellNavController,
) {
    val currentTab = rememberSaveable { mutableIntStateOf(0) }
    ScaffoldWithTabs(
        container = container,
        tabs = listOf(
            NavigationData("Today", Icons.Outlined.Today),
            NavigationData("Orders", Icons.AutoMirrored.Outlined.ReceiptLong),
            NavigationData("Chats", Icons.AutoMirrored.Outlined.Chat),
            NavigationData("Catalog", Icons.Outlined.Inventory2),
            NavigationData("Account", Icons.Outlined.Person),
        ),
        currentTab = currentTab.intValue,
        onTabSelect = { currentTab.intValue = it },
        content = { tab, padding ->
            ShopkeeperTabContent(
                container,
                navController,
                tab,
                padding,
                onSelectTab = { currentTab.intValue = it },
            )
        },
    )
}

/**
 * The dialog is composed only while the chat connection state equals SignedInElsewhere. Because
 * onDismissRequest is empty, tapping outside or pressing back leaves it open.
 */
@Composable
internal fun SignedInElsewhereDialog(container: AppContainer) {
    val connectionState =
        container.chat.connectionStateFlow.collectAsState().value
    if (connectionState != ConnectionState.SignedInElsewhere) return
    AlertDialog(
        onDismissRequest = {
        },
        confirmButton = { SignedInElsewhereConfirmButton(container) },
        dismissButton = { SignedInElsewhereDismissButton(container) },
        title = { SignedInElsewhereTitle() },
        text = { SignedInElsewhereText() },
    )
}

@Composable
internal fun UserContent(
    container: AppContainer,
    user: UserDto,
    pendingChat: MutableStateFlow<String?>,
) {
    val navHostController = rememberNavController()
    val navigator = ShopShellNavController(navHostController)
    val pendingChatState = pendingChat.collectAsState()
    val pendingChatId = pendingChatState.value
    // The effect is keyed on the pending id. For example, posting "c1" opens that chat and then
    // resets the flow to null. The null value restarts the effect, which returns early, so the
    // same id is not opened twice.
    LaunchedEffect(pendingChatId) {
        val chatId = pendingChatState.value ?: return@LaunchedEffect
        navigator.openChat(chatId)
        pendingChat.value = null
    }
    // Because this is composed only here, the notification prompt can appear only after sign-in.
    NotificationPermissionRequest(container)
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Every route except MainScaffold goes through NavComposableContent with its own index, 0
        // to 6 in declaration order.
        NavHost(
            navController = navHostController,
            startDestination = MainScaffold,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            popEnterTransition = { EnterTransition.None },
            popExitTransition = { ExitTransition.None },
        ) {
            composable<MainScaffold>(content = mainRouteContent(container, user, navigator))
            composable<ShopRoute> { NavComposableContent(0, container, navigator)(this, it) }
            composable<ChatRoute> { NavComposableContent(1, container, navigator)(this, it) }
            composable<OrderRoute> { NavComposableContent(2, container, navigator)(this, it) }
            composable<BillRoute> { NavComposableContent(3, container, navigator)(this, it) }
            composable<CatalogImportRoute> { NavComposableContent(4, container, navigator)(this, it) }
            composable<ShopSettingsRoute> { NavComposableContent(5, container, navigator)(this, it) }
            composable<LocationRoute> { NavComposableContent(6, container, navigator)(this, it) }
        }
        // Children of the Box are drawn in order, so the banner sits above the NavHost and the
        // dialog above both. A banner tap navigates to the chat named by banner.chatId.
        AnimatedUnreadCount(
            container = container,
            onReload = { banner -> navigator.openChat(banner.chatId) },
        )
        SignedInElsewhereDialog(container)
    }
}

/**
 * Shared by both tab layouts. The caller owns the selected index, and this function only passes it
 * to the bottom bar and the content. Setting contentWindowInsets to zero stops the Scaffold from
 * adding system bar insets, so the padding given to content accounts only for the bottom bar.
 */
@Composable
internal fun ScaffoldWithTabs(
    container: AppContainer,
    tabs: List<NavigationData>,
    currentTab: Int,
    onTabSelect: (Int) -> Unit,
    content: @Composable (Int, PaddingValues) -> Unit,
) {
    // The bottom bar receives the chat unread count and recomposes whenever unreadCountFlow emits.
    val unreadCount =
        container.chat.unreadCountFlow.collectAsState()
    Scaffold(
        bottomBar = {
            BottomTabBar(tabs, currentTab, onTabSelect, unreadCount.value)
        },
        containerColor = AppBackground,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        content(currentTab, padding)
    }
}
