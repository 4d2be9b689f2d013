package ai.drasafen.chat.message.model

import ai.drasafen.chat.error.NCError

/**
 * AI streaming message completion event
 *
 * @property messageId Message ID
 * @property error Error information
 */
data class StreamMessageRequestCompleteEvent(
    val messageId: String,
    val error: NCError? = null
)
