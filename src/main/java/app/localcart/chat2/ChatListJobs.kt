package app.localcart.chat2

import kotlinx.coroutines.CoroutineScope

/** The chat list's event job: [id] 0 refreshes on message events, 1 on reconnecting (see ChatListRefresh). */
class EventCollectionJob(private val viewModel: CheckoutViewModel, private val id: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ChatListRefresh(viewModel, id).run()
}

/** One refresh of the chat list (see OrderStatusPoller). */
class RefreshJob(private val viewModel: CheckoutViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = OrderStatusPoller(viewModel).poll()
}
