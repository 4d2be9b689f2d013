/*
 * Holds the user ids whose friend status is checked in one call.
 */
package ai.drasafen.chat.params

data class CheckFriendsParams(
    val userIds: List<String>
)
