package ai.drasafen.chat.params

import ai.drasafen.chat.message.MessageContent

/**
 * Request parameters for replacing the content of the message with messageId.
 */
data class UpdateMessageParams(val messageId: String, val content: MessageContent)
