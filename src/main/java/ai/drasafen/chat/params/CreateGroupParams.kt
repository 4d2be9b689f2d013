/*
 * Holds the inputs for creating a group: the id, name and invitee list are fixed at construction,
 * with invitees defaulting to an empty list, while the introduction, notice, avatar, extension map
 * and permission settings are mutable properties that start as null. Nothing here checks the
 * values.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.channel.model.GroupInviteHandlePermission
import ai.drasafen.chat.channel.model.GroupJoinPermission
import ai.drasafen.chat.channel.model.GroupMemberInfoEditPermission
import ai.drasafen.chat.channel.model.GroupOperationPermission

class CreateGroupParams(
    val groupId: String,
    val groupName: String,
    val inviteeUserIds: List<String> = emptyList()
) {

    var introduction: String? = null

    /**
     * Set group routine information,default null.
     */
    var notice: String? = null

    /**
     * Null means this setting was not chosen here, and the same holds for each nullable setting
     * below.
     */
    var memberInfoEditPermission: GroupMemberInfoEditPermission? = null

    /**
     * Group attribute dictionary, optional.
     */
    var extProfile: Map<String, String>? = null
    /**
     * 群资料修改权限
     */
    var groupInfoEditPermission: GroupOperationPermission? = null
    /**
     * 邀请权限
     */
    var invitePermission: GroupOperationPermission? = null
    /**
     * 加群权限
     */
    var joinPermission: GroupJoinPermission? = null
    /**
     * 踢人权限
     */
    var removeMemberPermission: GroupOperationPermission? = null
    /**
     * 邀请处理权限
     */
    var inviteHandlePermission: GroupInviteHandlePermission? = null

    /**
     * Set group Avatar url, default null.
     */
    var avatarUrl: String? = null

    /**
     * Same value as [avatarUrl].
     */
    var portraitUri: String?
        get() = avatarUrl
        set(value) {
            // portraitUri stores nothing of its own, so both names share one value; for example,
            // setting portraitUri to "a.png" makes avatarUrl read "a.png".
            avatarUrl = value
        }
}
