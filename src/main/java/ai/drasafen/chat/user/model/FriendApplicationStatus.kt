/*
 * Defines the friend request states, keyed by the integer codes 0 to 3, with a lenient lookup from
 * a code.
 */
package ai.drasafen.chat.user.model

/**
 * Friend request status
 */
enum class FriendApplicationStatus(val value: Int) {
    UN_HANDLED(0),
    ACCEPTED(1),
    REFUSED(2),
    EXPIRED(3);

    companion object {
        private val VALUE_MAP = entries.associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int): FriendApplicationStatus {
            // Any other code, such as 7, maps to UN_HANDLED instead of failing.
            return VALUE_MAP[value] ?: UN_HANDLED
        }
    }
}
