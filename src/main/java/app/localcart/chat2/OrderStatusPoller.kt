package app.localcart.chat2

import kotlinx.coroutines.flow.update

class OrderStatusPoller(private val owner: CheckoutViewModel) {
    suspend fun poll() {
        // Retries loading the conversations up to six times, half a second apart,
        // while no result has been loaded, then keeps only those with known peers.
        runCatching { owner.repository.peerRepository.fetchPeers() }
        // This is the first attempt. The loop adds up to six more, so there are at most seven
        // loads and 3 s of waiting. A failed fetchPeers is ignored.
        var latest = runCatching { owner.repository.chatManager.loadConversations() }.getOrNull()
        repeat(6) { if (latest == null) { kotlinx.coroutines.delay(500L); latest = runCatching { owner.repository.chatManager.loadConversations() }.getOrNull() } }
        val knownPeerIds = owner.repository.peerRepository.peers
        // If every attempt fails, this is an empty list and loading still ends.
        val visibleConversations = latest.orEmpty().mapNotNull { c -> knownPeerIds[c.peerId]?.let { c.copy(peer = it) } }
        owner.uiState.update { state -> ChatListState(conversations = visibleConversations, loading = false) }
        owner.repository.chatManager.refreshUnreadCount()
    }
}
