/*
 * Draws the body of a cart card inside a chat. It shows an optional quote of where the cart came
 * from, the priced lines, an estimated total, a count of unpriced items and any cancel reason.
 * When an order is present, it then shows an action area chosen by two things: whether this viewer
 * may edit (the customer side) or not (the shop side), and whether the chat status is "draft" or
 * "placed". Each button's callback is an OrderAction built from billActions, the order and a
 * number, and it is remembered so it is only rebuilt when one of those two inputs changes.
 */
package app.localcart.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.localcart.chat.CartCardMessage
import app.localcart.data.api.OrderDto
import app.localcart.ui4.showTagButton as LinkButton
import app.localcart.ui4.showActionButton as PrimaryButton
import app.localcart.ui4.SecondaryButton
import app.localcart.chat2.BillActions
import app.localcart.chat2.OrderActionCallback as OrderAction
import app.localcart.ui.BillLines as CartItemList
import app.localcart.ui.LedgerLine
import app.localcart.ui.TotalRow
import app.chat.CardState
import java.util.ArrayList
import app.localcart.theme.DangerRed

/**
 * Body of a cart card: where the cart came from, its lines and total, its
 * status, and the actions of the side that is looking at it.
 */
class CartCardContent(
    val msg: CartCardMessage,
    val orders: List<LedgerLine>,
    val grandTotal: Int,
    val pendingCount: Int,
    val chatStatus: String,
    val requestedBill: CardState,
    val customerShared3: OrderDto?,
    val editable: Boolean,
    val billActions: BillActions,
) {
    @Composable
    operator fun invoke() {
        // When the source text is blank, both the quote and the spacer after it are skipped.
        if (!msg.sourceText.isBlank()) {
            // The prefix depends on the source. For example, "voice" gives "From a voice note:
            // “two litres milk”", "reorder" gives only the quoted text, and any other source gives
            // "From: " before the quote.
            Text(
                (if (msg.source == "voice") "From a voice note: " else if (msg.source == "reorder") "" else "From: ") +
                    "\u201c" + msg.sourceText + "\u201d",
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.height(6.dp))
        }
        CartItemList(orders)
        TotalRow("Estimated total", grandTotal, emphasize = false)
        // A count of zero or less hides this line entirely.
        if (pendingCount > 0) {
            Text(
                "$pendingCount item(s) for the shop to price",
                style = MaterialTheme.typography.bodySmall,
            )
        }
        if (chatStatus == "cancelled") {
            // The reason comes from the first non-null value: the card state's cancelNote, then
            // the order's cancelReason, then the literal "Cancelled".
            val reason = requestedBill.cancelNote ?: customerShared3?.cancelReason ?: "Cancelled"
            Text(reason, color = DangerRed, style = MaterialTheme.typography.bodySmall)
        }
        // Without an order there is no action area at all, although a cancel reason above can
        // still appear.
        if (customerShared3 != null) {
            Spacer(Modifier.height(10.dp))
            if (editable) {
                if (chatStatus == "draft") {
                    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        // The send button shows loading only while busyKey names this order's
                        // confirm. For example, an order with id "42" matches "confirm-42".
                        val confirming = billActions.busyKey == "confirm-${customerShared3.id}"
                        PrimaryButton(
                            "Send to shop",
                            remember(billActions, customerShared3) { OrderAction(billActions, customerShared3, 9) },
                            Modifier.fillMaxWidth(),
                            loading = confirming,
                        )
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            SecondaryButton(
                                "Edit",
                                remember(billActions, customerShared3) { OrderAction(billActions, customerShared3, 10) },
                                Modifier.weight(1f),
                            )
                            SecondaryButton(
                                "Discard",
                                remember(billActions, customerShared3) { OrderAction(billActions, customerShared3, 11) },
                                Modifier.weight(1f),
                                color = DangerRed,
                            )
                        }
                    }
                } else if (chatStatus == "placed") {
                    // The text takes all space left over by its weight, which pushes the link
                    // button to the row's end.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            "Waiting for the shop's bill",
                            Modifier.weight(1f),
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // The same OrderAction type is built here with code 12, separate from the
                        // draft "Edit" button, which uses code 10.
                        LinkButton(
                            "Edit",
                            remember(billActions, customerShared3) { OrderAction(billActions, customerShared3, 12) },
                        )
                    }
                }
            } else {
                // This is the non-editable side. A "draft" status shows only an informational line
                // with no actions, and any status other than "draft" or "placed" shows nothing
                // after the spacer.
                if (chatStatus == "draft") {
                    Text(
                        "The customer is still checking this cart.",
                        style = MaterialTheme.typography.bodySmall,
                    )
                } else if (chatStatus == "placed") {
                    // The only action offered to this side is for a "placed" order, and it uses
                    // code 0.
                    PrimaryButton(
                        "Prepare bill",
                        remember(billActions, customerShared3) { OrderAction(billActions, customerShared3, 0) },
                        Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}
