/*
 * Translates group data between the chat layer's models and the imlib group models, in both
 * directions, with no state of its own, so calls can come in any order. Inbound, imlib group,
 * member, request and favorite records become chat GroupInfo, GroupMemberInfo,
 * GroupApplicationInfo and GroupFollowDetail. Each list variant runs its single-item converter
 * through mapNotNull, so null or rejected items drop out. The event builders combine those
 * converters, and the enum mappers turn null or Invalid values into fixed defaults. Outbound,
 * create and update params become a GroupOperationInfo in which every field the caller left unset
 * stays null.
 */
package ai.drasafen.chat.internal.converter

import ai.drasafen.chat.channel.model.GroupApplicationDirection
import ai.drasafen.chat.channel.model.GroupApplicationInfo
import ai.drasafen.chat.channel.model.GroupApplicationStatus
import ai.drasafen.chat.channel.model.GroupApplicationType
import ai.drasafen.chat.channel.model.GroupFavoritesChangedSyncEvent
import ai.drasafen.chat.channel.model.GroupFollowDetail
import ai.drasafen.chat.channel.model.GroupInfo
import ai.drasafen.chat.channel.model.GroupInfoChangedEvent
import ai.drasafen.chat.channel.model.GroupInviteHandlePermission
import ai.drasafen.chat.channel.model.GroupJoinPermission
import ai.drasafen.chat.channel.model.GroupMemberInfo
import ai.drasafen.chat.channel.model.GroupMemberInfoChangedEvent
import ai.drasafen.chat.channel.model.GroupMemberInfoEditPermission
import ai.drasafen.chat.channel.model.GroupMemberRole
import ai.drasafen.chat.channel.model.GroupOperation
import ai.drasafen.chat.channel.model.GroupOperationEvent
import ai.drasafen.chat.channel.model.GroupOperationPermission
import ai.drasafen.chat.channel.model.GroupOperationType
import ai.drasafen.chat.channel.model.LeaveGroupConfig
import ai.drasafen.chat.params.CreateGroupParams
import ai.drasafen.chat.params.UpdateGroupInfoParams
import ai.drasafen.imlib.model.group.GroupExtraInfo
import ai.drasafen.imlib.model.group.GroupFavoriteMemberInfo
import ai.drasafen.imlib.model.group.GroupInfo as RSIMGroupInfo
import ai.drasafen.imlib.model.group.GroupInviteHandlePermission as RSIMGroupInviteHandlePermission
import ai.drasafen.imlib.model.group.GroupJoinPermission as RSIMGroupJoinPermission
import ai.drasafen.imlib.model.group.GroupMemberInfo as RSIMGroupMemberInfo
import ai.drasafen.imlib.model.group.GroupMemberInfoEditPermission as RSIMGroupMemberInfoEditPermission
import ai.drasafen.imlib.model.group.GroupMemberRole as RSIMGroupMemberRole
import ai.drasafen.imlib.model.group.GroupOperationInfo
import ai.drasafen.imlib.model.group.GroupOperationPermission as RSIMGroupOperationPermission
import ai.drasafen.imlib.model.group.GroupOperationType as RSIMGroupOperationType
import ai.drasafen.imlib.model.group.GroupQuitConfig
import ai.drasafen.imlib.model.group.GroupRequestDirection as RSIMGroupRequestDirection
import ai.drasafen.imlib.model.group.GroupRequestInfo
import ai.drasafen.imlib.model.group.GroupRequestStatus as RSIMGroupRequestStatus
import ai.drasafen.imlib.model.group.GroupRequestType as RSIMGroupRequestType
import ai.drasafen.imlib.model.group.UserOperationType

internal object GroupConverter {
	/**
	 * Builds the chat-side names of the properties that an operation info carries, so a change
	 * event can say what was set. Plain fields count when non-null. Permission fields count only
	 * when they are non-null and not Invalid. For example, name="A" with joinPerm=Invalid and
	 * everything else null gives ["groupName"], and a null info gives an empty list. The strings
	 * match the GroupInfo parameter names set in fromRSIMGroupInfo, so a new field needs a check
	 * here as well.
	 */
	private fun fromRSIMGroupInfoChangedProperties(info: GroupOperationInfo?): List<String> {
		if (info == null) return emptyList()

		val result = mutableListOf<String>()

		if (info.name != null) result.add("groupName")
		if (info.portraitUrl != null) result.add("avatarUrl")
		if (info.introduction != null) result.add("introduction")
		if (info.announcement != null) result.add("notice")
		// Only null is tested, so an empty extInfoVec array still reports "extProfile".
		if (info.extInfoVec != null) result.add("extProfile")

		if (info.joinPerm != null && info.joinPerm != RSIMGroupJoinPermission.Invalid) {
			result.add("joinPermission")
		}
		if (info.removePerm != null && info.removePerm != RSIMGroupOperationPermission.Invalid) {
			result.add("removeMemberPermission")
		}
		if (info.inviteMemberPerm != null && info.inviteMemberPerm != RSIMGroupOperationPermission.Invalid) {
			result.add("invitePermission")
		}
		if (info.inviteHandlePerm != null && info.inviteHandlePerm != RSIMGroupInviteHandlePermission.Invalid) {
			result.add("inviteHandlePermission")
		}
		if (info.groupInfoEditPerm != null && info.groupInfoEditPerm != RSIMGroupOperationPermission.Invalid) {
			result.add("groupInfoEditPermission")
		}
		if (info.memberInfoEditPerm != null && info.memberInfoEditPerm != RSIMGroupMemberInfoEditPermission.Invalid) {
			result.add("memberInfoEditPermission")
		}

		return result
	}

	/**
	 * Makes one GroupExtraInfo per map entry. A null or empty map gives null rather than an empty
	 * array, so the outbound extInfoVec stays null. Under fromRSIMGroupInfoChangedProperties, a
	 * null extInfoVec does not count as a change.
	 */
	private fun toExtProfileArray(map: Map<String, String>?): Array<GroupExtraInfo>? {
		if (map.isNullOrEmpty()) return null
		return map.map { (key, value) ->
			GroupExtraInfo().apply {
				this.key = key
				this.value = value
			}
		}.toTypedArray()
	}

	/**
	 * Entries whose key or value is null are dropped. If nothing survives, the result is null, not
	 * an empty map. With duplicate keys, toMap keeps the last one. For example,
	 * [(a,1),(b,null),(a,2)] gives {a=2}.
	 */
	private fun toExtProfileMap(infos: Array<GroupExtraInfo>?): Map<String, String>? {
		if (infos.isNullOrEmpty()) return null
		val map = infos.mapNotNull {
			val key = it.key
			val value = it.value
			if (key != null && value != null) key to value else null
		}.toMap()
		return map.ifEmpty { null }
	}

	/**
	 * A null role becomes NORMAL, while Undef stays UNDEF, so a missing role and an explicitly
	 * undefined role stay distinct.
	 */
	fun fromRSIM(role: RSIMGroupMemberRole?): GroupMemberRole {
		return when (role) {
			null -> GroupMemberRole.NORMAL
			RSIMGroupMemberRole.Undef -> GroupMemberRole.UNDEF
			RSIMGroupMemberRole.Normal -> GroupMemberRole.NORMAL
			RSIMGroupMemberRole.Manager -> GroupMemberRole.ADMIN
			RSIMGroupMemberRole.Owner -> GroupMemberRole.OWNER
		}
	}

	/**
	 * A null userId becomes an empty string and the record is kept. fromRSIMGroupMemberInfo
	 * instead drops members that have no usable id.
	 */
	fun fromRSIMGroupFavoriteMemberInfo(info: GroupFavoriteMemberInfo?): GroupFollowDetail? {
		if (info == null) return null

		return GroupFollowDetail(
			userId = info.userId.orEmpty(),
			time = info.time
		)
	}

	fun fromRSIMGroupFavoriteMemberInfoList(list: List<GroupFavoriteMemberInfo>?): List<GroupFollowDetail> {
		if (list == null) return emptyList()
		// Null elements in the list are dropped, not mapped to placeholder entries.
		return list.mapNotNull { fromRSIMGroupFavoriteMemberInfo(it) }
	}

	/**
	 * Identity, creator, owner, counts, joined time and role come from the top-level record. The
	 * display texts, extProfile and all permissions come from operationInfo. If operationInfo is
	 * null, the texts are null and each permission falls back to its fromRSIM default: join
	 * OWNER_VERIFY, operations OWNER, invite handling FREE and member edit OWNER_OR_ADMIN_OR_SELF.
	 * A null groupId becomes an empty string.
	 */
	fun fromRSIMGroupInfo(info: RSIMGroupInfo?): GroupInfo? {
		if (info == null) return null

		val operationInfo = info.operationInfo

		return GroupInfo(
			groupId = info.groupId.orEmpty(),
			groupName = operationInfo?.name,
			avatarUrl = operationInfo?.portraitUrl,
			introduction = operationInfo?.introduction,
			notice = operationInfo?.announcement,
			extProfile = operationInfo?.extInfoVec?.let { toExtProfileMap(it) },
			joinPermission = fromRSIM(operationInfo?.joinPerm),
			removeMemberPermission = fromRSIM(operationInfo?.removePerm),
			invitePermission = fromRSIM(operationInfo?.inviteMemberPerm),
			inviteHandlePermission = fromRSIM(operationInfo?.inviteHandlePerm),
			groupInfoEditPermission = fromRSIM(operationInfo?.groupInfoEditPerm),
			memberInfoEditPermission = fromRSIM(operationInfo?.memberInfoEditPerm),
			creatorId = info.createUserId,
			ownerId = info.ownerId,
			createTime = info.createTime,
			membersCount = info.memberCount,
			joinedTime = info.joinTime,
			role = fromRSIM(info.role)
		)
	}

	fun fromRSIMGroupInfoList(list: List<RSIMGroupInfo>?): List<GroupInfo> {
		if (list == null) return emptyList()
		// Null groups in the list are skipped, so the result can be shorter than the input.
		return list.mapNotNull { fromRSIMGroupInfo(it) }
	}

	fun fromRSIMGroupMemberInfo(info: RSIMGroupMemberInfo?): GroupMemberInfo? {
		if (info == null) return null

		// A null or blank userId (for example " ") rejects the whole member. That null spreads to
		// callers: request infos get null member fields, and toGroupInfoChangedEventInfo drops its
		// event.
		val userId = info.userId?.takeIf { it.isNotBlank() } ?: return null

		return GroupMemberInfo(
			userId = userId,
			name = info.name,
			avatarUrl = info.portraitUrl,
			nickname = info.nickname,
			extra = info.extra,
			role = fromRSIM(info.role),
			joinedTime = info.joinTime,
			isRobot = info.isRobot
		)
	}

	fun fromRSIMGroupMemberInfoList(list: List<RSIMGroupMemberInfo>?): List<GroupMemberInfo> {
		if (list == null) return emptyList()
		// Members rejected for a missing or blank id are dropped, so the result can be shorter
		// than the input.
		return list.mapNotNull { fromRSIMGroupMemberInfo(it) }
	}

	/**
	 * Unlike fromRSIMGroupInfo, groupId is passed through as it is, so it may be null. A null
	 * status becomes EXPIRED and a null direction becomes APPLICATION_SENT. type stays null when
	 * the request type is null. Each of the three member fields is null when its user is missing
	 * or has a blank id.
	 */
	fun fromRSIMGroupRequestInfo(info: GroupRequestInfo?): GroupApplicationInfo? {
		if (info == null) return null

		return GroupApplicationInfo(
			groupId = info.groupId,
			joinMemberInfo = fromRSIMGroupMemberInfo(info.joinUser),
			inviterInfo = fromRSIMGroupMemberInfo(info.inviterUser),
			operatorInfo = fromRSIMGroupMemberInfo(info.approverUser),
			status = fromRSIM(info.status),
			direction = fromRSIM(info.direction),
			type = fromRSIM(info.requestType),
			operationTime = info.operationTime,
			reason = info.remark,
		)
	}

	fun fromRSIMGroupRequestInfoList(list: List<GroupRequestInfo>?): List<GroupApplicationInfo> {
		if (list == null) return emptyList()
		// Null requests are skipped, so the result can be shorter than the input.
		return list.mapNotNull { fromRSIMGroupRequestInfo(it) }
	}

	fun toGroupFavoritesChangedSyncEventInfo(
		groupId: String,
		type: UserOperationType?,
		userIds: Array<String>?,
		time: Long
	): GroupFavoritesChangedSyncEvent {
		// A null operation type counts as ADD. A null userIds array becomes an empty list, and
		// otherwise the array's elements are copied into a new list.
		return GroupFavoritesChangedSyncEvent(
			groupId = groupId,
			operationType = when (type) {
				null -> GroupOperationType.ADD
				UserOperationType.Add -> GroupOperationType.ADD
				UserOperationType.Remove -> GroupOperationType.REMOVE
			},
			userIds = userIds?.toList() ?: emptyList(),
			operationTime = time
		)
	}

	fun toGroupInfoChangedEventInfo(
		memberInfo: RSIMGroupMemberInfo?,
		groupInfo: RSIMGroupInfo?,
		operationInfo: GroupOperationInfo?,
		time: Long
	): GroupInfoChangedEvent? {
		// The event is built only when both the operator and the group convert. A member with a
		// blank id or a null group makes the whole event null.
		val member = fromRSIMGroupMemberInfo(memberInfo) ?: return null
		val group = fromRSIMGroupInfo(groupInfo) ?: return null

		// changedProperties come from the separate operationInfo argument, not from groupInfo's
		// own operationInfo, so the two can differ.
		return GroupInfoChangedEvent(
			operatorInfo = member,
			groupInfo = group,
			changedProperties = fromRSIMGroupInfoChangedProperties(operationInfo),
			operationTime = time
		)
	}

	fun toGroupMemberInfoChangedEventInfo(
		groupId: String,
		operator: RSIMGroupMemberInfo?,
		targetMember: RSIMGroupMemberInfo?,
		timestamp: Long
	): GroupMemberInfoChangedEvent {
		// This builder always returns an event. Unlike toGroupInfoChangedEventInfo, an
		// unconvertible operator or target member just leaves that field null.
		return GroupMemberInfoChangedEvent(
			groupId = groupId,
			operatorInfo = fromRSIMGroupMemberInfo(operator),
			memberInfo = fromRSIMGroupMemberInfo(targetMember),
			operationTime = timestamp
		)
	}

	fun toGroupOperationEventInfo(
		groupId: String,
		memberInfo: RSIMGroupMemberInfo?,
		groupInfo: RSIMGroupInfo?,
		operationType: RSIMGroupOperationType?,
		memberInfos: List<RSIMGroupMemberInfo>?,
		time: Long
	): GroupOperationEvent {
		// The groupId argument is used even when groupInfo carries a different id. A null
		// operation type becomes CREATE, groupInfo may be null, and the member list drops any
		// invalid entries.
		return GroupOperationEvent(
			groupId = groupId,
			operation = fromRSIM(operationType),
			operatorInfo = fromRSIMGroupMemberInfo(memberInfo),
			groupInfo = fromRSIMGroupInfo(groupInfo),
			memberInfos = fromRSIMGroupMemberInfoList(memberInfos),
			operationTime = time
		)
	}

	/**
	 * This is the inverse of fromRSIM for every non-null role, so a role survives a round trip.
	 */
	fun toRSIM(role: GroupMemberRole): RSIMGroupMemberRole {
		return when (role) {
			GroupMemberRole.UNDEF -> RSIMGroupMemberRole.Undef
			GroupMemberRole.NORMAL -> RSIMGroupMemberRole.Normal
			GroupMemberRole.ADMIN -> RSIMGroupMemberRole.Manager
			GroupMemberRole.OWNER -> RSIMGroupMemberRole.Owner
		}
	}

	/**
	 * Each enum is converted only when it is set. Params left null stay null in the operation info
	 * rather than taking a default. The body matches the UpdateGroupInfoParams overload, so keep
	 * the two in step.
	 */
	fun toRSIMGroupOperationInfo(params: CreateGroupParams): GroupOperationInfo {
		return GroupOperationInfo().apply {
			name = params.groupName
			portraitUrl = params.avatarUrl
			introduction = params.introduction
			announcement = params.notice

			joinPerm = params.joinPermission?.let { toRSIM(it) }
			removePerm = params.removeMemberPermission?.let { toRSIM(it) }
			inviteMemberPerm = params.invitePermission?.let { toRSIM(it) }
			inviteHandlePerm = params.inviteHandlePermission?.let { toRSIM(it) }
			groupInfoEditPerm = params.groupInfoEditPermission?.let { toRSIM(it) }
			memberInfoEditPerm = params.memberInfoEditPermission?.let { toRSIM(it) }

			extInfoVec = toExtProfileArray(params.extProfile)
		}
	}

	fun toRSIMGroupQuitConfig(config: LeaveGroupConfig?): GroupQuitConfig {
		val value = GroupQuitConfig()
		// When the config is null, or one of its fields is null, that flag defaults to true, so
		// leaving the group removes the mute state, allow-list and favorites unless the caller
		// says otherwise.
		value.isRemoveMute = config?.deleteMuteStatus ?: true
		value.isRemoveWhiteList = config?.deleteAllowedSendersList ?: true
		value.isRemoveFavoriteMembers = config?.deleteFavorites ?: true
		return value
	}

	/**
	 * Outbound mapping never produces Invalid; every chat value has a concrete counterpart.
	 */
	fun toRSIM(permission: GroupJoinPermission): RSIMGroupJoinPermission {
		return when (permission) {
			GroupJoinPermission.OWNER_VERIFY -> RSIMGroupJoinPermission.OwnerVerify
			GroupJoinPermission.FREE -> RSIMGroupJoinPermission.Free
			GroupJoinPermission.OWNER_OR_ADMIN_VERIFY -> RSIMGroupJoinPermission.OwnerOrManagerVerify
			GroupJoinPermission.NO_ONE_ALLOWED -> RSIMGroupJoinPermission.NoOneAllowed
		}
	}

	fun fromRSIM(permission: RSIMGroupJoinPermission?): GroupJoinPermission {
		return when (permission) {
			// Both null and Invalid collapse to OWNER_VERIFY. After conversion, an unset
			// permission cannot be told apart from an explicit OwnerVerify.
			null, RSIMGroupJoinPermission.Invalid -> GroupJoinPermission.OWNER_VERIFY
			RSIMGroupJoinPermission.OwnerVerify -> GroupJoinPermission.OWNER_VERIFY
			RSIMGroupJoinPermission.Free -> GroupJoinPermission.FREE
			RSIMGroupJoinPermission.OwnerOrManagerVerify -> GroupJoinPermission.OWNER_OR_ADMIN_VERIFY
			RSIMGroupJoinPermission.NoOneAllowed -> GroupJoinPermission.NO_ONE_ALLOWED
		}
	}

	/**
	 * Same mapping as the CreateGroupParams overload. Fields left null here stay null, and
	 * fromRSIMGroupInfoChangedProperties does not report null fields.
	 */
	fun toRSIMGroupOperationInfo(params: UpdateGroupInfoParams): GroupOperationInfo {
		return GroupOperationInfo().apply {
			name = params.groupName
			portraitUrl = params.avatarUrl
			introduction = params.introduction
			announcement = params.notice

			joinPerm = params.joinPermission?.let { toRSIM(it) }
			removePerm = params.removeMemberPermission?.let { toRSIM(it) }
			inviteMemberPerm = params.invitePermission?.let { toRSIM(it) }
			inviteHandlePerm = params.inviteHandlePermission?.let { toRSIM(it) }
			groupInfoEditPerm = params.groupInfoEditPermission?.let { toRSIM(it) }
			memberInfoEditPerm = params.memberInfoEditPermission?.let { toRSIM(it) }

			extInfoVec = toExtProfileArray(params.extProfile)
		}
	}

	/**
	 * Outbound mapping never produces Invalid.
	 */
	fun toRSIM(permission: GroupOperationPermission): RSIMGroupOperationPermission {
		return when (permission) {
			GroupOperationPermission.OWNER -> RSIMGroupOperationPermission.Owner
			GroupOperationPermission.OWNER_OR_ADMIN -> RSIMGroupOperationPermission.OwnerOrManager
			GroupOperationPermission.EVERYONE -> RSIMGroupOperationPermission.Everyone
		}
	}

	fun fromRSIM(permission: RSIMGroupOperationPermission?): GroupOperationPermission {
		return when (permission) {
			// Null and Invalid both read as OWNER, the most restrictive of the three values.
			null, RSIMGroupOperationPermission.Owner, RSIMGroupOperationPermission.Invalid -> GroupOperationPermission.OWNER
			RSIMGroupOperationPermission.OwnerOrManager -> GroupOperationPermission.OWNER_OR_ADMIN
			RSIMGroupOperationPermission.Everyone -> GroupOperationPermission.EVERYONE
		}
	}

	/**
	 * Outbound mapping never produces Invalid.
	 */
	fun toRSIM(permission: GroupInviteHandlePermission): RSIMGroupInviteHandlePermission {
		return when (permission) {
			GroupInviteHandlePermission.FREE -> RSIMGroupInviteHandlePermission.Free
			GroupInviteHandlePermission.INVITEE_VERIFY -> RSIMGroupInviteHandlePermission.InviteeVerify
		}
	}

	fun fromRSIM(permission: RSIMGroupInviteHandlePermission?): GroupInviteHandlePermission {
		return when (permission) {
			// Null and Invalid read as FREE.
			null, RSIMGroupInviteHandlePermission.Free, RSIMGroupInviteHandlePermission.Invalid -> GroupInviteHandlePermission.FREE
			RSIMGroupInviteHandlePermission.InviteeVerify -> GroupInviteHandlePermission.INVITEE_VERIFY
		}
	}

	/**
	 * SELF maps to OnlySelf, and the other two values map to their like-named counterparts.
	 */
	fun toRSIM(permission: GroupMemberInfoEditPermission): RSIMGroupMemberInfoEditPermission {
		return when (permission) {
			GroupMemberInfoEditPermission.OWNER_OR_ADMIN_OR_SELF -> RSIMGroupMemberInfoEditPermission.OwnerOrManagerOrSelf
			GroupMemberInfoEditPermission.OWNER_OR_SELF -> RSIMGroupMemberInfoEditPermission.OwnerOrSelf
			GroupMemberInfoEditPermission.SELF -> RSIMGroupMemberInfoEditPermission.OnlySelf
		}
	}

	fun fromRSIM(permission: RSIMGroupMemberInfoEditPermission?): GroupMemberInfoEditPermission {
		return when (permission) {
			// Null and Invalid read as OWNER_OR_ADMIN_OR_SELF, the broadest of the three values.
			null, RSIMGroupMemberInfoEditPermission.OwnerOrManagerOrSelf, RSIMGroupMemberInfoEditPermission.Invalid -> GroupMemberInfoEditPermission.OWNER_OR_ADMIN_OR_SELF
			RSIMGroupMemberInfoEditPermission.OwnerOrSelf -> GroupMemberInfoEditPermission.OWNER_OR_SELF
			RSIMGroupMemberInfoEditPermission.OnlySelf -> GroupMemberInfoEditPermission.SELF
		}
	}

	/**
	 * This is one-to-one and the exact inverse of fromRSIM for every non-null status.
	 */
	fun toRSIM(status: GroupApplicationStatus): RSIMGroupRequestStatus {
		return when (status) {
			GroupApplicationStatus.ADMIN_UNHANDLED -> RSIMGroupRequestStatus.ManagerPending
			GroupApplicationStatus.ADMIN_REFUSED -> RSIMGroupRequestStatus.ManagerRejected
			GroupApplicationStatus.INVITEE_UNHANDLED -> RSIMGroupRequestStatus.UserPending
			GroupApplicationStatus.INVITEE_REFUSED -> RSIMGroupRequestStatus.UserRejected
			GroupApplicationStatus.JOINED -> RSIMGroupRequestStatus.JoinedGroup
			GroupApplicationStatus.EXPIRED -> RSIMGroupRequestStatus.RequestExpired
		}
	}

	fun fromRSIM(status: RSIMGroupRequestStatus?): GroupApplicationStatus {
		return when (status) {
			// A missing status is reported as EXPIRED.
			null -> GroupApplicationStatus.EXPIRED
			RSIMGroupRequestStatus.ManagerPending -> GroupApplicationStatus.ADMIN_UNHANDLED
			RSIMGroupRequestStatus.ManagerRejected -> GroupApplicationStatus.ADMIN_REFUSED
			RSIMGroupRequestStatus.UserPending -> GroupApplicationStatus.INVITEE_UNHANDLED
			RSIMGroupRequestStatus.UserRejected -> GroupApplicationStatus.INVITEE_REFUSED
			RSIMGroupRequestStatus.JoinedGroup -> GroupApplicationStatus.JOINED
			RSIMGroupRequestStatus.RequestExpired -> GroupApplicationStatus.EXPIRED
		}
	}

	// Each direction maps to the like-named direction in the other model, in both directions.
	fun toRSIM(direction: GroupApplicationDirection): RSIMGroupRequestDirection {
		return when (direction) {
			GroupApplicationDirection.APPLICATION_SENT -> RSIMGroupRequestDirection.ApplicationSent
			GroupApplicationDirection.INVITATION_SENT -> RSIMGroupRequestDirection.InvitationSent
			GroupApplicationDirection.INVITATION_RECEIVED -> RSIMGroupRequestDirection.InvitationReceived
			GroupApplicationDirection.APPLICATION_RECEIVED -> RSIMGroupRequestDirection.ApplicationReceived
		}
	}

	/**
	 * This is the only enum mapper that returns null instead of a default, so
	 * GroupApplicationInfo.type must allow null.
	 */
	fun fromRSIM(type: RSIMGroupRequestType?): GroupApplicationType? {
		return when (type) {
			null -> null
			RSIMGroupRequestType.Apply -> GroupApplicationType.APPLICATION
			RSIMGroupRequestType.Invitation -> GroupApplicationType.INVITATION
		}
	}

	fun fromRSIM(direction: RSIMGroupRequestDirection?): GroupApplicationDirection {
		return when (direction) {
			// A missing direction reads as APPLICATION_SENT.
			null, RSIMGroupRequestDirection.ApplicationSent -> GroupApplicationDirection.APPLICATION_SENT
			RSIMGroupRequestDirection.InvitationSent -> GroupApplicationDirection.INVITATION_SENT
			// Mirrors toRSIM above: each received direction keeps its like-named value, so a
			// value survives a round trip unchanged. Changing one mapping without the other breaks
			// that.
			RSIMGroupRequestDirection.ApplicationReceived -> GroupApplicationDirection.APPLICATION_RECEIVED
			RSIMGroupRequestDirection.InvitationReceived -> GroupApplicationDirection.INVITATION_RECEIVED
		}
	}

	fun fromRSIM(type: RSIMGroupOperationType?): GroupOperation {
		return when (type) {
			// A null type reads as CREATE.
			null, RSIMGroupOperationType.Create -> GroupOperation.CREATE
			RSIMGroupOperationType.Join -> GroupOperation.JOIN
			RSIMGroupOperationType.Kick -> GroupOperation.KICK
			RSIMGroupOperationType.Quit -> GroupOperation.QUIT
			// Disband maps to DISMISS, the one name that differs between the two models.
			RSIMGroupOperationType.Disband -> GroupOperation.DISMISS
			RSIMGroupOperationType.AddManager -> GroupOperation.ADD_ADMIN
			RSIMGroupOperationType.RemoveManager -> GroupOperation.REMOVE_ADMIN
			RSIMGroupOperationType.TransferGroupOwner -> GroupOperation.TRANSFER_OWNER
		}
	}
}
