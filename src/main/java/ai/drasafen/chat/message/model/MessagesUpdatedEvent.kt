/*
 * Carries a batch of updated messages delivered together as one event.
 */
package ai.drasafen.chat.message.model

import ai.drasafen.chat.message.Message

data class MessagesUpdatedEvent(
    val messages: List<Message>
) {
    override fun toString(): String {
        return "MessagesUpdatedEvent(messages=$messages)"
    }
}
