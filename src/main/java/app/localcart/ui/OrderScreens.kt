/*
 * Builds the order-detail UI in Jetpack Compose: a detail screen, the action panel under it that
 * changes with viewer side and order status, and the popups those actions open. OrderDetailScreen
 * reads the order and the load state from a per-order view model, then hands the order and the
 * view model's runner to OrderScreens. Panel buttons either call the runner directly or set a
 * saveable flag that shows a popup. The cancel, rate and payment popups clear their flag before
 * calling the runner, while the edit sheet stays open until saveCart invokes its callback. Money
 * is kept as integer paise and is formatted only for display.
 */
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
import app.localcart.repository2.LocalCartRepository2 as ShopRepository
import app.localcart.data.api.CatalogItemDto
import app.localcart.data.api.OrderDto
import app.di.AppContainer
import app.localcart.ui5.NavRouter as Navigator
import app.localcart.order.nextActionLabel
import app.localcart.order.nextStatus
import app.localcart.order.orderSteps
import app.localcart.order.statusLabel
import app.localcart.ui4.ErrorBanner
import app.localcart.ui4.ErrorView
import app.localcart.ui4.HairlineDivider
import app.localcart.ui4.LoadingIndicator as LoadingView
import app.localcart.ui4.showActionButton as PrimaryButton
import app.localcart.ui4.SecondaryButton
import app.localcart.ui4.Tone
import app.localcart.ui4.TopBar
import app.localcart.theme.AppColors
import app.localcart.theme.LocalAppTypography
import app.localcart.util.formatPaise
import app.localcart.util.formatQuantity
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.roundToLong

// =========================================================================
// Order actions: contextual buttons + popup sub-screens
// =========================================================================

@Composable
fun showReasonDialog(
    shopSide: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // The reason list depends on who is cancelling, so the shop and the customer each see reasons
    // that make sense from their side.
    val reasons = if (shopSide) {
        listOf("Items not available", "Can't deliver right now", "Shop is closing", "Customer not reachable")
    } else {
        listOf("Ordered by mistake", "Taking too long", "Prices changed", "Found it elsewhere")
    }
    // Starts with no choice. Because the value is saveable, a picked reason survives rotation
    // while the dialog is open.
    val selected = rememberSaveable { mutableStateOf<String?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { selected.value?.let(onConfirm) }, enabled = selected.value != null) {
                // The button stays disabled while nothing is selected, and the let call also skips
                // onConfirm on null, so onConfirm only ever gets one of the listed reasons.
                Text("Confirm")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Back") }
        },
        title = { Text("Choose a reason") },
        text = {
            Column {
                Text(if (shopSide) "Tell the customer why" else "Tell the shop why")
                // The whole row and its radio button both write the same selection, so tapping the
                // label text works the same as tapping the circle.
                reasons.forEach { reason ->
                    Row(
                        Modifier.fillMaxWidth().clickable { selected.value = reason },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = selected.value == reason, onClick = { selected.value = reason })
                        Text(reason)
                    }
                }
            }
        },
    )
}

// =========================================================================
// Edit cart: qty -/+, remove, transparent totals
// =========================================================================

// Bottom sheet for the customer's "edit placed cart" flow.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showEditCartDialog(
    order: OrderDto,
    shops: ShopRepository,
    saving: Boolean,
    error: String?,
    onDismiss: () -> Unit,
    onSave: (List<EditLine>) -> Unit,
) {
    // With skipPartiallyExpanded the sheet opens straight to full height and has no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Rebuilt whenever the server sends a new revision of the cart.
    val lines = remember(order.id, order.cartRev) {
        // The spread operator copies the order's items into an observable list that the sheet can
        // edit in place. The list is keyed on order.id and order.cartRev, so a new cart revision
        // from the server replaces any local edits that were not saved.
        mutableStateListOf(
            *order.items.map {
                EditLine(it.id, it.catalogItemId, it.name, it.unit, it.quantity, it.unitPricePaise, it.requestedText)
            }.toTypedArray()
        )
    }
    // These flags and the query survive rotation. The fetched catalog and its error are only
    // remembered, so they are lost on recreation and fetched again.
    val addingItem = rememberSaveable { mutableStateOf(false) }
    val query = rememberSaveable { mutableStateOf("") }
    val catalog = remember { mutableStateOf<List<CatalogItemDto>?>(null) }
    val catalogError = remember { mutableStateOf<String?>(null) }

    // The effect is keyed on the adding flag. It runs when the picker opens and fetches only while
    // the catalog is still null, so closing and reopening the picker reuses the first list that
    // loaded.
    LaunchedEffect(addingItem.value) {
        if (addingItem.value && catalog.value == null) {
            try {
                catalog.value = shops.catalog(order.shop.id)
                catalogError.value = null
            } catch (e: CancellationException) {
                // The cancellation is rethrown so that leaving composition or a key change stops
                // the fetch normally. Otherwise it would be caught below and shown as a catalog
                // error.
                throw e
            } catch (e: Exception) {
                // A failed fetch keeps catalog at null, so the next time the picker opens the
                // fetch is tried again.
                catalogError.value = e.message
            }
        }
    }

    // Lines the shop has not priced yet count as zero.
    var totalPaise = 0
    for (line in lines) {
        val price = line.unitPricePaise
        // The total is recomputed on every recomposition from the current lines. For example,
        // quantity 1.5 at 3333 paise gives 4999.5, which roundToLong rounds to 5000.
        totalPaise += if (price != null) (line.quantity * price).roundToLong().toInt() else 0
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = AppColors.Surface,
    ) {
        // The mutable holders are passed as they are, so changes the sheet makes to lines, query
        // or the adding flag recompose this function and update totalPaise.
        EditCartSheet(order, lines, addingItem, query, error, onSave, saving, catalogError, catalog, totalPaise)
    }
}

// =========================================================================
// Supporting UI
// =========================================================================

@Composable
fun BillLines(lines: List<LedgerLine>, modifier: Modifier = Modifier) {
    // Each line gets a name and detail column on the left and an amount on the right. Unavailable
    // lines are struck through and drawn in the disabled colour.
    Column(modifier) {
        for (line in lines) {
            Row(Modifier.fillMaxWidth().padding(vertical = 5.dp)) {
                Column(Modifier.weight(1f)) {
                    val price = line.unitPricePaise
                    Text(
                        line.name,
                        color = if (line.available) AppColors.Ink else AppColors.Disabled,
                        textDecoration = if (!line.available) TextDecoration.LineThrough else null,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    val detail = StringBuilder()
                    detail.append(formatQuantity(line.quantity, line.unit))
                    // A negative price is treated the same as a missing one, so neither shows an "
                    // at" price.
                    if (price != null && price >= 0) {
                        detail.append(" at " + formatPaise(price))
                    }
                    Text(
                        detail.toString(),
                        style = LocalAppTypography.current.figures.copy(color = AppColors.Muted),
                    )
                }
                Spacer(Modifier.width(12.dp))
                val price = line.unitPricePaise
                // Unavailable wins over pricing. An unavailable line reads "Not available" even if
                // it has a price. Available lines show line.totalPaise, and are not recomputed
                // from quantity and price here.
                val amount = if (!line.available) {
                    "Not available"
                } else if (price != null && price >= 0) {
                    formatPaise(line.totalPaise)
                } else {
                    "Shop to price"
                }
                // The elvis operator turns a null price into -1, so unpriced lines fail the
                // non-negative test and fall back to the label style.
                val style = if (line.available && (price ?: -1) >= 0) {
                    LocalAppTypography.current.figures
                } else {
                    MaterialTheme.typography.labelMedium
                }
                // Colours match the three amount cases: Danger for unavailable, Muted for "Shop to
                // price", and Ink for a priced amount.
                val color = if (!line.available) {
                    AppColors.Danger
                } else if ((price ?: -1) < 0) {
                    AppColors.Muted
                } else {
                    AppColors.Ink
                }
                Text(amount, color = color, style = style)
            }
        }
    }
}

/**
 * Fallback shown when no app can take the UPI link. It shows the amount and the ID, and can copy
 * the ID so the customer can pay by hand.
 */
@Composable
fun showUpiDialog(
    upiId: String,
    amountPaise: Int,
    context: Context,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                val clipboard = context.getSystemService(ClipboardManager::class.java)
                clipboard?.setPrimaryClip(ClipData.newPlainText("UPI ID", upiId))
                onDismiss()
            }) {
                // The clipboard service lookup can return null. Then the copy is skipped, and the
                // dialog still closes.
                Text("Copy UPI ID")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Close") }
        },
        title = { Text("Pay by UPI") },
        text = { Text("Send ${formatPaise(amountPaise)} to $upiId using any UPI app.") },
    )
}

/**
 * Action panel for one order. It shows a different set of buttons to the customer and to the shop,
 * and it owns the popup flags.
 */
@Composable
fun OrderScreens(
    container: AppContainer,
    order: OrderDto,
    runner: OrderActionRunner,
    navigator: Navigator,
) {
    val context = LocalContext.current
    // busy holds the name of the action in progress. Each button compares it to its own name, such
    // as "confirm", "accept" or "paid", to show its own spinner.
    val busy by runner.busy.collectAsState()
    val error by runner.error.collectAsState()
    // Each popup has its own saveable flag, so an open dialog comes back after rotation.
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
        val message = error
        if (message != null) {
            // Errors from the runner are shown above the buttons until they are dismissed through
            // clearError.
            ErrorBanner(message = message, actionLabel = "Dismiss", onAction = runner::clearError)
            Spacer(Modifier.height(8.dp))
        }
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (customerView) {
                when (order.status) {
                    "draft" -> {
                        // "Send cart to shop" calls the runner at once. "Edit cart" only opens the
                        // sheet, and the sheet saves through saveCart.
                        PrimaryButton("Send cart to shop", { runner.placeCart(orderId) }, Modifier.fillMaxWidth(), loading = busy == "confirm")
                        SecondaryButton("Edit cart", { showEditCart = true }, Modifier.fillMaxWidth())
                    }
                    "placed" -> {
                        SecondaryButton("Edit cart", { showEditCart = true }, Modifier.fillMaxWidth())
                    }
                    "billed" -> {
                        // Accepting a bill does not call the runner here. It opens the payment
                        // choice first, and acceptBill runs once a method is picked.
                        PrimaryButton("Accept bill", { showPayChoice = true }, Modifier.fillMaxWidth(), loading = busy == "accept")
                    }
                    "delivered" -> {
                        // The rate button disappears once the order has a rating.
                        if (order.rating == null) {
                            PrimaryButton("Rate " + order.shop.name, { showRate = true }, Modifier.fillMaxWidth())
                        }
                    }
                }

                // Payment.
                if (order.paymentMethod == "upi" && order.paymentStatus == "pending" && order.status != "cancelled") {
                    // If no app can handle the UPI link, the manual UPI ID dialog is shown
                    // instead.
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

                // Reorder is offered only for finished orders. The runner is given a callback that
                // opens the cart it creates.
                if (order.status == "delivered" || order.status == "cancelled") {
                    SecondaryButton(
                        "Reorder these items",
                        { runner.reorder(orderId, order) { cartId -> navigator.openCart(cartId) } },
                        Modifier.fillMaxWidth(),
                    )
                }

                // Cancellation.
                if (setOf("draft", "placed", "billed", "accepted").contains(order.status)) {
                    // The customer can cancel up to "accepted". For a draft the same action is
                    // labelled "Discard cart".
                    val label = if (order.status == "draft") "Discard cart" else "Cancel order"
                    SecondaryButton(label, { showCancel = true }, Modifier.fillMaxWidth(), color = AppColors.Danger)
                }
            } else {
                // For "draft" and "billed" the shop can only wait, so an explanation is shown
                // instead of a button.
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
                    // The force unwrap relies on nextStatus returning a value for every status
                    // that nextActionLabel gives a label for.
                    val next = nextStatus(order.status)!!
                    PrimaryButton(actionLabel, { runner.advance(orderId, next) }, Modifier.fillMaxWidth(), loading = busy == "advance")
                }

                // Payment.
                if (order.paymentMethod != null && order.paymentStatus != "confirmed" && order.status != "cancelled" &&
                    (order.paymentStatus == "marked_paid" || order.paymentMethod == "cod" || order.status == "delivered")
                ) {
                    // The shop's confirm button appears when a method is set, payment is not yet
                    // confirmed and the order is not cancelled, and also one of these holds: the
                    // customer marked it paid, it is cash on delivery, or it is delivered. For
                    // example, UPI that is still pending on a delivered order shows "Confirm UPI
                    // payment received".
                    val label = if (order.paymentMethod == "cod") "Cash received" else "Confirm UPI payment received"
                    SecondaryButton(label, { runner.confirmPayment(orderId) }, Modifier.fillMaxWidth(), color = AppColors.Accent)
                }

                // Cancellation.
                if (setOf("placed", "billed", "accepted", "packed", "out_for_delivery").contains(order.status)) {
                    // The shop can cancel at any stage up to "out_for_delivery", later than the
                    // customer can.
                    SecondaryButton("Cancel order", { showCancel = true }, Modifier.fillMaxWidth(), color = AppColors.Danger)
                }
            }
        }
    }

    // Popups
    if (showCancel) {
        // The first argument picks the shop's reasons when the viewer is not the customer.
        showReasonDialog(
            !customerView,
            { showCancel = false },
            { reason ->
                showCancel = false
                // The flag is cleared before the runner is called, so the dialog closes without
                // waiting for the cancel to finish.
                runner.cancel(orderId, reason)
            },
        )
    }
    if (showRate) {
        // Despite its name, this dialog collects a star rating and a note for the shop.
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
        // The flag is cleared before acceptBill runs. The callback gets the accepted order and
        // builds the UPI link from that order, not from the one currently shown.
        showPaymentChoiceDialog(
            order.totalPaise,
            order.shop.upiId,
            { showPayChoice = false },
            { method ->
                showPayChoice = false
                runner.acceptBill(container, orderId, method) { accepted ->
                    if (method == "upi" && !openUpiApp(context, upiPaymentUri(accepted))) showUpiId = true
                }
            },
        )
    }
    // The flag alone is not enough. The dialog shows only when the shop has a UPI ID, so a failed
    // UPI launch at a shop without an ID shows nothing.
    if (showUpiId && order.shop.upiId != null) {
        showUpiDialog(order.shop.upiId, order.totalPaise, context, { showUpiId = false })
    }
    if (showEditCart) {
        // Unlike the other popups, the sheet stays open while saving and on error. It closes only
        // when saveCart invokes the callback it is given.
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
    // The key includes the order ID, so each order gets its own view model and opening another
    // order does not reuse this one's state.
    val viewModel: OrderViewModel = viewModel(key = "order-$orderId") { OrderViewModel(container, orderId) }
    val state by viewModel.state.collectAsState()
    // The initial value comes from the shared orders cache, so a known order shows at once before
    // the flow emits.
    val order by viewModel.order.collectAsState(initial = container.orders.orders.value[orderId])
    val context = LocalContext.current

    Column(
        Modifier.fillMaxSize()
            .background(AppColors.Surface)
            .statusBarsPadding()
    ) {
        // The title falls back to "Order" until data arrives. The subtitle names the other party:
        // the shop for the customer, the customer for the shop.
        TopBar(
            title = order?.let { "Order #" + it.code } ?: "Order",
            onBack = navigator::back,
            subtitle = order?.let { if (it.isCustomerView) it.shop.name else it.customer.name },
            actions = { order?.let { OrderTopBarActions(it, context, navigator) } },
        )
        val current = order
        // The spinner shows only while there is no order to display. A cached order is shown even
        // while a reload is running.
        if (current == null && state.loading) {
            LoadingView()
        } else if (current == null) {
            // With no order and no load in progress, the error view offers load as a retry, and
            // uses a default message if state.error is null.
            ErrorView(state.error ?: "Order not found.", viewModel::load)
        } else {
            LazyColumn(Modifier.weight(1f), contentPadding = PaddingValues(16.dp)) {
                orderDetails(current, context)
            }
            // The action panel sits under the weighted list, so it stays pinned at the bottom
            // while the details scroll.
            OrderScreens(container, current, viewModel.runner, navigator)
        }
    }
}

@Composable
fun StatusSegments(status: String, modifier: Modifier = Modifier) {
    // The steps list has no "draft", so indexOf gives -1 for a draft and every segment stays grey.
    val steps = listOf("placed", "billed", "accepted", "packed", "out_for_delivery", "delivered")
    val current = steps.indexOf(status)
    Row(modifier.fillMaxWidth().height(4.dp), horizontalArrangement = Arrangement.spacedBy(3.dp)) {
        steps.forEachIndexed { index, _ ->
            val target = if (status == "cancelled") {
                AppColors.Danger.copy(alpha = 0.55f)
            } else if (index <= current) {
                AppColors.Accent
            } else {
                AppColors.Line
            }
            // Segments fill in one after another.
            val color by animateColorAsState(target, tween(500, delayMillis = index * 60), label = "segment")
            Box(
                Modifier.weight(1f)
                    .fillMaxHeight()
                    .clip(CircleShape)
                    .background(color)
            )
        }
    }
}

@Composable
fun showPaymentChoiceDialog(
    totalPaise: Int,
    upiId: String?,
    onDismiss: () -> Unit,
    onChoose: (String) -> Unit,
) {
    // UPI is preselected only when the shop has a UPI ID, otherwise cash on delivery is. The
    // saveable value keeps the user's choice after the first composition.
    val method = rememberSaveable { mutableStateOf(if (upiId != null) "upi" else "cod") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onChoose(method.value) }) { Text("Continue") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text("Pay ${formatPaise(totalPaise)}") },
        text = {
            Column {
                // The UPI option is disabled when the shop has no ID, and its subtitle then says
                // why.
                PaymentOption(
                    "UPI",
                    upiId ?: "This shop hasn't added a UPI ID",
                    method.value == "upi",
                    upiId != null,
                ) { method.value = "upi" }
                PaymentOption(
                    "Cash on delivery",
                    "Pay when your order arrives",
                    method.value == "cod",
                    true,
                ) { method.value = "cod" }
            }
        },
    )
}

@Composable
fun PaymentOption(
    title: String,
    subtitle: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The row's click handler uses the same enabled flag as the radio button, so a disabled option
    // can't be chosen by tapping its text.
    Row(
        Modifier.fillMaxWidth()
            .clip(MaterialTheme.shapes.small)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = onClick,
            enabled = enabled,
            colors = RadioButtonDefaults.colors(selectedColor = AppColors.Accent),
        )
        Column {
            Text(
                title,
                color = if (enabled) AppColors.Ink else AppColors.Disabled,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
fun showShopNameDialog(
    shopName: String,
    onDismiss: () -> Unit,
    onSubmit: (Int, String) -> Unit,
) {
    // A rating of 0 means no stars are chosen yet, and Submit stays disabled until it rises above
    // 0.
    val rating = rememberSaveable { mutableIntStateOf(0) }
    val note = rememberSaveable { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onSubmit(rating.intValue, note.value) }, enabled = rating.intValue > 0) {
                Text("Submit")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text("Rate $shopName") },
        text = { RatingFields(note, rating) },
    )
}

@Composable
fun OrderTimeline(status: String, modifier: Modifier = Modifier) {
    // A status missing from orderSteps gives -1. No step is then done or current, and the whole
    // track shows as pending.
    val steps = orderSteps
    val current = steps.indexOf(status)
    val transition = rememberInfiniteTransition(label = "track")
    // One shared pulse scales between 1 and 1.45 and back every 950 ms. Only the halo of the
    // current step reads it.
    val pulse = transition.animateFloat(
        1f,
        1.45f,
        infiniteRepeatable(tween(950, easing = FastOutSlowInEasing), repeatMode = RepeatMode.Reverse),
        label = "track-pulse",
    )
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        steps.forEachIndexed { index, step ->
            val done = current >= 0 && index < current
            val isCurrent = index == current
            val reached = done || isCurrent
            val dot by animateColorAsState(if (reached) AppColors.Accent else AppColors.Pending, tween(450), label = "dot")
            val ring by animateColorAsState(if (reached) AppColors.Accent else AppColors.Ring, tween(450), label = "ring")
            // The left connector lights up once its own step is reached. The right one lights up
            // only when the step is done, so the line from the current step to the next stays
            // grey.
            val left by animateColorAsState(
                if (index == 0) Color.Transparent else if (reached) AppColors.Accent else AppColors.Line,
                tween(550),
                label = "left",
            )
            val right by animateColorAsState(
                if (index == steps.lastIndex) Color.Transparent else if (done) AppColors.Accent else AppColors.Line,
                tween(550),
                label = "right",
            )
            Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f).height(2.dp).background(left))
                    Box(Modifier.size(24.dp), contentAlignment = Alignment.Center) {
                        // Pulsing halo behind the step that is in progress.
                        if (isCurrent && step != "delivered") {
                            Box(
                                Modifier.size(24.dp)
                                    .graphicsLayer {
                                        scaleX = pulse.value
                                        scaleY = pulse.value
                                    }
                                    .clip(CircleShape)
                                    .background(AppColors.Accent.copy(alpha = 0.28f))
                            )
                        }
                        Box(
                            Modifier.size(24.dp)
                                .clip(CircleShape)
                                .background(dot)
                                .border(1.dp, ring, CircleShape)
                                .semantics {
                                    // Screen readers hear the step name with "done" or "current"
                                    // added, because the check icon has no description of its own.
                                    contentDescription = if (done) "$step done" else if (isCurrent) "$step current" else step
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            // Steps that are not done show their number, counted from 1. Done
                            // steps, and a current "delivered" step, show a check. With current at
                            // 2, steps 1 and 2 show checks and step 3 shows its number.
                            if (!done && (!isCurrent || step != "delivered")) {
                                Text(
                                    (index + 1).toString(),
                                    color = if (isCurrent) AppColors.Surface else AppColors.Muted,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            } else {
                                Icon(
                                    Icons.Outlined.Check,
                                    contentDescription = null,
                                    modifier = Modifier.size(14.dp),
                                    tint = AppColors.Surface,
                                )
                            }
                        }
                    }
                    Box(Modifier.weight(1f).height(2.dp).background(right))
                }
                Spacer(Modifier.height(4.dp))
                Text(
                    statusLabel(step),
                    color = if (isCurrent) AppColors.Ink else AppColors.Muted,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

@Composable
fun TotalRow(label: String, amountPaise: Int, modifier: Modifier = Modifier, emphasize: Boolean = true) {
    Column(modifier) {
        // A hairline sits above each total to separate it from the lines above. emphasize picks
        // the stronger amount style.
        HairlineDivider()
        Row(
            Modifier.fillMaxWidth().padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
            Text(
                formatPaise(amountPaise),
                style = if (emphasize) LocalAppTypography.current.amountStrong else LocalAppTypography.current.amount,
            )
        }
    }
}

fun openUpiApp(context: Context, uri: String): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    // Checking resolveActivity first returns false when no app can handle the link, so the caller
    // can show the manual UPI dialog.
    if (intent.resolveActivity(context.packageManager) != null) {
        return try {
            // The chooser lets the user pick a UPI app. FLAG_ACTIVITY_NEW_TASK lets this start
            // from a context that is not an Activity.
            context.startActivity(Intent.createChooser(intent, "Pay with").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            // A launch that still fails also returns false, so it takes the same fallback as
            // having no app.
            false
        }
    }
    return false
}

/**
 * Only these statuses get their own tone. Every other status, unknown ones included, falls to the
 * else branch and gets Positive.
 */
fun statusTone(status: String): Tone = when (status) {
    "billed", "placed" -> Tone.Strong
    "delivered" -> Tone.Positive
    "draft" -> Tone.Neutral
    "cancelled" -> Tone.Negative
    else -> Tone.Positive
}
