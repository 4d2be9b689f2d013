/*
 * Group application states, each with an integer code that fromValue maps back through a lookup
 * table.
 */
package ai.drasafen.chat.channel.model

/**
 * 群组申请状态的常量
 */
enum class GroupApplicationStatus(val value: Int) {
    ADMIN_UNHANDLED(0), ADMIN_REFUSED(1), INVITEE_UNHANDLED(2), INVITEE_REFUSED(3), JOINED(4), EXPIRED(
        5
    );

    companion object {
        private val VALUE_MAP: Map<Int, GroupApplicationStatus> =
            entries.associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int): GroupApplicationStatus {
            // Codes outside 0 to 5, such as 9, yield EXPIRED.
            return VALUE_MAP[value] ?: EXPIRED
        }
    }
}
