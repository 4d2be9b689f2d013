/*
 * Maps integer codes 1 and 2 to send and receive directions.
 */
package ai.drasafen.chat.message.model

enum class MessageDirection(val value: Int) {
    SEND(1),
    RECEIVE(2);

    companion object {
        private val VALUE_MAP = entries.associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int): MessageDirection = VALUE_MAP[value] ?: SEND
    }
}
