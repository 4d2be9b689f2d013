package app.localcart.chat2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.localcart.data.api.OrderDto
import app.localcart.theme.DangerRed as DangerColor
import app.localcart.ui4.showActionButton
import app.localcart.ui4.showFilterChip
import app.localcart.ui4.showTagButton

// kind selects which action row is shown for the order
class OrderActionsContent(private val actions: BillActions, private val order: OrderDto, private val kind: Int) {
    /**
     * Callers that pass only order and actions get kind 1, the rate button.
     */
    constructor(order: OrderDto, actions: BillActions) : this(actions, order, 1)

    @Composable
    fun Render() {
        when (kind) {
            0 -> {
                val pendingAction = actions.pendingAction
                // Key compared with actions.pendingAction; for an order with id 42 it is
                // "paid-42", and only that exact value turns on the paid button's loading state.
                val paidKey = "paid-" + order.id
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    val payClick = remember(actions, order) { OrderActionCallback(actions, order, 7) }
                    // Modifier.weight(1f) on both controls splits the row width evenly between the
                    // chip and the button.
                    showFilterChip(
                        label = "Pay with UPI",
                        onClick = payClick,
                        modifier = Modifier.weight(1f),
                        selected = false,
                        iconUrl = null,
                        iconVersion = 0L
                    )
                    val paidMarked = pendingAction == paidKey
                    val paidClick = remember(actions, order) { OrderActionCallback(actions, order, 8) }
                    showActionButton(
                        text = "I've paid",
                        onClick = paidClick,
                        modifier = Modifier.weight(1f),
                        loading = paidMarked,
                    )
                }
            }
            1 -> {
                val rateLabel = "Rate " + order.shop.name
                val rateClick = remember(actions, order) { OrderActionCallback(actions, order, 5) }
                showActionButton(
                    text = rateLabel,
                    onClick = rateClick,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            2 -> {
                val cancelClick = remember(actions, order) { OrderActionCallback(actions, order, 4) }
                showTagButton(
                    text = "Cancel order",
                    onClick = cancelClick,
                    modifier = Modifier,
                    color = DangerColor,
                    highlight = false
                )
            }
            else -> {
                // Looks the same as kind 2, but its callback is built with 6 instead of 4.
                val cancelClick = remember(actions, order) { OrderActionCallback(actions, order, 6) }
                showTagButton(
                    text = "Cancel order",
                    onClick = cancelClick,
                    modifier = Modifier,
                    color = DangerColor,
                    highlight = false
                )
            }
        }
    }

}
