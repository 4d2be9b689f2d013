/*
 * Participant action codes, where 1 is ENTER and 0 is EXIT.
 */
package ai.drasafen.chat.channel.model

enum class OpenChannelParticipantActionType(val value: Int) {
    ENTER(1),
    EXIT(0);

    companion object {
        /**
         * Any other code, such as 2, falls back to EXIT.
         */
        fun fromValue(value: Int): OpenChannelParticipantActionType =
            values().firstOrNull { it.value == value }
                ?: EXIT
    }
}
