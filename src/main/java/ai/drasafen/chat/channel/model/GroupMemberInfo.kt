package ai.drasafen.chat.channel.model

/**
 * Group member info
 */
data class GroupMemberInfo @JvmOverloads constructor(
    val userId: String,
    val name: String? = null,
    val avatarUrl: String? = null,
    val nickname: String? = null,
    val extra: String? = null,
    val role: GroupMemberRole? = null,
    val joinedTime: Long = 0L,
    val isRobot: Boolean = false
) {
    /** Alias for [avatarUrl]. */
    val portraitUri: String? get() = avatarUrl
}
