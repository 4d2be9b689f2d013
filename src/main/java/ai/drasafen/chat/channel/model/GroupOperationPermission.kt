/*
 * Maps integer codes 0 to 2 to who may perform a group operation.
 */
package ai.drasafen.chat.channel.model

enum class GroupOperationPermission(val value: Int) {
    OWNER(0),
    OWNER_OR_ADMIN(1),
    EVERYONE(2);

    companion object {
        @JvmStatic
        fun fromValue(value: Int) = VALUE_MAP[value] ?: OWNER
        private val VALUE_MAP = entries.associateBy { it.value }
    }
}
