/*
 * Converts integer codes 0 to 2 into choices of whether robot members are included.
 */
package ai.drasafen.chat.channel.model

/**
 * Group member filter robot type enum
 */
enum class GroupMemberFilterRobotType(val value: Int) {
    ALL(0),
    EXCLUDE_ROBOT(1),
    ROBOT_ONLY(2);

    companion object {
        private val VALUE_MAP = entries.associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int): GroupMemberFilterRobotType {
            // An unrecognized code such as 5 yields ALL, so no robot filtering applies.
            return VALUE_MAP[value] ?: ALL
        }
    }
}
