package app.chat

import ai.drasafen.chat.message.Message
import app.localcart.data.api.PeerDto

/**
 * A direct chat on this phone: the peer's chat id, its last message, how many are unread, when it last changed and
 * (once the chat list matched it to the server's peers) who the peer is.
 */
data class Conversation(
    val peerId: String,
    val lastMessage: Message?,
    val unreadCount: Int,
    val time: Long,
    val peer: PeerDto? = null,
)
