/*
 * Maps integer codes 0 to 3 to group join rules through a map keyed by each entry's value.
 */
package ai.drasafen.chat.channel.model

/**
 * Group join permission enum
 */
enum class GroupJoinPermission(val value: Int) {
    OWNER_VERIFY(0),
    FREE(1),
    OWNER_OR_ADMIN_VERIFY(2),
    NO_ONE_ALLOWED(3);

    companion object {
        private val VALUE_MAP = entries.associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int): GroupJoinPermission {
            // Codes outside 0..3, such as -1, resolve to OWNER_VERIFY rather than FREE.
            return VALUE_MAP[value] ?: OWNER_VERIFY
        }
    }
}
