/*
 * Maps integer codes 0 to 3 to member roles through a value-keyed lookup map.
 */
package ai.drasafen.chat.channel.model

/**
 * Group member role enum
 */
enum class GroupMemberRole(val value: Int) {
    UNDEF(0),
    NORMAL(1),
    ADMIN(2),
    OWNER(3);

    companion object {
        private val VALUE_MAP = entries.associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int): GroupMemberRole {
            // Unknown codes map to NORMAL, not UNDEF, so fromValue(9) gives NORMAL while
            // fromValue(0) gives UNDEF.
            return VALUE_MAP[value] ?: NORMAL
        }
    }
}
