/*
 * Gives the direction of a friend application as codes 1 and 2, with a fallback lookup.
 */
package ai.drasafen.chat.user.model

enum class FriendApplicationType(val value: Int) {
    SENT(1),
    RECEIVED(2);

    companion object {
        private val VALUE_MAP = entries.associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int): FriendApplicationType {
            // Any other code, such as 0, falls back to SENT.
            return VALUE_MAP[value] ?: SENT
        }
    }
}
