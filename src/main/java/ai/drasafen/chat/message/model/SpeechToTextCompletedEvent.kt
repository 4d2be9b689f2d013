package ai.drasafen.chat.message.model

import ai.drasafen.chat.error.NCError

/**
 * Only messageId is required. Info, error and code default to null.
 */
data class SpeechToTextCompletedEvent(
    /**
     * voice message id
     */
    val messageId: String,

    /**
     * speech to text info
     */
    val info: SpeechToTextInfo? = null,

    /**
     * error
     */
    val error: NCError? = null,

    val code: Int? = null
)
