/*
 * Maps integer codes 1 and 2 to the reason an open channel was exited.
 */
package ai.drasafen.chat.channel.model

enum class OpenChannelExitReason(val value: Int) {
    EXIT_VOLUNTARILY(1),
    KICKED_OUT_BY_OTHER_DEVICE(2);

    companion object {
        @JvmStatic
        fun fromValue(value: Int) = VALUE_MAP[value] ?: EXIT_VOLUNTARILY
        private val VALUE_MAP = entries.associateBy { it.value }
    }
}
