/*
 * Read-only holder for a friend-added event's user id, name, avatar URL and operation time.
 */
package ai.drasafen.chat.user.model

class FriendAddEvent(
    val userId: String,
    val name: String,
    val avatarUrl: String,
    val operationTime: Long
)
