/*
 * Renders an order status card from status strings and the loaded order. The total and payment
 * rows are always drawn, while action rows appear only when an order is loaded. Customers and the
 * shop side get different sets of actions, which are gathered as composable lambdas and drawn
 * together at the end.
 */
package app.localcart.chat2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.chat.CardState
import app.localcart.util.formatPaise
import app.localcart.chat.StatusCardMessage
import app.localcart.data.api.OrderDto
import app.localcart.ui.OrderTimeline
import app.localcart.ui4.showKeyValueRow

/**
 * Body of an order status card: tracking steps or the cancellation reason,
 * the total, the payment state, the rating and the actions open to the viewer.
 */
@Composable
fun OrderStatusCard(
    status: String,
    cancellation: CardState,
    order: OrderDto?,
    message: StatusCardMessage,
    paymentMethod: String?,
    paymentStatus: String,
    isCustomer: Boolean,
    actions: BillActions,
) {
    // Prefer the rating stored on the order, else the locally held one.
    val rating = order?.rating ?: cancellation.rating

    if (status == "cancelled") {
        Text(
            "Cancelled: ${cancellation.reason ?: order?.cancelReason ?: "no reason given"}",
            color = LcColors.Danger,
            style = MaterialTheme.typography.bodyMedium,
        )
    } else {
        OrderTimeline(status)
    }

    Spacer(Modifier.height(10.dp))
    showKeyValueRow("Total", formatPaise(message.totalPaise))
    showKeyValueRow(
        label = "Payment",
        value = when {
            // Uses the same ordering as the bill card: a missing method first, then cash, then the
            // UPI states. Only a confirmed status gets the success colour, so cash not yet
            // received also shows as a warning.
            paymentMethod == null -> "Not chosen yet"
            paymentMethod == "cod" && paymentStatus == "confirmed" -> "Cash received"
            paymentMethod == "cod" -> "Cash on delivery"
            paymentStatus == "confirmed" -> "UPI payment received"
            paymentStatus == "marked_paid" -> "UPI paid, waiting for shop to confirm"
            else -> "UPI payment pending"
        },
        valueColor = when (paymentStatus) {
            "confirmed" -> LcColors.Success
            else -> LcColors.WarningText
        },
    )
    rating?.let { showKeyValueRow("Rating", "$it out of 5") }

    // Without an order the card ends after the summary rows, so no actions are offered.
    if (order == null) return

    // Rows are collected first so the spacer and column only appear when any apply.
    val actionRows = ArrayList<@Composable () -> Unit>()
    if (isCustomer) {
        if (paymentMethod == "upi" && paymentStatus == "pending" &&
            status != "cancelled"
        ) {
            actionRows.add { ActionRow(actions, order, 0) }
        }
        // The confirm row is offered only after delivery, and only while neither the order nor the
        // card state holds a rating.
        if (status == "delivered" && rating == null) {
            actionRows.add { ConfirmRow(order, actions) }
        }
        if (status in setOf(
                "draft", "placed", "billed", "accepted",
            )
        ) {
            actionRows.add { ActionRow(actions, order, 2) }
        }
    } else {
        // A non-null label is taken to mean that nextStep also returns a value; if it returns
        // null, the !! throws.
        OrderSteps.nextStepLabel(status)?.let { label ->
            val nextStep = OrderSteps.nextStep(status)!!
            actionRows.add { NextStepRow(actions, order, label, nextStep) }
        }
        // The shop is offered confirmation of an unconfirmed payment on an order that is not
        // cancelled. This happens once the customer marks UPI as paid, for any cash order, or
        // after delivery. For example, cod pending while packed qualifies, but upi pending while
        // packed does not.
        if (paymentMethod != null &&
            paymentStatus != "confirmed" && status != "cancelled" &&
            (paymentStatus == "marked_paid" ||
                paymentMethod == "cod" || status == "delivered")
        ) {
            actionRows.add { PaymentConfirmRow(order, paymentMethod, actions) }
        }
        if (status in setOf(
                "placed", "billed", "accepted",
                "packed", "out_for_delivery",
            )
        ) {
            actionRows.add { ActionRow(actions, order, 3) }
        }
    }

    if (actionRows.isNotEmpty()) {
        Spacer(Modifier.height(8.dp))
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Rows run in the order they were added, so the order of the checks above decides
            // their order on screen.
            actionRows.forEach { it() }
        }
    }
}
