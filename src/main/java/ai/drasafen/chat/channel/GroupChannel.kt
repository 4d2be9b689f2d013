/*
 * Represents a group conversation as a BaseChannel of type GROUP and turns each group operation
 * into one call on GroupAdapter, passing the channel id held by BaseChannel plus the caller's
 * arguments and optional handler. The companion object holds static factories for work that needs
 * no channel instance: creating a group, looking groups up by id, and building query objects from
 * parameter bundles. Instance methods return nothing themselves and hand every outcome to the
 * handler given. The two count fields are plain mutable values that this class never writes after
 * initialising them to zero.
 */
package ai.drasafen.chat.channel

import ai.drasafen.chat.channel.model.GroupFollowDetail
import ai.drasafen.chat.channel.model.GroupInfo
import ai.drasafen.chat.channel.model.GroupMemberInfo
import ai.drasafen.chat.channel.model.LeaveGroupConfig
import ai.drasafen.chat.channel.query.GroupApplicationsQuery
import ai.drasafen.chat.channel.query.GroupMembersByRoleQuery
import ai.drasafen.chat.channel.query.JoinedGroupsByRoleQuery
import ai.drasafen.chat.channel.query.SearchGroupMembersQuery
import ai.drasafen.chat.channel.query.SearchJoinedGroupsQuery
import ai.drasafen.chat.handler.CreateGroupHandler
import ai.drasafen.chat.handler.ErrorDetailHandler
import ai.drasafen.chat.handler.ErrorHandler
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.adapter.ChannelAdapter
import ai.drasafen.chat.internal.adapter.GroupAdapter
import ai.drasafen.chat.message.Message
import ai.drasafen.chat.params.AcceptGroupApplicationParams
import ai.drasafen.chat.params.CreateGroupParams
import ai.drasafen.chat.params.GroupApplicationsQueryParams
import ai.drasafen.chat.params.GroupMembersByRoleQueryParams
import ai.drasafen.chat.params.JoinedGroupsByRoleQueryParams
import ai.drasafen.chat.params.KickGroupMembersParams
import ai.drasafen.chat.params.RefuseGroupApplicationParams
import ai.drasafen.chat.params.RefuseGroupInviteParams
import ai.drasafen.chat.params.SearchGroupMembersQueryParams
import ai.drasafen.chat.params.SearchJoinedGroupsQueryParams
import ai.drasafen.chat.params.SetGroupMemberInfoParams
import ai.drasafen.chat.params.TransferGroupOwnerParams
import ai.drasafen.chat.params.UpdateGroupInfoParams

class GroupChannel(channelId: String) : BaseChannel(ChannelType.GROUP, channelId) {
    /**
     * Starts at 0 and is never assigned here, so it holds only what other code stores into it; the
     * same goes for memberCount.
     */
    var maxMemberCount: Int = 0
    var memberCount: Int = 0

    companion object {
        @JvmStatic
        fun createGroup(params: CreateGroupParams, handler: CreateGroupHandler?) =
            GroupAdapter.createGroup(params, handler)

        @JvmStatic
        fun createGroupApplicationsQuery(params: GroupApplicationsQueryParams) =
            GroupApplicationsQuery(params)

        /**
         * Unlike the other query factories, this one reads groupId out of params and passes it as
         * a separate argument as well as inside params.
         */
        @JvmStatic
        fun createGroupMembersByRoleQuery(params: GroupMembersByRoleQueryParams) =
            GroupMembersByRoleQuery(params.groupId, params)

        @JvmStatic
        fun createJoinedGroupsByRoleQuery(params: JoinedGroupsByRoleQueryParams) =
            JoinedGroupsByRoleQuery(params)

        @JvmStatic
        fun createSearchGroupMembersQuery(params: SearchGroupMembersQueryParams) =
            SearchGroupMembersQuery(params)

        @JvmStatic
        fun createSearchJoinedGroupsQuery(params: SearchJoinedGroupsQueryParams) =
            SearchJoinedGroupsQuery(params)

        /**
         * Same signature as getJoinedGroups, but the two go to different adapter calls, so callers
         * must pick by name, not by argument types.
         */
        @JvmStatic
        fun getGroupsInfo(groupIds: List<String>, handler: OperationHandler<List<GroupInfo>>?) =
            GroupAdapter.getGroupsInfo(groupIds, handler)

        @JvmStatic
        fun getJoinedGroups(groupIds: List<String>, handler: OperationHandler<List<GroupInfo>>?) =
            GroupAdapter.getJoinedGroups(groupIds, handler)
    }

    /**
     * The Int result reaches the caller only through the handler; the method itself returns Unit.
     */
    fun acceptApplication(params: AcceptGroupApplicationParams, handler: OperationHandler<Int>?) {
        GroupAdapter.acceptGroupApplication(channelId, params, handler)
    }

    fun acceptInvite(inviterId: String, handler: ErrorHandler?) {
        GroupAdapter.acceptGroupInvite(channelId, inviterId, handler)
    }

    fun addAdmins(userIds: List<String>, handler: ErrorHandler?) {
        GroupAdapter.addGroupManagers(channelId, userIds, handler)
    }

    fun addFavorites(userIds: List<String>, handler: ErrorHandler?) {
        GroupAdapter.addFavorites(channelId, userIds, handler)
    }

    /**
     * Alias of addAdmins, so both names end in GroupAdapter.addGroupManagers, and a change to
     * addAdmins changes this too.
     */
    fun addManagers(userIds: List<String>, handler: ErrorHandler?) = addAdmins(userIds, handler)

    fun dismiss(handler: ErrorHandler?) {
        GroupAdapter.dismissGroup(channelId, handler)
    }

    fun getFavorites(handler: OperationHandler<List<GroupFollowDetail>>?) {
        GroupAdapter.getFavorites(channelId, handler)
    }

    fun getMembers(userIds: List<String>, handler: OperationHandler<List<GroupMemberInfo>>?) {
        GroupAdapter.getGroupMembers(channelId, userIds, handler)
    }

    /**
     * Overrides the BaseChannel version and passes this whole object to ChannelAdapter, while
     * every other instance method here passes only channelId to GroupAdapter.
     */
    override fun getUnreadMentionedMessages(handler: OperationHandler<List<Message>>?) {
        ChannelAdapter.getUnreadMentionedMessages(this, handler)
    }

    fun inviteUsers(userIds: List<String>, handler: OperationHandler<Int>?) {
        GroupAdapter.inviteUsersToGroup(channelId, userIds, handler)
    }

    fun join(handler: OperationHandler<Int>?) {
        GroupAdapter.joinGroup(channelId, handler)
    }

    fun kickMembers(params: KickGroupMembersParams, handler: ErrorHandler?) {
        GroupAdapter.kickGroupMembers(channelId, params, handler)
    }

    fun leave(config: LeaveGroupConfig? = null, handler: ErrorHandler?) {
        GroupAdapter.leaveGroup(channelId, config, handler)
    }

    fun refuseApplication(params: RefuseGroupApplicationParams, handler: ErrorHandler?) {
        GroupAdapter.refuseGroupApplication(channelId, params, handler)
    }

    fun refuseInvite(params: RefuseGroupInviteParams, handler: ErrorHandler?) {
        GroupAdapter.refuseGroupInvite(channelId, params, handler)
    }

    fun removeAdmins(userIds: List<String>, handler: ErrorHandler?) {
        GroupAdapter.removeGroupManagers(channelId, userIds, handler)
    }

    fun removeFavorites(userIds: List<String>, handler: ErrorHandler?) {
        GroupAdapter.removeFavorites(channelId, userIds, handler)
    }

    /**
     * Alias of removeAdmins; both reach GroupAdapter.removeGroupManagers.
     */
    fun removeManagers(userIds: List<String>, handler: ErrorHandler?) = removeAdmins(userIds, handler)

    /**
     * Failures come back through ErrorDetailHandler with a List<String> detail, unlike the plain
     * ErrorHandler used by most methods here; updateInfo reports the same way.
     */
    fun setMemberInfo(params: SetGroupMemberInfoParams, handler: ErrorDetailHandler<List<String>>?) {
        GroupAdapter.setGroupMemberInfo(channelId, params, handler)
    }

    fun transferOwner(params: TransferGroupOwnerParams, handler: ErrorHandler?) {
        GroupAdapter.transferGroupOwner(channelId, params, handler)
    }

    fun updateInfo(params: UpdateGroupInfoParams, handler: ErrorDetailHandler<List<String>>?) {
        GroupAdapter.updateGroupInfo(channelId, params, handler)
    }
}
