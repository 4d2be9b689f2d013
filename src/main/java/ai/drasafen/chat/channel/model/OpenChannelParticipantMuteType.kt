/*
 * Integer mute operation codes 0 to 7, resolved through a map that is built once.
 */
package ai.drasafen.chat.channel.model

enum class OpenChannelParticipantMuteType(val value: Int) {
    UNMUTE_USERS(0),
    MUTE_USERS(1),
    UNMUTE_ALL(2),
    MUTE_ALL(3),
    REMOVE_ALLOWLIST(4),
    ADD_ALLOWLIST(5),
    UNMUTE_GLOBAL(6),
    MUTE_GLOBAL(7);

    companion object {
        private val VALUE_MAP = values().associateBy { it.value }

        fun fromValue(value: Int): OpenChannelParticipantMuteType {
            // Unknown codes, such as 8, fall back to UNMUTE_USERS.
            return VALUE_MAP[value] ?: UNMUTE_USERS
        }
    }
}
