/*
 * Carries metadata keys deleted from a message; the message is optional and defaults to null.
 */
package ai.drasafen.chat.message.model

import ai.drasafen.chat.message.Message

data class MessageMetadataDeletedEvent(
    val keys: List<String>,
    val message: Message? = null
) {
    override fun toString(): String {
        return "MessageMetadataDeletedEvent(keys=$keys, message=$message)"
    }
}
