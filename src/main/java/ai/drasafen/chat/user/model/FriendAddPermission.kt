/*
 * Maps the friend-add permission between the integer codes 1 to 3, this enum and the IM library's
 * own permission type.
 */
package ai.drasafen.chat.user.model

import ai.drasafen.imlib.model.friend.FriendAddPermission as RSIMFriendAddPermission

enum class FriendAddPermission(val value: Int) {
    FREE(1),
    NEED_VERIFY(2),
    NO_ONE_ALLOWED(3);

    /**
     * The when is exhaustive over the entries, so a new entry without a mapping here will not
     * compile.
     */
    internal fun toRSIM(): RSIMFriendAddPermission {
        return when (this) {
            FREE -> RSIMFriendAddPermission.Free
            NEED_VERIFY -> RSIMFriendAddPermission.NeedVerify
            NO_ONE_ALLOWED -> RSIMFriendAddPermission.NoOneAllowed
        }
    }

    companion object {
        private val VALUE_MAP = entries.associateBy(
            keySelector = { it.value },
            valueTransform = { it }
        )

        @JvmStatic
        fun fromValue(value: Int): FriendAddPermission {
            // Any unknown code falls back to FREE instead of throwing; for example, fromValue(0)
            // and fromValue(4) both return FREE.
            return VALUE_MAP[value] ?: FREE
        }
    }
}
