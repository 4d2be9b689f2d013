/*
 * Suspends collecting one chat client flow into a ConnectionStateCollector: variant 0 collects
 * message events, and any other value collects connection states.
 */
package app.localcart.chat2

class ChatListRefresh(
    private val viewModel: CheckoutViewModel,
    private val variant: Int,
) {
    suspend fun run() {
        when (variant) {
            0 -> viewModel.container.chatClient.messageEventFlow.collect(
                ConnectionStateCollector(viewModel, 0),
            )
            else -> viewModel.container.chatClient.connectionStateFlow.collect(
                ConnectionStateCollector(viewModel, 1),
            )
        }
    }
}
