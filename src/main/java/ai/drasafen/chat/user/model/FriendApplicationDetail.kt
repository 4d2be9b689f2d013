/*
 * Describes one friend application. Only userId must be given; the other fields default to a sent,
 * unhandled application with operationTime 0.
 */
package ai.drasafen.chat.user.model

data class FriendApplicationDetail @JvmOverloads constructor(
    val userId: String?,
    val name: String? = null,
    val avatarUrl: String? = null,
    val applicationType: FriendApplicationType = FriendApplicationType.SENT,
    val applicationStatus: FriendApplicationStatus = FriendApplicationStatus.UN_HANDLED,
    val operationTime: Long = 0,
    val extra: String? = null
) {
    /**
     * This is an alias of avatarUrl under a second name and stores nothing of its own.
     */
    val portraitUri: String?
        get() = this.avatarUrl
}
