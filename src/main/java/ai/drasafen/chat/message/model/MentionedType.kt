/*
 * Maps integer codes 1 and 2 to mention types through a lookup map.
 */
package ai.drasafen.chat.message.model

enum class MentionedType(val value: Int) {
    ALL(1),
    USERS(2);

    companion object {
        private val VALUE_MAP = entries.associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int): MentionedType? = VALUE_MAP[value]
    }
}
