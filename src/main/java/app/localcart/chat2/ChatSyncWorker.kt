/*
 * Runs one of three sync jobs for a ChatViewModel, chosen by variant, and writes each result into
 * owner.state with update. Variant 0 resolves the peer, fetching the peer list first when none is
 * known, and then calls owner.refresh. Variant 1 loads active orders shared with this peer. Any
 * other value asks the chat channel which of up to 30 sent messages have been read and merges
 * those ids into readIds. Failures of fetches are caught by runCatching and leave the state
 * unchanged.
 */
package app.localcart.chat2

import ai.drasafen.chat.channel.DirectChannel
import ai.drasafen.chat.message.model.MessageDirection
import app.net.callback.ResumeCallback as ContinuationCallback
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

class ChatSyncWorker(
    private val owner: ChatViewModel,
    private val variant: Int,
) {
    suspend fun run() {
        when (variant) {
            0 -> {
                val repository = owner.container.chatRepository
                if (owner.state.value.peer == null) {
                    // A failed fetch is ignored; peerFor still runs below, so the peer can remain
                    // null.
                    runCatching { repository.fetchPeers() }
                }
                owner.state.update { current ->
                    current.copy(peer = owner.container.chatRepository.peerFor(owner.peerId))
                }
                owner.refresh()
            }
            1 -> {
                runCatching {
                    // On failure activeOrders keeps its previous value.
                    owner.container.orderRepository.listOrders("active", owner.peerId)
                }.onSuccess { orders ->
                    owner.state.update { it.copy(activeOrders = orders) }
                }
            }
            else -> {
                // Only sent messages that ask for a receipt and have an id count; take(30) keeps
                // the first 30 in list order.
                val outgoing = owner.state.value.messages.filter {
                    it.message.direction == MessageDirection.SEND && it.message.needReceipt
                }.mapNotNull { it.message.messageId }
                    .take(30)
                val receipts = runCatching {
                    if (outgoing.isEmpty()) {
                        emptySet()
                    } else {
                        // Turns the channel's callback API into a suspending call; any exception
                        // becomes an empty set through getOrDefault.
                        suspendCancellableCoroutine<Set<String>> { continuation ->
                            DirectChannel(owner.peerId).getMessageReadReceiptInfo(
                                outgoing,
                                ContinuationCallback(continuation, 5),
                            )
                        }
                    }
                }.getOrDefault(emptySet())
                if (receipts.isNotEmpty()) {
                    // The union only ever adds ids, so a message once marked read stays read.
                    owner.state.update { it.copy(readIds = it.readIds + receipts) }
                }
            }
        }
    }
}
