package app.localcart.chat2

import app.chat.OrderIdProvider
import app.localcart.data.api.OrderDto

/** Callbacks for the order actions offered in the chat. */
class BillActions(
    @JvmField val label: String?,
    @JvmField val openOrder: (String) -> Unit,
    @JvmField val confirm: (String) -> Unit,
    @JvmField val edit: (OrderDto) -> Unit,
    @JvmField val discard: (OrderDto) -> Unit,
    @JvmField val prepareBill: (String) -> Unit,
    @JvmField val accept: (OrderDto) -> Unit,
    @JvmField val decline: (OrderDto) -> Unit,
    @JvmField val payUpi: (OrderDto) -> Unit,
    @JvmField val markPaid: (String) -> Unit,
    @JvmField val confirmPayment: (String) -> Unit,
    @JvmField val advance: (String, String) -> Unit,
    @JvmField val cancel: (OrderDto) -> Unit,
    @JvmField val rate: (OrderDto) -> Unit
) {
    /** The key of the order action in flight (e.g. "accept-<order id>"), or null. */
    val pendingAction: String? get() = label
    val busyKey: String? get() = label

    fun onOpenOrder(card: OrderIdProvider) = openOrder(card.orderId)
}

/** The chat screen's name for the order actions. */
typealias ChatCallbacks = BillActions
