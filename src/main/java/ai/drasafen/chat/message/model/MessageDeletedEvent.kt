/*
 * Event whose message list defaults to null when no list is supplied.
 */
package ai.drasafen.chat.message.model

import ai.drasafen.chat.message.Message

data class MessageDeletedEvent(
    val messages: List<Message>? = null
)
