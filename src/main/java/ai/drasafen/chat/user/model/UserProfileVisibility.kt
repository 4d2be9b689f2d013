/*
 * Maps profile visibility between integer codes, this module's enum and the imlib enum of the same
 * name; fromValue looks codes up in a map built once from the entries.
 */
package ai.drasafen.chat.user.model

enum class UserProfileVisibility(val value: Int) {
    NOT_SET(0),
    INVISIBLE(1),
    EVERYONE(2),
    FRIEND_VISIBLE(3);

    /**
     * The when is exhaustive, so adding an entry without a matching imlib value fails to compile.
     */
    internal fun toRSIM(): ai.drasafen.imlib.model.userprofile.UserProfileVisibility =
        when (this) {
            NOT_SET -> ai.drasafen.imlib.model.userprofile.UserProfileVisibility.NotSet
            INVISIBLE -> ai.drasafen.imlib.model.userprofile.UserProfileVisibility.Invisible
            EVERYONE -> ai.drasafen.imlib.model.userprofile.UserProfileVisibility.Everyone
            FRIEND_VISIBLE -> ai.drasafen.imlib.model.userprofile.UserProfileVisibility.FriendVisible
        }

    companion object {
        private val VALUE_MAP = entries.associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int): UserProfileVisibility {
            // Unknown codes fall back to INVISIBLE, not NOT_SET; for example fromValue(7) returns
            // INVISIBLE.
            return VALUE_MAP[value] ?: INVISIBLE
        }
    }
}
