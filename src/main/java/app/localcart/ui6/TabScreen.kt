/*
 * Draws the shopkeeper's Today tab from three sources: the ShopSettingsViewModel state, the chat
 * client's unread count and the shop repository's shop. Until both a shop and a dashboard exist,
 * only a skeleton or an error shows. After that, one lazy list stacks the header with its open
 * switch, the stat cards, the waiting orders and the unread-chat line. Taps leave through the
 * router for an order or the shop settings, through onOpenChats for the Chats tab, and through the
 * view model's setOpen for the switch.
 */
package app.localcart.ui6

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppContainer
import app.localcart.data.api.DashboardDto
import app.localcart.data.api.OrderSummaryDto
import app.localcart.data.api.ShopDto
import app.localcart.theme.Accent
import app.localcart.theme.BorderColor
import app.localcart.theme.CardColor
import app.localcart.theme.DangerRed
import app.localcart.theme.TextSecondary
import app.localcart.ui2.DashboardState
import app.localcart.ui2.SHOP_TURN
import app.localcart.ui2.ShopSettingsViewModel
import app.localcart.ui2.setOpen
import app.localcart.ui4.SkeletonList
import app.localcart.ui4.StoreAvatar
import app.localcart.ui4.showListRow as ErrorBanner
import app.localcart.ui4.showTagButton as TextAction
import app.localcart.ui5.NavRouter
import app.format.formatPrice
import app.format.formatTime

/**
 * The shop's "Today" tab: the shop with its open switch, today's sales and orders, the orders that
 * wait on the shop and the unread chats ([onOpenChats] goes to the Chats tab). Pull to refresh;
 * chat events reload it quietly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TabScreen(container: AppContainer, router: NavRouter, onOpenChats: () -> Unit = {}) {
    // viewModel with an initializer builds the view model only when its owner has none yet, so on
    // later recompositions the container passed in is not read again.
    val viewModel = viewModel { ShopSettingsViewModel(container) }
    val ui by viewModel.stateFlow.collectAsState()
    // Collected here, so a new unread count recomposes the screen and refreshes the unread-chats
    // line at the bottom.
    val unread by container.chat.unreadCountFlow.collectAsState()
    // The shop as the shop repository holds it, so its settings and open switch show as soon as they change.
    val ownShop by container.shopRepository.state.collectAsState()
    val dashboard = ui.dashboard
    // The repository's shop wins; while it holds null, the dashboard's copy is used instead.
    val shop = ownShop as ShopDto? ?: dashboard?.shop
    // Both are needed, because the header reads the shop and the stat cards read the dashboard.
    // Until then a skeleton shows while loading, an error banner with a retry shows otherwise, and
    // an empty column shows if there is neither. Returning early keeps the list below from being
    // built with missing data.
    if (shop == null || dashboard == null) {
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            if (ui.loading) SkeletonList() else ui.error?.let {
                ErrorBanner(it, Modifier.padding(20.dp), actionLabel = "Retry", onAction = { viewModel.reload(3) })
            }
        }
        return
    }
    // The spinner follows ui.refreshing, so the view model ends it after a pull. This reload
    // passes a different argument from the retry above.
    PullToRefreshBox(isRefreshing = ui.refreshing, onRefresh = { viewModel.reload(1) }, modifier = Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize().statusBarsPadding(), contentPadding = PaddingValues(20.dp)) {
            // setOpen is an extension imported from ui2, taken as a bound reference. The header
            // gets the whole state only for its switching flag and switch error.
            item { ShopHeader(shop, ui, onOpenChange = viewModel::setOpen, onEdit = router::shopSettings) }
            // An error that arrives once data is on screen shows as a banner above the stats, and
            // the old figures and orders stay in place.
            ui.error?.let { error ->
                item { ErrorBanner(error, Modifier.padding(top = 12.dp), actionLabel = "Retry", onAction = { viewModel.reload(1) }) }
            }
            // One item holds the stats, the heading and, when nothing is waiting, the empty line,
            // so that line and the order rows never show together.
            item {
                Spacer(Modifier.height(16.dp))
                StatCards(dashboard)
                Spacer(Modifier.height(24.dp))
                Text("Orders that need you", style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.height(8.dp))
                if (ui.entries.isEmpty()) {
                    Text("Nothing is waiting on you right now.", color = TextSecondary, style = MaterialTheme.typography.bodyMedium)
                }
            }
            // Rows are keyed by order id so each row keeps its identity as orders arrive or leave;
            // LazyColumn requires these keys to be unique within the list.
            items(ui.entries, key = { it.id }) { order ->
                OrderEntry(order, onClick = { router.navigateToOrder(order.id) })
            }
            item {
                Spacer(Modifier.height(24.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Unread chats", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                    TextAction("All chats", onOpenChats)
                }
                // 0 gives "No unread messages.", 1 gives the singular, and 4 gives "4 unread
                // messages.".
                Text(
                    when (unread) {
                        0 -> "No unread messages."
                        1 -> "1 unread message."
                        else -> "$unread unread messages."
                    },
                    color = TextSecondary,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/** The shop's name and photo, whether it is open now, its open switch and the way to its settings. */
@Composable
private fun ShopHeader(shop: ShopDto, ui: DashboardState, onOpenChange: (Boolean) -> Unit, onEdit: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        StoreAvatar(shop.photoUrl, shop.category, size = 52.dp)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(shop.name, style = MaterialTheme.typography.titleLarge)
            // "Closed for orders" comes first, whatever openNow says. An open shop with equal
            // opening and closing times reads as all day; an open shop otherwise shows its closing
            // time, and a shop outside its hours shows its opening time. The colour follows isOpen
            // alone, so "Opens at" is drawn in the accent colour.
            Text(
                when {
                    !shop.isOpen -> "Closed for orders"
                    shop.openNow && shop.opensAt == shop.closesAt -> "Open now, all day"
                    shop.openNow -> "Open now, till " + formatTime(shop.closesAt)
                    else -> "Opens at " + formatTime(shop.opensAt)
                },
                color = if (shop.isOpen) Accent else DangerRed,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        TextAction("Edit shop", onEdit, icon = Icons.Outlined.Edit)
    }
    // The whole row is the toggle. toggleable hands the flipped value to onOpenChange, for example
    // true while the shop is closed. It is disabled while a change is in flight, so a second tap
    // cannot start another.
    Row(
        Modifier.fillMaxWidth().padding(top = 8.dp)
            .toggleable(value = shop.isOpen, enabled = !ui.switching, role = Role.Switch, onValueChange = onOpenChange),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(if (shop.isOpen) "Open" else "Closed", Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
        // onCheckedChange is null, so the Switch only draws the state and the row alone takes the
        // tap: one handler and one accessible control.
        Switch(checked = shop.isOpen, onCheckedChange = null, enabled = !ui.switching)
    }
    // A failed switch shows its own error here, apart from the screen's banner.
    ui.switchError?.let { ErrorBanner(it) }
}

/** Today's sales (delivered orders) beside today's orders. */
@Composable
private fun StatCards(dashboard: DashboardDto) {
    // Weights 1.3 and 1 give the sales card 1.3/2.3 of the row, about 57%, and the orders card the
    // rest.
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        StatCard(
            "Today's sales", formatPrice(dashboard.todaySalesPaise), "${dashboard.todayDelivered} delivered",
            highlighted = true, modifier = Modifier.weight(1.3f),
        )
        StatCard(
            "Orders today", dashboard.todayOrders.toString(), "${dashboard.pendingPayments} payments open",
            highlighted = false, modifier = Modifier.weight(1f),
        )
    }
}

/** A statistic: label, value (animated as it changes) and caption; the highlighted one is in the accent colour. */
@Composable
fun StatCard(label: String, value: String, caption: String, modifier: Modifier = Modifier, highlighted: Boolean = false) {
    // On the accent background the text takes the card colour, with the label and caption at 72%
    // opacity.
    val content = if (highlighted) CardColor else MaterialTheme.colorScheme.onSurface
    val muted = if (highlighted) CardColor.copy(alpha = 0.72f) else TextSecondary
    // Read out as one: label, value and caption.
    Surface(
        modifier.semantics(mergeDescendants = true) {},
        shape = RoundedCornerShape(16.dp),
        color = if (highlighted) Accent else CardColor,
        border = if (highlighted) null else BorderStroke(1.dp, BorderColor),
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(label, color = muted, style = MaterialTheme.typography.labelMedium)
            Spacer(Modifier.height(4.dp))
            // AnimatedContent is keyed on the formatted string, so a new sales total animates and
            // an equal string does not.
            AnimatedContent(value, label = "stat") {
                Text(it, color = content, style = MaterialTheme.typography.headlineSmall)
            }
            Text(caption, color = muted, style = MaterialTheme.typography.labelMedium)
        }
    }
}

/** An order that waits on the shop; a tap opens it. */
@Composable
private fun OrderEntry(order: OrderSummaryDto, onClick: () -> Unit) {
    Surface(
        Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        color = CardColor,
        border = BorderStroke(1.dp, BorderColor),
    ) {
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(order.customer.name, style = MaterialTheme.typography.titleSmall)
                Text(
                    "#" + order.code + ", " + order.itemCount + (if (order.itemCount == 1) " item" else " items"),
                    color = TextSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Column(horizontalAlignment = Alignment.End) {
                // A total of zero or less shows "To bill" instead of a price.
                Text(if (order.totalPaise > 0) formatPrice(order.totalPaise) else "To bill", style = MaterialTheme.typography.titleSmall)
                // SHOP_TURN maps a status to its label; a status missing from the map shows as the
                // raw status.
                Text(SHOP_TURN[order.status] ?: order.status, color = Accent, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
