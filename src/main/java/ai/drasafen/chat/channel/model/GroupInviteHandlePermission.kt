/*
 * Maps integer codes 0 and 1 to invite-handling modes through a lookup map built once from the
 * entries.
 */
package ai.drasafen.chat.channel.model

/**
 * Group invite handle permission enum
 */
enum class GroupInviteHandlePermission(val value: Int) {
    FREE(0),
    INVITEE_VERIFY(1);

    companion object {
        private val VALUE_MAP = entries.associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int): GroupInviteHandlePermission {
            // Unknown codes fall back to FREE, so fromValue(7) returns FREE instead of throwing.
            return VALUE_MAP[value] ?: FREE
        }
    }
}
