/*
 * Maps integer codes 1 and 2 to the ADD and REMOVE operation types.
 */
package ai.drasafen.chat.channel.model

enum class GroupOperationType(val value: Int) {
    ADD(1),
    REMOVE(2);

    companion object {
        @JvmStatic
        fun fromValue(value: Int) = VALUE_MAP[value] ?: ADD
        private val VALUE_MAP = entries.associateBy { it.value }
    }
}
