package app.chat

import ai.drasafen.chat.message.Message

/** A direct chat on this phone: the peer's chat id, its last message, how many are unread and when it last changed. */
data class Conversation(
    val peerId: String,
    val lastMessage: Message?,
    val unreadCount: Int,
    val time: Long,
)
