package app.localcart.chat2

import ai.drasafen.chat.message.Message

/**
 * One chat message as shown in the list, with its [version] and the
 * transient upload [progress] and send [failure].
 */
data class UiMessage(
    val key: String,
    val message: Message,
    val version: Int = 0,
    val progress: Int? = null,
    val failure: String? = null
) {
    val id: String get() = key
    val error: String? get() = failure
}

/** The chat screen's names for a message in the list. */
typealias ChatMessage = UiMessage
typealias ChatItem = UiMessage
