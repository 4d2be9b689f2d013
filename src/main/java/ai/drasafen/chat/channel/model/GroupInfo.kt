/*
 * Immutable record of one group's profile, permission settings, ownership and the caller's own
 * membership details; only groupId is required, and every other field defaults to null or zero.
 */
package ai.drasafen.chat.channel.model

data class GroupInfo @JvmOverloads constructor(
    val groupId: String,
    val groupName: String? = null,
    val avatarUrl: String? = null,
    val introduction: String? = null,
    val notice: String? = null,
    val extProfile: Map<String, String>? = null,
    val joinPermission: GroupJoinPermission? = null,
    val removeMemberPermission: GroupOperationPermission? = null,
    val invitePermission: GroupOperationPermission? = null,
    val inviteHandlePermission: GroupInviteHandlePermission? = null,
    val groupInfoEditPermission: GroupOperationPermission? = null,
    val memberInfoEditPermission: GroupMemberInfoEditPermission? = null,
    val creatorId: String? = null,
    val ownerId: String? = null,
    val createTime: Long = 0L,
    val membersCount: Int = 0,
    val joinedTime: Long = 0L,
    val role: GroupMemberRole? = null,
) {
    // Same value as avatarUrl, exposed under another name.
    val portraitUri: String?
        get() = avatarUrl
}
