package app.localcart.chat2

import app.localcart.data.api.OrderSummaryDto
import app.localcart.data.api.PeerDto

/**
 * hasMore starts true so the first page can always be requested. peer stays null until it is
 * looked up.
 */
data class ChatState(
    val peer: PeerDto? = null,
    val messages: List<ChatMessage> = emptyList(),
    val loading: Boolean = false,
    val loadingMore: Boolean = false,
    val hasMore: Boolean = true,
    val error: String? = null,
    val typing: Boolean = false,
    val readIds: Set<String> = emptySet(),
    val activeOrders: List<OrderSummaryDto> = emptyList(),
    val makingCartFor: String? = null,
    val notice: String? = null,
    val noticeIsError: Boolean = false,
    val recording: Boolean = false,
    val recordSeconds: Int = 0,
) {
    // The names the chat screen reads.
    val peerTyping: Boolean get() = typing
    val recordingSeconds: Int get() = recordSeconds
    val recentOrders: List<OrderSummaryDto> get() = activeOrders

    /** The message a cart is being made from while that runs, else null. */
    val scan: String? get() = makingCartFor
}
