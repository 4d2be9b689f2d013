package ai.drasafen.chat.message.model

import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.message.Message

/**
 * Result of getting a referenced message.
 */
data class ReferenceMessageResult(
    /** Referenced message ID */
    val messageId: String?,
    /** Referenced message body */
    val message: Message?,
    /** Error information for this message */
    val error: NCError?
)
