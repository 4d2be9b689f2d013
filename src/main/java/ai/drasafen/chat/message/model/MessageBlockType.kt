/*
 * Maps integer codes 1 to 3 to block types.
 */
package ai.drasafen.chat.message.model

enum class MessageBlockType(val value: Int) {
    GLOBAL(1),
    CUSTOM(2),
    THIRD_PARTY(3);

    companion object {
        private val VALUE_MAP = entries.associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int): MessageBlockType = VALUE_MAP[value] ?: GLOBAL
    }
}
