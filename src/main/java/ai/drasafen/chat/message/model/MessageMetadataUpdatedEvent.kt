/*
 * Carries metadata key-value pairs set on a message; the affected message is optional and defaults
 * to null.
 */
package ai.drasafen.chat.message.model

import ai.drasafen.chat.message.Message

data class MessageMetadataUpdatedEvent(
    val metadata: Map<String, String>,
    val message: Message? = null
) {
    override fun toString(): String {
        return "MessageMetadataUpdatedEvent(metadata=$metadata, message=$message)"
    }
}
