/*
 * Maps sent-message states to integer codes spaced by ten; fromValue looks up a code and falls
 * back to NONE for any unlisted value.
 */
package ai.drasafen.chat.message.model

/**
 * Status of messages sent by the current user
 */
enum class SentStatus(val value: Int) {
    NONE(0),
    SENDING(10),
    FAILED(20),
    SENT(30),
    RECEIVED(40),
    READ(50),
    DESTROYED(60),
    CANCELED(70);

    companion object {
        private val VALUE_MAP = entries.associateBy { it.value }
        @JvmStatic
        fun fromValue(value: Int): SentStatus {
            return VALUE_MAP[value] ?: NONE
        }
    }
}
