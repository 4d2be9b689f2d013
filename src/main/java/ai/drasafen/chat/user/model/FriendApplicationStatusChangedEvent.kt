/*
 * Read-only payload for a change in a friend application's status; of its fields, only extra may
 * be null.
 */
package ai.drasafen.chat.user.model

class FriendApplicationStatusChangedEvent(
    val userId: String,
    val applicationType: FriendApplicationType,
    val applicationStatus: FriendApplicationStatus,
    val operationTime: Long,
    val extra: String?
)
