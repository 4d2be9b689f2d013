/*
 * Renders one row of the orders list. It picks the order at an index, works out whether that
 * order's reorder is in flight and whether it may be reordered, then hands everything to
 * OrderScreens2.renderOrderCard.
 */
package app.localcart.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.localcart.data.api.OrderSummaryDto
import app.localcart.ui5.NavRouter

internal class OrderItemContent2(
    private val orders: List<OrderSummaryDto>,
    private val isShopkeeper: Boolean,
    private val viewModel: CheckoutViewModel,
    private val navigator: NavRouter,
    private val pendingReorder: State<String?>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val dto = orders[index]
        // animateItem needs the LazyItemScope receiver, which with(scope) supplies.
        val modifier = with(scope) { Modifier.animateItem() }
        // The pending key has the form "reorder-<id>", so for id 42 only the key "reorder-42"
        // marks this card pending.
        val pending = pendingReorder.value == "reorder-" + dto.id
        // Only customers may reorder, and only once the order is finished.
        val onReorder: (() -> Unit)? =
            if (!isShopkeeper && dto.status in listOf("delivered", "cancelled")) {
                { viewModel.reorder(dto, navigator) }
            } else {
                null
            }
        OrderScreens2.renderOrderCard(
            dto = dto,
            isShopkeeper = isShopkeeper,
            onClick = { navigator.openOrder(dto.id) },
            pending = pending,
            onReorder = onReorder,
            modifier = modifier,
        )
    }
}
