package app.localcart.chat2

import ai.drasafen.chat.message.Message
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ReceiptLong
import androidx.compose.material.icons.outlined.LocalShipping
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.localcart.data.api.OrderDto
import app.localcart.order.nextActionLabel
import app.localcart.order.nextStatus
import app.localcart.theme.Accent
import app.localcart.theme.AccentSoft
import app.localcart.theme.DangerRed
import app.localcart.theme.MutedColor
import app.localcart.theme.Primary
import app.localcart.theme.SecondarySoft
import app.localcart.theme.WarningText
import app.localcart.ui4.SecondaryButton
import app.localcart.ui4.StatusPill
import app.localcart.ui4.Tone
import app.localcart.ui4.showActionButton

// The pieces the order cards are made of: the header, the colours, and the action rows.

/** Which order card: the cart, the bill, or the order's status. */
enum class CardVariant { Cart, Bill, Status }

/** Colours of the cards' texts. */
object LcColors {
    val Danger = DangerRed
    val Success = Accent
    val WarningText = app.localcart.theme.WarningText
}

/** The card's top line: what it is and the order's code, with its state on the right. */
@Composable
fun CardHeader(variant: CardVariant?, kind: String, code: String, label: String, tone: Tone) {
    val (icon, background) = when (variant) {
        CardVariant.Bill -> Icons.AutoMirrored.Outlined.ReceiptLong to SecondarySoft
        CardVariant.Status -> Icons.Outlined.LocalShipping to AccentSoft
        else -> Icons.Outlined.ShoppingCart to MutedColor
    }
    Row(
        Modifier.fillMaxWidth().background(background).padding(start = 14.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, tint = Primary, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text("$kind #$code", Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
        StatusPill(label, tone)
    }
}

/** The shop's next steps, under the names the status card uses. */
object OrderSteps {
    fun nextStepLabel(status: String): String? = nextActionLabel(status)

    fun nextStep(status: String): String? = nextStatus(status)
}

/** One of the order's action rows (see OrderActionsContent for the kinds). */
@Composable
fun ActionRow(actions: BillActions, order: OrderDto, kind: Int) = OrderActionsContent(actions, order, kind).Render()

/** The customer's rate row on a delivered order. */
@Composable
fun ConfirmRow(order: OrderDto, actions: BillActions) = OrderActionsContent(order, actions).Render()

/** The shop's button that moves the order on to [next]; it spins while that is under way. */
@Composable
fun NextStepRow(actions: BillActions, order: OrderDto, label: String, next: String) {
    showActionButton(
        label,
        { actions.advance(order.id, next) },
        Modifier.fillMaxWidth(),
        loading = actions.pendingAction == "advance-" + order.id,
    )
}

/** The shop's button that confirms the customer's payment (cash, or UPI the customer marked paid). */
@Composable
fun PaymentConfirmRow(order: OrderDto, paymentMethod: String, actions: BillActions) {
    SecondaryButton(
        if (paymentMethod == "cod") "Cash received" else "Confirm UPI payment received",
        remember(actions, order) { OrderActionCallback(actions, order, 3) },
        Modifier.fillMaxWidth(),
        color = Accent,
    )
}

/** The message keys, under the name the chat's event collector uses. */
object OrderCards {
    fun messageKey(message: Message): String = app.localcart.chat2.messageKey(message)
}
