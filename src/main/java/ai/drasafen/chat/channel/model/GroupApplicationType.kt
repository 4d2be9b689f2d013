/*
 * Group application kinds with integer codes, resolved back to entries by fromValue.
 */
package ai.drasafen.chat.channel.model

/**
 * 群组申请类型的常量
 */
enum class GroupApplicationType(val value: Int) {
    /**
     * 申请入群类型
     */
    APPLICATION(0),

    /**
     * 邀请入群类型
     */
    INVITATION(1);

    companion object {
        private val VALUE_MAP: Map<Int, GroupApplicationType> =
            entries.associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int): GroupApplicationType {
            // Unknown codes, such as 2, fall back to APPLICATION rather than failing.
            return VALUE_MAP[value] ?: APPLICATION
        }
    }
}
