package app.localcart.chat2

import app.di.AppContainer
import app.localcart.data.api.ApiException
import app.localcart.data.api.OrderDto
import app.localcart.util.formatQuantity
import app.localcart.util.rupeesText

// The bill screen's load (BillViewModel.load), from the loader in tasks/AppTaskLambda kind 5, which
// read the order through confirmOrder (POST .../status): it reads it (GET api/orders/{id}).

/** One cart line as the shop first sees it on the bill: the customer's quantity and today's price. */
data class BillDraftItem(val itemId: String, val name: String, val unit: String, val suggestedQuantity: String, val suggestedPrice: String)

/** The order to bill, its lines, and what the customer asked for on each line (by line id). */
data class BillDraft(val order: OrderDto, val items: List<BillDraftItem>, val mapping: Map<String, String?>)

suspend fun AppContainer.loadBill(orderId: String): Result<BillDraft> = try {
    val order = orders.refreshOrder(orderId)
    val items = order.items.map { item ->
        // The quantity's number only ("1.5" of "1.5 kg"); an unpriced line starts blank.
        BillDraftItem(item.id, item.name, item.unit, formatQuantity(item.quantity, item.unit).substringBefore(' '), item.unitPricePaise?.let(::rupeesText) ?: "")
    }
    Result.success(BillDraft(order, items, order.items.associate { it.id to it.requestedText }))
} catch (e: ApiException) {
    Result.failure(e)
}
