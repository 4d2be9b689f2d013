/*
 * Maps integer codes 0 to 2 to who may edit member info, from broadest to narrowest.
 */
package ai.drasafen.chat.channel.model

/**
 * Group member info edit permission enum
 */
enum class GroupMemberInfoEditPermission(val value: Int) {
    OWNER_OR_ADMIN_OR_SELF(0),
    OWNER_OR_SELF(1),
    SELF(2);

    companion object {
        private val VALUE_MAP = entries.associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int): GroupMemberInfoEditPermission {
            // Unknown codes default to the broadest rule, OWNER_OR_ADMIN_OR_SELF.
            return VALUE_MAP[value] ?: OWNER_OR_ADMIN_OR_SELF
        }
    }
}
