/*
 * Renders the body of a bill card in a chat. It shows the item ledger, an optional delivery fee,
 * the total and the note, then a footer that depends on status and on whether an order is loaded.
 * For a billed order, the customer gets accept and decline controls and anyone else gets a waiting
 * line. A cancelled bill shows its reason, and any other status shows a payment label. With no
 * order, nothing after the cancellation text is drawn.
 */
package app.localcart.chat2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.chat.CardState
import app.localcart.util.formatPaise
import app.localcart.chat.BillCardMessage
import app.localcart.data.api.OrderDto
import app.localcart.ui.LedgerLine
import app.localcart.ui.TotalRow as showAmountRow
import app.localcart.ui.BillLines as showItemList
import app.localcart.ui4.showActionButton
import app.localcart.ui4.showKeyValueRow
import app.localcart.ui4.showTagButton

@Composable
fun BillCardContent(
    bill: BillCardMessage,
    status: String,
    cancellation: CardState,
    order: OrderDto?,
    isCustomer: Boolean,
    actions: BillActions,
) {
    // Itemised ledger, delivery fee, total and note.
    showItemList(bill.items.map { item ->
        LedgerLine(
            name = item.name,
            quantity = item.quantity,
            unit = item.unit,
            unitPricePaise = item.unitPricePaise.takeIf { it >= 0 },
            totalPaise = item.lineTotalPaise,
            available = item.available,
            matched = item.matched,
        )
    })
    // A fee of zero or below counts as no fee, and the row is left out.
    if (bill.deliveryFeePaise > 0) {
        showKeyValueRow("Delivery", formatPaise(bill.deliveryFeePaise))
    }
    showAmountRow("Total", bill.totalPaise)
    if (bill.note.isNotBlank()) {
        Text(
            "Note: ${bill.note}",
            modifier = Modifier.padding(top = 6.dp),
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    if (status == "cancelled") {
        // The reason comes from the card state first, then from the order, and falls back to the
        // plain word, so this line appears even when no order is loaded.
        Text(
            cancellation.reason ?: order?.cancelReason ?: "Cancelled",
            color = LcColors.Danger,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    if (order != null) {
        if (status == "billed") {
            Spacer(Modifier.height(10.dp))
            if (isCustomer) {
                // The callback is remembered with actions and order as keys, so the same instance
                // survives recompositions until either changes. The button shows loading while the
                // actions label equals accept- plus the order id, for example accept-42 for id 42.
                showActionButton(
                    text = "Accept and pay",
                    onClick = remember(actions, order) {
                        OrderActionCallback(
                            actions,
                            order,
                            1,
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    loading = actions.label == "accept-${order.id}",
                )
                showTagButton(
                    text = "Decline bill",
                    onClick = remember(actions, order) {
                        OrderActionCallback(
                            actions,
                            order,
                            2,
                        )
                    },
                    color = LcColors.Danger,
                )
            } else {
                Text("Waiting for the customer to accept.", style = MaterialTheme.typography.bodySmall)
            }
        } else if (status != "cancelled") {
            val pm = order.paymentMethod
            val ps = order.paymentStatus
            // Checks run top to bottom, so a missing method wins over any status and cash is
            // decided before any UPI state. For example, cod with marked_paid reads Cash on
            // delivery, and any other method with confirmed reads UPI payment received.
            val label = when {
                pm == null -> "Not chosen yet"
                pm == "cod" && ps == "confirmed" -> "Cash received"
                pm == "cod" -> "Cash on delivery"
                ps == "confirmed" -> "UPI payment received"
                ps == "marked_paid" -> "UPI paid, waiting for shop to confirm"
                else -> "UPI payment pending"
            }
            Text(
                label,
                modifier = Modifier.padding(top = 6.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
