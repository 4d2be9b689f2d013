package ai.drasafen.chat.message.model

/**
 * AI streaming message initialization event
 *
 * @property messageId Message ID
 */
data class StreamMessageRequestInitEvent(
    val messageId: String
)
