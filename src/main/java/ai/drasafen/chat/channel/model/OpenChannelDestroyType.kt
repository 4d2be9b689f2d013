/*
 * Maps integer destroy codes 0 and 3 to MANUAL and AUTO.
 */
package ai.drasafen.chat.channel.model

enum class OpenChannelDestroyType(val value: Int) {
    MANUAL(0),
    AUTO(3);

    companion object {
        @JvmStatic
        fun fromValue(value: Int) = VALUE_MAP[value] ?: MANUAL
        private val VALUE_MAP = entries.associateBy { it.value }
    }
}
