package app.localcart.ui

import app.chat.MessageMetadata
import app.chat.OrderIdProvider
import app.chat.Received
import app.di.AppContainer
import kotlinx.coroutines.CoroutineScope

// What the order screens do on chat events (the reactions of StateCollector kinds 1 and 0): the
// server tells each change of an order to the chat, so a message or a card's new metadata is news
// of an order.

/** The orders list reloads quietly on each message and each change of an order card. */
class OrdersEventsTask(private val viewModel: CheckoutViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.chat.messageEvents.collect { event ->
            if (event is MessageMetadata || event is Received) viewModel.reload(2)
        }
    }
}

/** An order's screen: [refresh] runs when a card of order [orderId] changes. */
class OrderEventsTask(
    private val container: AppContainer,
    private val orderId: String,
    private val refresh: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        container.chat.messageEvents.collect { event ->
            if (event is MessageMetadata && (event.message.content as? OrderIdProvider)?.orderId == orderId) refresh()
        }
    }
}
