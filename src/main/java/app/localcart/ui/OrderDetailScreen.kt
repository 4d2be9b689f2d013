package app.localcart.ui

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.localcart.data.ShopRepository
import app.localcart.data.api.CatalogItemDto
import app.localcart.data.api.OrderDto
import app.di.AppContainer
import app.localcart.ui5.NavRouter as Navigator
import app.localcart.order.nextActionLabel
import app.localcart.order.nextStatus
import app.localcart.order.orderSteps
import app.localcart.order.statusLabel
import app.localcart.ui.components.ErrorBanner
import app.localcart.ui.components.ErrorView
import app.localcart.ui.components.HairlineDivider
import app.localcart.ui.components.LoadingView
import app.localcart.ui.components.PrimaryButton
import app.localcart.ui.components.SecondaryButton
import app.localcart.ui.components.Tone
import app.localcart.ui.components.TopBar
import app.localcart.ui.theme.AppColors
import app.localcart.ui.theme.LocalAppTypography
import app.localcart.util.formatPaise
import app.localcart.util.formatQuantity
import kotlin.math.roundToLong

@Composable
fun OrderScreens(
    container: AppContainer,
    order: OrderDto,
    runner: OrderActionRunner,
    navigator: Navigator,
) {
    val context = LocalContext.current
    val busy by runner.busy.collectAsState()
    val error by runner.error.collectAsState()
    // Saveable flags keep an open popup open across rotation.
    var showCancel by rememberSaveable { mutableStateOf(false) }
    var showRate by rememberSaveable { mutableStateOf(false) }
    var showPayChoice by rememberSaveable { mutableStateOf(false) }
    var showEditCart by rememberSaveable { mutableStateOf(false) }
    var showUpiId by rememberSaveable { mutableStateOf(false) }
    val orderId = order.id
    val customerView = order.isCustomerView

    Column(
        Modifier.fillMaxWidth()
            .background(AppColors.Surface)
            .navigationBarsPadding()
            .padding(horizontal = 20.dp, vertical = 10.dp)
    ) {
        // A local copy lets the delegated state smart-cast to non-null.
        val message = error
        if (message != null) {
            ErrorBanner(message = message, actionLabel = "Dismiss", onAction = runner::clearError)
            Spacer(Modifier.height(8.dp))
        }
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (customerView) {
                when (order.status) {
                    "draft" -> {
                        // busy holds the tag of the action in flight. Each button spins only for
                        // its own tag, for example "confirm" while the cart is being sent.
                        PrimaryButton("Send cart to shop", { runner.placeCart(orderId) }, Modifier.fillMaxWidth(), loading = busy == "confirm")
                        SecondaryButton("Edit cart", { showEditCart = true }, Modifier.fillMaxWidth())
                    }
                    "placed" -> {
                        SecondaryButton("Edit cart", { showEditCart = true }, Modifier.fillMaxWidth())
                    }
                    "billed" -> {
                        PrimaryButton("Accept bill", { showPayChoice = true }, Modifier.fillMaxWidth(), loading = busy == "accept")
                    }
                    "delivered" -> {
                        if (order.rating == null) {
                            PrimaryButton("Rate " + order.shop.name, { showRate = true }, Modifier.fillMaxWidth())
                        }
                    }
                }

                // Payment.
                if (order.paymentMethod == "upi" && order.paymentStatus == "pending" && order.status != "cancelled") {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        SecondaryButton(
                            "Pay with UPI",
                            { if (!openUpiApp(context, upiPaymentUri(order))) showUpiId = true },
                            Modifier.weight(1f),
                        )
                        // Customer self-reports once they have paid the shop.
                        PrimaryButton("I've paid", { runner.markPaid(orderId) }, Modifier.weight(1f), loading = busy == "paid")
                    }
                }

                if (order.status == "delivered" || order.status == "cancelled") {
                    SecondaryButton(
                        "Reorder these items",
                        { runner.reorder(orderId, order) { cartId -> navigator.openCart(cartId) } },
                        Modifier.fillMaxWidth(),
                    )
                }

                // Cancellation.
                if (setOf("draft", "placed", "billed", "accepted").contains(order.status)) {
                    // A draft has not reached the shop yet, so cancelling it only discards the
                    // cart.
                    val label = if (order.status == "draft") "Discard cart" else "Cancel order"
                    SecondaryButton(label, { showCancel = true }, Modifier.fillMaxWidth(), color = AppColors.Danger)
                }
            } else {
                when (order.status) {
                    "draft" -> Text(
                        "The customer is still editing this cart.",
                        color = AppColors.Muted,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    "placed" -> PrimaryButton("Prepare bill", { navigator.openBill(orderId) }, Modifier.fillMaxWidth())
                    "billed" -> Text(
                        "Waiting for the customer to accept your bill.",
                        color = AppColors.Muted,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }

                val actionLabel = nextActionLabel(order.status)
                if (actionLabel != null) {
                    // The !! relies on nextStatus being non-null whenever nextActionLabel returns
                    // a label for the same status.
                    val next = nextStatus(order.status)!!
                    PrimaryButton(actionLabel, { runner.advance(orderId, next) }, Modifier.fillMaxWidth(), loading = busy == "advance")
                }

                // Payment.
                if (order.paymentMethod != null && order.paymentStatus != "confirmed" && order.status != "cancelled" &&
                    (order.paymentStatus == "marked_paid" || order.paymentMethod == "cod" || order.status == "delivered")
                ) {
                    // Reached only when a method is chosen, payment is unconfirmed and the order
                    // is not cancelled. One of these must also hold: the customer marked it paid,
                    // it is cash, or it was delivered. So a UPI order the customer has not marked
                    // paid only shows this after delivery.
                    val label = if (order.paymentMethod == "cod") "Cash received" else "Confirm UPI payment received"
                    SecondaryButton(label, { runner.confirmPayment(orderId) }, Modifier.fillMaxWidth(), color = AppColors.Accent)
                }

                // Cancellation.
                if (setOf("placed", "billed", "accepted", "packed", "out_for_delivery").contains(order.status)) {
                    // The shop can cancel right up to delivery. The customer's list stops at
                    // accepted, plus draft, which discards the cart.
                    SecondaryButton("Cancel order", { showCancel = true }, Modifier.fillMaxWidth(), color = AppColors.Danger)
                }
            }
        }
    }

    // Popups
    if (showCancel) {
        // The dialog takes a shop-side flag, which is the inverse of the customer view.
        showReasonDialog(
            !customerView,
            { showCancel = false },
            { reason ->
                showCancel = false
                runner.cancel(orderId, reason)
            },
        )
    }
    if (showRate) {
        showShopNameDialog(
            order.shop.name,
            { showRate = false },
            { rating, note ->
                showRate = false
                runner.rate(orderId, rating, note)
            },
        )
    }
    if (showPayChoice) {
        showPaymentChoiceDialog(
            order.totalPaise,
            order.shop.upiId,
            { showPayChoice = false },
            { method ->
                showPayChoice = false
                // The UPI link is built from the order passed back after acceptance, not from the
                // order captured at composition.
                runner.acceptBill(container, orderId, method) { accepted ->
                    if (method == "upi" && !openUpiApp(context, upiPaymentUri(accepted))) showUpiId = true
                }
            },
        )
    }
    // If the shop has no UPI ID, the flag can stay set but no dialog appears.
    if (showUpiId && order.shop.upiId != null) {
        showUpiDialog(order.shop.upiId, order.totalPaise, context, { showUpiId = false })
    }
    // The sheet closes only from saveCart's success callback. On failure it stays open and shows
    // the same error as the banner.
    if (showEditCart) {
        showEditCartDialog(
            order,
            container.shops,
            busy == "edit",
            error,
            { showEditCart = false },
            { lines -> runner.saveCart(orderId, lines) { showEditCart = false } },
        )
    }
}

@Composable
fun OrderDetailScreen(container: AppContainer, orderId: String, navigator: Navigator) {
    // Keyed by order id so each order gets its own view model instead of reusing another order's.
    val viewModel: OrderViewModel = viewModel(key = "order-$orderId") { OrderViewModel(container, orderId) }
    val state by viewModel.state.collectAsState()
    // Starts from the stored order so a cached order renders at once instead of waiting for the
    // flow.
    val order by viewModel.order.collectAsState(initial = container.orders.store.orders.value[orderId])
    val context = LocalContext.current

    Column(
        Modifier.fillMaxSize()
            .background(AppColors.Surface)
            .statusBarsPadding()
    ) {
        TopBar(
            title = order?.let { "Order #" + it.code } ?: "Order",
            onBack = navigator::back,
            subtitle = order?.let { if (it.isCustomerView) it.shop.name else it.customer.name },
            actions = { order?.let { OrderTopBarActions(it, context, navigator) } },
        )
        val current = order
        // The spinner shows only when nothing is cached. A cached order stays on screen while it
        // refreshes.
        if (current == null && state.loading) {
            LoadingView()
        } else if (current == null) {
            // The retry reloads through the view model. With no error message a generic not-found
            // text is shown.
            ErrorView(state.error ?: "Order not found.", viewModel::load)
        } else {
            LazyColumn(Modifier.weight(1f), contentPadding = PaddingValues(16.dp)) {
                orderDetails(current, context)
            }
            OrderScreens(container, current, viewModel.runner, navigator)
        }
    }
}
