/*
 * Renders the chat cards for an order (bill, cart and status) and the screen where a bill is
 * prepared. Each card picks the order status from the fetched order first, then from the card
 * state, then from a fixed default. It turns that status into a label and tone and hands them to
 * cardFrame, which draws the shared clickable frame and header. BillScreen gets a view model tied
 * to one order id and reads its state flow. It shows loading, an error, a notice that the order
 * can't be billed, or the bill editor with a live total. messageKey gives chat messages keys whose
 * prefix tells client ids and message ids apart.
 */
package app.localcart.chat2

import ai.drasafen.chat.message.Message
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.localcart.chat.BillCardMessage
import app.localcart.chat.CartCardMessage
import app.localcart.chat.StatusCardMessage
import app.localcart.data.api.OrderDto
import app.chat.CardState
import app.localcart.ui4.BodyText
import app.localcart.ui4.ErrorView
import app.localcart.ui4.LoadingIndicator as LoadingView
import app.localcart.ui4.showActionButton as PrimaryButton
import app.localcart.ui4.Tone
import app.localcart.ui4.TopBar
import app.localcart.ui5.NavRouter as Navigator
import app.localcart.ui.LedgerLine
import app.localcart.ui.TotalRow
import app.localcart.ui.statusTone as tone
import app.di.AppContainer
import app.localcart.order.statusLabel
import app.localcart.theme.CardBackground
import app.localcart.theme.CardBorder
import app.localcart.theme.AppBackground as ScreenBackground
import app.localcart.ui.ViewModelFactory2
import app.localcart.ui3.CartCardContent
import app.localcart.util.parseRupees
import kotlin.math.roundToLong

/**
 * Draws a bill card; with no order and no card status it is treated as "billed". A merchant then
 * sees "Review" and the customer sees "Sent". Any status other than "cancelled" or "billed" is
 * shown as "Accepted" with the positive tone.
 */
@Composable
fun renderBillCard(
    message: BillCardMessage, card: CardState, dto: OrderDto?,
    isMerchant: Boolean, actions: BillActions
) {
    val status = dto?.status ?: card.status ?: "billed"
    val (stateLabel, tone) = when (status) {
        "cancelled" -> "Cancelled" to Tone.Negative
        "billed" -> (if (isMerchant) "Review" else "Sent") to Tone.Strong
        else -> "Accepted" to Tone.Positive
    }
    cardFrame("Bill", message.code, stateLabel, tone, { actions.onOpenOrder(message) }, CardVariant.Bill,
        card = { BillCardContent(message, status, card, dto, isMerchant, actions) })
}

/** Screen where the bill for an order is prepared and sent. */
@Composable
fun BillScreen(repository: AppContainer, orderId: String, navigator: Navigator) {
    // The key includes the order id, so each order gets its own view model instance. The factory's
    // result is cast to BillViewModel.
    val billViewModel: BillViewModel = viewModel(
        key = "bill-$orderId",
        factory = viewModelFactory { initializer { ViewModelFactory2(repository, orderId, 1)(this) as BillViewModel } }
    )
    val state by billViewModel.state.collectAsState()
    // The extra amount and the note are kept as raw text in saveable state, so typed input
    // survives recreation. They are parsed only when the total is built and when the bill is sent.
    val extraAmount = rememberSaveable { mutableStateOf("") }
    val note = rememberSaveable { mutableStateOf("") }
    val order = state.order
    Column(
        Modifier.fillMaxSize().background(ScreenBackground).statusBarsPadding().navigationBarsPadding().imePadding()
    ) {
        val title = order?.let { "Bill for #${it.code}" } ?: "Prepare bill"
        TopBar(title, navigator::back, order?.customer?.name)
        if (state.loading) {
            LoadingView()
        } else if (state.error != null) {
            ErrorView(state.error!!, billViewModel::load, null)
        } else if (order != null && order.status != "placed") {
            val text = if (order.status == "draft") {
                "The customer hasn't sent this cart yet."
            } else {
                "This cart is already ${statusLabel(order.status).lowercase()}."
            }
            BodyText(text, Modifier.padding(20.dp))
        } else if (order != null) {
            // Sum of the available lines in paise, each priced as price * quantity (a quantity may
            // be fractional, e.g. 1.5 kg).
            val itemsTotal = state.lines.filter { it.available }.sumOf { line ->
                val quantity = line.quantity.toDoubleOrNull() ?: 0.0
                // An unparseable price also counts as 0. Each product is rounded to the nearest
                // whole value before the lines are summed.
                val price = parseRupees(line.price) ?: 0
                (price * quantity).roundToLong().toInt()
            }
            // An extra amount that can't be parsed adds 0 to the total.
            val extra = parseRupees(extraAmount.value) ?: 0
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                billItems(state, billViewModel, extraAmount, note)
            }
            Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp)) {
                // The total is for display only. Sending passes the raw extra and note text to the
                // view model, which does its own parsing.
                TotalRow("Bill total", itemsTotal + extra)
                state.sendError?.let {
                    Spacer(Modifier.height(8.dp))
                    BodyText(it)
                }
                Spacer(Modifier.height(10.dp))
                PrimaryButton(
                    "Send bill",
                    onClick = { billViewModel.send(extraAmount.value, note.value) { navigator.back() } },
                    modifier = Modifier.fillMaxWidth(),
                    loading = state.sending
                )
            }
        }
    }
}

/** Order-draft / cart card. */
@Composable
fun renderCartCard(
    message: CartCardMessage, card: CardState, dto: OrderDto?,
    isMerchant: Boolean, actions: BillActions
) {
    val status = dto?.status ?: card.status ?: "draft"
    // The order holds a newer cart revision than this message, so its items are shown instead.
    val superseded = dto != null && dto.cartRev > message.rev && listOf("draft", "placed").contains(status)
    val lines: List<LedgerLine> = if (superseded) dto!!.items.map {
        LedgerLine(it.name, it.quantity, it.unit, it.unitPricePaise, it.lineTotalPaise, it.available, it.catalogItemId != null)
    } else message.items.map {
        // A negative unit price in the message becomes null, meaning no price has been set. Order
        // items pass their price through unchanged.
        LedgerLine(it.name, it.quantity, it.unit, if (it.unitPricePaise >= 0) it.unitPricePaise else null,
            it.lineTotalPaise, it.available, it.hasCatalogRef)
    }
    val subtotal = if (superseded) dto!!.subtotalPaise else message.subtotalPaise
    // Available lines that have no unit price yet.
    val unpricedCount = lines.count { it.available && (it.unitPricePaise ?: -1) < 0 }
    // Any status other than draft, placed or cancelled is labelled "Billed".
    val stateLabel = when (status) {
        "draft" -> "Draft"
        "placed" -> "Sent to shop"
        "cancelled" -> "Cancelled"
        else -> "Billed"
    }
    // Cancelled gets the negative tone, draft the neutral tone, and every other status the
    // positive tone. CartCardContent returns a composable, which is invoked at once inside the
    // card slot.
    cardFrame("Cart", message.code, stateLabel,
        when (status) { "cancelled" -> Tone.Negative; "draft" -> Tone.Neutral; else -> Tone.Positive },
        { actions.onOpenOrder(message) },
        card = { CartCardContent(message, lines, subtotal, unpricedCount, status, card, dto, isMerchant, actions)() })
}

/** Shared card frame: a clickable surface holding the card's header and content. */
@Composable
fun cardFrame(
    kind: String, code: String, stateLabel: String, tone: Tone,
    onOpen: () -> Unit,
    variant: CardVariant? = CardVariant.Cart,
    card: @Composable () -> Unit
) {
    // The whole card is one click target, and "Open order" is its accessibility label. The content
    // slot sits below the header with its own padding.
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClickLabel = "Open order", onClick = onOpen),
        shape = MaterialTheme.shapes.large,
        color = CardBackground,
        shadowElevation = 1.dp,
        border = BorderStroke(1.dp, CardBorder)
    ) {
        Column {
            CardHeader(variant, kind, code, stateLabel, tone)
            Column(Modifier.padding(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 14.dp)) { card() }
        }
    }
}

/** Order-status card. */
@Composable
fun renderStatusCard(
    message: StatusCardMessage, card: CardState, dto: OrderDto?,
    isMerchant: Boolean, actions: BillActions
) {
    // With no order data the status falls back to "accepted" and the payment status to "pending".
    // A blank payment method on the message becomes null, so the order's method or none is used.
    val status = dto?.status ?: card.status ?: "accepted"
    val payment = dto?.paymentStatus ?: card.paymentStatus ?: "pending"
    val payMethod = dto?.paymentMethod ?: message.paymentMethod.ifBlank { null }
    val stateLabel = statusLabel(status)
    // The tone comes from the shared statusTone helper rather than a local mapping.
    cardFrame("Order", message.code, stateLabel, tone(status), { actions.onOpenOrder(message) }, CardVariant.Status,
        card = { OrderStatusCard(status, card, dto, message, payMethod, payment, isMerchant, actions) })
}

/** Key for a chat message: its client id when set, else its message id. */
fun messageKey(message: Message): String {
    // A positive client id takes precedence over the message id. The "c" and "m" prefixes keep the
    // two id spaces from colliding, so clientId 7 gives "c7", while clientId 0 with messageId 7
    // gives "m7".
    if (message.clientId > 0) {
        return "c${message.clientId}"
    }
    return "m${message.messageId}"
}
