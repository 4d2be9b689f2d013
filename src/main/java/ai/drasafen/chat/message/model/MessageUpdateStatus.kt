/*
 * Edit states with integer codes, convertible both ways.
 */
package ai.drasafen.chat.message.model

enum class MessageUpdateStatus(val value: Int) {
    SUCCESS(0),
    UPDATING(1),
    FAILED(2);

    companion object {
        private val VALUE_MAP = entries.associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int): MessageUpdateStatus {
            // Unknown codes, such as 3 or -1, fall back to SUCCESS instead of throwing.
            return VALUE_MAP[value] ?: SUCCESS
        }
    }
}
