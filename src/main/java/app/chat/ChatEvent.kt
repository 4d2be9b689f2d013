package app.chat

import ai.drasafen.chat.message.Message

/** What the chat manager reports about messages, on ChatManager.messageEvents. */
sealed interface ChatEvent

data class Received(val message: Message) : ChatEvent

data class Sent(val message: Message) : ChatEvent

/** Upload progress of a media message, 0 to 100. */
data class Progress(val message: Message, val percent: Int) : ChatEvent

/** A send to [peerId] that failed before a message existed. */
data class SendError(val peerId: String, val error: String) : ChatEvent

data class Updated(val messages: List<Message>) : ChatEvent

/** New metadata of a message (an order card's status, payment, revision, rating). */
data class MessageMetadata(val message: Message, val metadata: Map<String, String>) : ChatEvent

/** The peer read these messages. */
data class Receipts(val messageIds: Set<String>) : ChatEvent

data class Typing(val peerId: String, val typing: Boolean) : ChatEvent
