/*
 * Event holding a list of messages; data class equality compares the list elements.
 */
package ai.drasafen.chat.message.model

import ai.drasafen.chat.message.Message

data class ExpireMessageDeletedEvent(val messages: List<Message>)
