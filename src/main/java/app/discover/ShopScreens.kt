/*
 * Renders the shop discovery flow: a filterable list of nearby shops, a screen for setting the
 * delivery address, and a shop detail page with its catalogue and a chat button. Each screen gets
 * its view model from `viewModel` with a factory built on `AppContainer`, collects that model's
 * state flow, and draws one branch chosen from its loading, error and data fields. User actions go
 * back to the view model or to the `Navigator`. The shop list refreshes again whenever the current
 * user's coordinates change. The smaller composables here are building blocks that these screens
 * and their rows share.
 */
package app.discover

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.Chat
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.MyLocation
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.catalog.Categories
import app.catalog.ProductUnit
import app.localcart.ui4.CategoryChip
import app.localcart.ui4.showListRow as ErrorBanner
import app.localcart.ui4.ErrorView
import app.localcart.ui4.showActionButton as LoadingButton
import app.localcart.ui4.LoadingIndicator
import app.localcart.ui4.ProductImage
import app.localcart.ui4.ScreenHeader
import app.localcart.ui4.categoryIcon as categoryStyle
import app.localcart.ui4.pressScale
import app.localcart.ui4.rememberPermissionLauncher
import app.localcart.ui4.showActionButton as PrimaryButton
import app.localcart.ui4.showActionCard as AppTopBar
import app.localcart.ui4.showLabeledTextField as AppTextField
import app.di.AppContainer
import app.format.formatPrice
import app.format.formatTime
import app.localcart.data.api.CatalogItemDto
import app.localcart.data.api.ShopDto
import app.localcart.ui5.NavRouter as Navigator
import app.localcart.theme.AppColors
import app.localcart.theme.LocalAppTextStyles

/** Top bar with a back button, an optional title and an optional trailing action. */
@Composable
fun ActionButtons(
    title: String?,
    onBack: () -> Unit,
    onAction: (() -> Unit)? = null
) {
    // The background comes before `statusBarsPadding`, so the header colour also fills the inset
    // area behind the status bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.Header)
            .statusBarsPadding()
            .padding(horizontal = 4.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        }
        // Without a title, the weighted spacer still takes the free width, so the back button
        // stays at the start and any action stays at the end.
        if (title != null) {
            Text(title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
        } else {
            Spacer(Modifier.weight(1f))
        }
        if (onAction != null) {
            IconButton(onClick = onAction) {
                Icon(Icons.Filled.MoreVert, contentDescription = null)
            }
        }
    }
}

@Composable
fun CatalogItemRow(item: CatalogItemDto) {
    // The alpha applies to the whole row, so an out-of-stock item is dimmed to 55% and also gets
    // its own label below the name.
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 10.dp)
            .alpha(if (item.inStock) 1f else 0.55f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProductImage(item.photoUrl, item.name, size = 44.dp)
        Spacer(Modifier.width(14.dp))
        // The weighted name column takes the remaining width, so the price column keeps its
        // natural width at the end. Long names wrap to two lines and then end in an ellipsis.
        Column(Modifier.weight(1f)) {
            Text(
                item.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge
            )
            if (!item.inStock) {
                Text("Out of stock", color = AppColors.Alert, style = MaterialTheme.typography.labelMedium)
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(horizontalAlignment = Alignment.End) {
            // The price comes from the `pricePaise` field through `formatPrice`. The unit line
            // puts "per " before the label that `ProductUnit.fromKey` returns for the item's unit
            // key.
            Text(formatPrice(item.pricePaise), style = LocalAppTextStyles.current.price)
            Text(
                "per " + ProductUnit.fromKey(item.unit).label,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShopListScreen(container: AppContainer, navigator: Navigator) {
    val session = container.session
    // The factory runs only when the current ViewModelStoreOwner has no `CategoryViewModel` yet.
    // Later recompositions reuse that instance, and `createSavedStateHandle` gives it the owner's
    // saved state.
    val viewModel = viewModel { CategoryViewModel(container, createSavedStateHandle()) }
    val state by viewModel.state.collectAsState()
    session.userFlow.collectAsState()
    val lat = session.currentUser?.lat
    val lng = session.currentUser?.lng
    // Keyed on both coordinates, this calls `refresh` on first composition and again whenever the
    // latitude or longitude changes. When the key changes, the previous effect coroutine is
    // cancelled.
    LaunchedEffect(lat, lng) { viewModel.refresh() }
    // When the user has no address text, the header gets no trailing content at all.
    val address = session.currentUser?.addressText
    Column(Modifier.fillMaxSize()) {
        ScreenHeader(
            title = "Shops near you",
            leading = { Icon(Icons.Outlined.Storefront, contentDescription = null) },
            trailing = {
                if (address != null) {
                    // The delivery address opens the screen that changes it.
                    Box(Modifier.clickable(onClickLabel = "Change delivery location", onClick = RetryAction(navigator, 0))) {
                        ImageWithCaption(Icons.Outlined.Place, address, maxLines = 1)
                    }
                }
            }
        )
        // The field shows `state.query` and sends every edit to `setQuery`, so the text on screen
        // is always the text the view model holds.
        SearchField(state.query, viewModel::setQuery, Modifier.padding(horizontal = 20.dp, vertical = 6.dp))
        // Because `horizontalScroll` comes before `padding`, the 20dp inset belongs to the
        // scrolled content: the first chip starts inset and can scroll to the edge.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // "All" is selected when no category is set, and tapping it clears the filter by
            // passing null.
            CategoryChip(
                "All",
                selected = state.selectedCategory == null,
                onClick = { viewModel.selectCategory(null) }
            )
            // "other" is not offered as a filter chip
            for (category in Categories.all.filter { it.first != "other" }) {
                // Each entry of `Categories.all` is a pair whose first value is the key. The
                // chip's label, icon and selected state all come from that key, e.g. key k is
                // selected only when `state.selectedCategory == k`.
                val key = category.first
                CategoryChip(
                    Categories.label(key),
                    selected = state.selectedCategory == key,
                    onClick = { viewModel.selectCategory(key) },
                    icon = categoryStyle(key).icon
                )
            }
        }
        // The pull indicator follows `state.refreshing`, which is separate from `state.loading`,
        // so a pull refresh keeps the current list on screen under the indicator.
        PullToRefreshBox(
            isRefreshing = state.refreshing,
            onRefresh = viewModel::refresh,
            modifier = Modifier.fillMaxSize()
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // A failed load keeps the shops of the last one below the message.
                state.error?.let { error ->
                    item { ErrorBanner(error, actionLabel = "Retry", onAction = RefreshAction(viewModel, 1)) }
                }
                // Loading shows the indicator. The empty message appears only when there is also
                // no error, so a failed load with no shops shows just the banner. The shop items
                // below are emitted in every branch.
                if (state.loading) {
                    item { LoadingIndicator() }
                } else if (state.error == null && state.shops.isEmpty()) {
                    item {
                        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                            Text("No shops found near you.", color = AppColors.Muted, style = MaterialTheme.typography.bodyLarge)
                            // A category with no shops offers the whole list back.
                            if (state.selectedCategory != null) {
                                TextButton(onClick = RefreshAction(viewModel, 0)) { Text("Show all shops") }
                            }
                        }
                    }
                }
                // Tapping a card passes only the shop's id to the navigator, so the detail screen
                // loads its own data.
                items(state.shops) { shop ->
                    ShopCard(shop, onClick = { navigator.openShop(shop.id) })
                }
            }
        }
    }
}

/** Small centred label above a value, the value optionally highlighted. */
@Composable
fun InfoLine(title: String, value: String, modifier: Modifier, isNegative: Boolean = false) {
    // The padding is added after the caller's modifier, so a weight or width set by the caller
    // applies to the padded column.
    Column(
        modifier = modifier.padding(horizontal = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(title, style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.height(2.dp))
        // `isNegative` switches the value to the alert colour. Values longer than two lines are
        // cut off.
        Text(
            value,
            color = if (isNegative) AppColors.Alert else AppColors.Ink,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = MaterialTheme.typography.titleSmall
        )
    }
}

/** Thin vertical separator line. */
@Composable
fun Divider() {
    // The fixed 1dp by 36dp bar roughly matches the height of an `InfoLine` with a one-line value.
    Box(
        Modifier
            .width(1.dp)
            .height(36.dp)
            .background(AppColors.Border)
    )
}

/** Icon followed by muted text. */
@Composable
fun ImageWithCaption(icon: ImageVector, caption: String, maxLines: Int = Int.MAX_VALUE) {
    // Top alignment plus the icon's 2dp top padding line the icon up with the first text line,
    // even when the caption wraps.
    Row(
        modifier = Modifier.padding(vertical = 5.dp),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp).padding(top = 2.dp),
            tint = AppColors.Muted
        )
        Spacer(Modifier.width(10.dp))
        // The default of `Int.MAX_VALUE` lets the caption wrap freely. The shop list header passes
        // 1, so a long address is cut to one line with an ellipsis.
        Text(caption, color = AppColors.Muted, style = MaterialTheme.typography.bodyMedium, maxLines = maxLines,
            overflow = TextOverflow.Ellipsis)
    }
}

@Composable
fun DeliveryAddressScreen(
    container: AppContainer,
    onDone: () -> Unit,
    onBack: (() -> Unit)?
) {
    // There is no key here, so one `LocationViewModel` serves this screen for as long as its owner
    // lives.
    val viewModel = viewModel { LocationViewModel(container) }
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // The initial text is read from the session only on first composition, or an empty string if
    // there is none. After that, the saveable state holds the typed text across configuration
    // changes, and later session updates do not overwrite it.
    var address by rememberSaveable {
        mutableStateOf(container.session.currentUser?.addressText.orEmpty())
    }
    // Both fine and coarse location are requested. The callback passes the granted flag and
    // `onDone` to `useCurrentLocation`, which decides what to do next.
    val permissionLauncher = rememberPermissionLauncher(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    ) { granted -> viewModel.useCurrentLocation(granted, onDone) }
    // `imePadding` shrinks the column above the keyboard, and the inner vertical scroll lets the
    // address field be scrolled into view.
    Column(
        Modifier
            .fillMaxSize()
            .background(AppColors.Background)
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
    ) {
        // A null `onBack` chooses the first-run prompt title and is passed on, so the top bar gets
        // no back action.
        AppTopBar(
            title = if (onBack == null) "Where should shops deliver?" else "Delivery location",
            onBack = onBack
        )
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
        ) {
            Text(
                "We show shops near you, sorted by distance, and share this address with the shop when you order.",
                color = AppColors.Muted,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(Modifier.height(24.dp))
            // The two buttons use different flags. This one is disabled only while `busy` and
            // shows progress while `locating`. The save button is disabled in either state.
            LoadingButton(
                "Use my current location",
                onClick = { permissionLauncher.launch() },
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.busy,
                loading = state.locating,
                icon = Icons.Outlined.MyLocation
            )
            Spacer(Modifier.height(28.dp))
            Text("Or type your address", style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.height(8.dp))
            AppTextField(
                address,
                { address = it },
                placeholder = "House, street, area, city",
                singleLine = false,
                minLines = 2
            )
            Spacer(Modifier.height(8.dp))
            // The text is handed to `saveAddress` exactly as typed. Nothing on this screen trims
            // or checks it.
            PrimaryButton(
                "Use this address",
                onClick = { viewModel.saveAddress(address, onDone) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.busy && !state.locating
            )
            // Copying the field into a local value lets the null check smart-cast it, which a read
            // through the delegated `state` cannot.
            val error = state.error
            if (error != null) {
                Spacer(Modifier.height(16.dp))
                // The action is always passed, but it only gets a label when `state.blocked` is
                // set. It opens this app's page in system settings, addressed by a `package:` URI
                // built from `packageName`.
                ErrorBanner(
                    error,
                    actionLabel = if (state.blocked) "Settings" else null,
                    onAction = {
                        context.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null)
                            )
                        )
                    }
                )
            }
            Spacer(Modifier.height(24.dp))
        }
    }
}

@Composable
fun SearchField(value: String, onChange: (String) -> Unit, modifier: Modifier) {
    // Clear button only when there is text to clear
    val trailingIcon: (@Composable () -> Unit)? = if (value.isNotEmpty()) {
        {
            IconButton(onClick = { onChange("") }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    } else {
        null
    }
    // With `singleLine` and `ImeAction.None`, the keyboard shows no action key, so typing only
    // updates the query.
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = modifier.fillMaxWidth().semantics {},
        placeholder = { Text("Search") },
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        trailingIcon = trailingIcon,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.None),
        singleLine = true,
        shape = RoundedCornerShape(14.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = AppColors.Surface,
            unfocusedContainerColor = AppColors.Surface,
            cursorColor = AppColors.Ink,
            focusedBorderColor = AppColors.Ink,
            unfocusedBorderColor = AppColors.Outline
        )
    )
}

/**
 * Tappable card with the shop's row. It scales down slightly while pressed.
 */
@Composable
fun ShopCard(shop: ShopDto, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // One remembered interaction source is shared by `pressScale` and `clickable`, so the presses
    // that `clickable` reports drive the 0.985 scale. Separate sources would not see each other's
    // presses.
    val interactionSource = remember { MutableInteractionSource() }
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .pressScale(interactionSource, 0.985f)
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                onClick = onClick
            ),
        shape = RoundedCornerShape(16.dp),
        color = AppColors.Surface,
        border = BorderStroke(1.dp, AppColors.Border)
    ) {
        ShopItemContent(shop, 0)
    }
}

@Composable
fun ShopDetailScreen(container: AppContainer, shopId: String, navigator: Navigator) {
    // Keying by shop id gives each shop its own view model within the same owner. Without the key,
    // the factory would run only once, and a second shop would reuse the first shop's model.
    val viewModel = viewModel(key = "shop-$shopId") { ShopDetailViewModel(container, shopId) }
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val detail = state.detail
    Column(
        Modifier
            .fillMaxSize()
            .background(AppColors.Background)
    ) {
        // The branches are checked in order: loading, then error, then detail. If none matches,
        // the column stays empty.
        if (state.loading) {
            ActionButtons("Shop", navigator::back)
            LoadingIndicator()
        } else if (state.error != null) {
            ActionButtons("Shop", navigator::back)
            // The `!!` is needed because `state` is a delegated property, so the null check in the
            // condition above does not smart-cast it.
            ErrorView(state.error!!, viewModel::load, null)
        } else if (detail != null) {
            val shop = detail.shop
            val listState = rememberLazyListState()
            // The weighted box takes all the height left over by the bottom bar column, which
            // keeps that bar pinned at the bottom.
            Box(Modifier.weight(1f)) {
                LazyColumn(
                    state = listState,
                    contentPadding = PaddingValues(24.dp)
                ) {
                    // The whole header is a single lazy item. It scrolls away with the catalogue,
                    // and the first visible index stays 0 while any part of it is on screen.
                    item {
                        ActionButtons(shop.name, navigator::back)
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                shop.description ?: Categories.label(shop.category),
                                modifier = Modifier.weight(1f).padding(horizontal = 20.dp),
                                color = AppColors.Muted,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            // `ACTION_DIAL` opens the dialer with the number filled in but does
                            // not place the call. The number is "+91" followed by `shop.phone` as
                            // stored.
                            IconButton(onClick = {
                                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:+91" + shop.phone)))
                            }) {
                                Icon(Icons.Filled.Call, contentDescription = "Call shop")
                            }
                        }
                        ShopInfoItem(shop, 0)
                        ShopInfoItem(shop, 1)
                    }
                    // The catalogue rows follow the header item in the same list.
                    items(detail.items) { item -> CatalogItemRow(item) }
                }
                // Status bar background fades once the list is scrolled past its first item
                val scrim by animateColorAsState(
                    if (listState.firstVisibleItemIndex == 0) AppColors.Header else AppColors.Background,
                    label = "status-scrim"
                )
                // This box is drawn after the list, so it overlays the top with the height of the
                // status bar inset. Its animated colour is the header colour while the first item
                // is visible and the page background once it scrolls away.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .windowInsetsTopHeight(WindowInsets.statusBars)
                        .background(scrim)
                )
            }
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(AppColors.Surface)
                    .navigationBarsPadding()
                    .padding(horizontal = 20.dp, vertical = 12.dp)
            ) {
                // Copied locally so the null check can smart-cast it. The notice appears just
                // above the chat button.
                val notice = state.notice
                if (notice != null) {
                    ErrorBanner(notice)
                    Spacer(Modifier.height(8.dp))
                }
                // The button stays enabled for closed shops; only its label changes. It shows
                // progress while `openingChat` is set, and `openChat` receives the navigator
                // itself.
                LoadingButton(
                    if (shop.openNow) "Chat to order" else "Chat with shop",
                    onClick = { viewModel.openChat(navigator) },
                    modifier = Modifier.fillMaxWidth(),
                    loading = state.openingChat,
                    icon = Icons.AutoMirrored.Outlined.Chat
                )
                if (!shop.openNow) {
                    // The opening time shown comes from `formatTime` applied to `shop.opensAt`.
                    Text(
                        "Closed now. You can message them; carts open at ${formatTime(shop.opensAt)}.",
                        modifier = Modifier.padding(top = 6.dp),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
