/*
 * Bridges the public group API to RSIMEngine: each request method turns public params and lists
 * into engine arguments such as arrays, Order and engine enums, and hands the engine a callback
 * object that wraps the caller's handler. The @JvmStatic handle, forward and onCreateGroupResult
 * methods take an engine result plus an RSIMError and deliver them to a handler. Along the way,
 * models are converted through GroupConverter and errors through ErrorConverter. Paged queries
 * take the caller's page token and return a PageResult built from the engine's page token, total
 * count and item vector, so the caller asks for the next page with the token it got back. The
 * object keeps no state of its own, and the engine is read from NCEngine on every call.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.channel.model.GroupApplicationDirection
import ai.drasafen.chat.channel.model.GroupApplicationInfo
import ai.drasafen.chat.channel.model.GroupApplicationStatus
import ai.drasafen.chat.channel.model.GroupFollowDetail
import ai.drasafen.chat.channel.model.GroupInfo
import ai.drasafen.chat.channel.model.GroupMemberFilterRobotType
import ai.drasafen.chat.channel.model.GroupMemberInfo
import ai.drasafen.chat.channel.model.LeaveGroupConfig
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.CreateGroupHandler
import ai.drasafen.chat.handler.ErrorDetailHandler
import ai.drasafen.chat.handler.ErrorHandler
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.PageResult
import ai.drasafen.chat.internal.converter.ErrorConverter
import ai.drasafen.chat.internal.converter.GroupConverter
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
import ai.drasafen.imlib.RSIMEngine
import ai.drasafen.imlib.RSIMError
import ai.drasafen.imlib.model.FilterRobotType
import ai.drasafen.imlib.model.Order
import ai.drasafen.imlib.model.group.GroupFavoriteMemberInfo
import ai.drasafen.imlib.model.group.GroupInfoListResult
import ai.drasafen.imlib.model.group.GroupMemberInfoListResult
import ai.drasafen.imlib.model.group.GroupRequestListResult
import ai.drasafen.imlib.model.group.GroupRequestDirection
import ai.drasafen.imlib.model.group.GroupRequestStatus
import ai.drasafen.imlib.model.group.UserOperationType

/** RSIMEngine group callback 与 Handler 适配。 */
internal object GroupAdapter {
    /**
     * This is a getter, not a stored value: every access reads NCEngine.engine again, so each
     * request goes to whatever engine NCEngine holds at call time and nothing is cached here.
     */
    private val engine: RSIMEngine get() = NCEngine.engine

    /**
     * Maps an engine error to the public error only when it signals failure; both a null error and
     * one whose isSuccess is true give null, so such an error reaches the handler as no error at
     * all.
     */
    private fun toPublicError(error: RSIMError?): NCError? {
        return if (error != null && !error.isSuccess) ErrorConverter.from(error) else null
    }

    // region Group Member Query & Search

    fun getGroupMembers(groupId: String, userIds: List<String>, handler: OperationHandler<List<GroupMemberInfo>>?) {
        // toTypedArray copies the ids into a new array; an empty list is passed on as an empty
        // array, not skipped.
        engine.getGroupMembersByIds(groupId, userIds.toTypedArray(), ChannelResultCallback(13, handler))
    }

    /**
     * Unlike the forward methods, any non-null error counts as failure here, with no isSuccess
     * check; only when error is null is the result converted, and a null result is handed to the
     * converter as is.
     */
    @JvmStatic
    fun handleGroupMembersResult(handler: OperationHandler<List<GroupMemberInfo>>?, result: List<ai.drasafen.imlib.model.group.GroupMemberInfo>?, error: RSIMError?) {
        if (error != null) {
            handler?.onResult(null, ErrorConverter.from(error))
        } else {
            handler?.onResult(GroupConverter.fromRSIMGroupMemberInfoList(result), null)
        }
    }

    fun getGroupMembersByRole(
        groupId: String,
        params: GroupMembersByRoleQueryParams,
        pageToken: String?,
        handler: OperationHandler<PageResult<GroupMemberInfo>>?
    ) {
        // The single public role is wrapped in a one-element array because the engine call takes a
        // role array.
        val roles = arrayOf(GroupConverter.toRSIM(params.role))
        // This when is exhaustive over the public enum, so adding a GroupMemberFilterRobotType
        // value will not compile until it is mapped here.
        val filterRobotType = when (params.filterRobotType) {
            GroupMemberFilterRobotType.ALL -> FilterRobotType.All
            GroupMemberFilterRobotType.ROBOT_ONLY -> FilterRobotType.RobotOnly
            GroupMemberFilterRobotType.EXCLUDE_ROBOT -> FilterRobotType.ExcludeRobot
        }
        // isAscending true gives Order.Ascending and false gives Order.Descending; pageToken is
        // forwarded unchanged, null included, so paging state lives with the caller.
        engine.getGroupMembersByRole(
            groupId,
            roles,
            pageToken,
            params.pageSize,
            if (params.isAscending) Order.Ascending else Order.Descending,
            filterRobotType,
            ChannelResultCallback(14, handler),
        )
    }

    @JvmStatic
    fun handleGroupMembersByRoleResult(handler: OperationHandler<PageResult<GroupMemberInfo>>?, result: GroupMemberInfoListResult?, error: RSIMError?) {
        if (error != null) {
            handler?.onResult(null, ErrorConverter.from(error))
        } else {
            // The item vector becomes a list with toList; a null result or a null vector stays
            // null through the safe calls and goes to the converter that way.
            val items = GroupConverter.fromRSIMGroupMemberInfoList(result?.groupMemberInfoVec?.toList())
            // A missing count defaults to 0: a null result with no error yields PageResult(null,
            // 0, items), where items is whatever the converter makes of null.
            handler?.onResult(PageResult(result?.pageToken, result?.totalCount ?: 0, items), null)
        }
    }

    /**
     * Searches members by name within one group, paged like the role query but with no role array
     * and no robot filter.
     */
    fun searchGroupMembers(
        params: SearchGroupMembersQueryParams,
        pageToken: String?,
        handler: OperationHandler<PageResult<GroupMemberInfo>>?
    ) {
        engine.searchGroupMembers(
            params.groupId,
            params.memberName,
            pageToken,
            params.pageSize,
            if (params.isAscending) Order.Ascending else Order.Descending,
            ChannelResultCallback(16, handler),
        )
    }

    @JvmStatic
    fun handleSearchGroupMembersResult(handler: OperationHandler<PageResult<GroupMemberInfo>>?, result: GroupMemberInfoListResult?, error: RSIMError?) {
        if (error != null) {
            handler?.onResult(null, ErrorConverter.from(error))
        } else {
            // Page assembly is the same as in handleGroupMembersByRoleResult, so both member
            // queries give PageResults of the same shape.
            val items = GroupConverter.fromRSIMGroupMemberInfoList(result?.groupMemberInfoVec?.toList())
            handler?.onResult(PageResult(result?.pageToken, result?.totalCount ?: 0, items), null)
        }
    }

    // endregion

    // region Group Query Batch & Pagination

    fun getGroupsInfo(groupIds: List<String>, handler: OperationHandler<List<GroupInfo>>?) {
        // Batch lookup by id; its result handler converts failures with the batch-query error
        // converter instead of the general one.
        engine.getGroupsInfoByIds(groupIds.toTypedArray(), ChannelResultCallback(18, handler))
    }

    @JvmStatic
    fun handleGroupsInfoResult(handler: OperationHandler<List<GroupInfo>>?, result: List<ai.drasafen.imlib.model.group.GroupInfo>?, error: RSIMError?) {
        if (error != null) {
            // fromGroupBatchQueryError serves both id-based lookups, this one and
            // handleJoinedGroupsResult, while the paged group queries use ErrorConverter.from.
            handler?.onResult(null, ErrorConverter.fromGroupBatchQueryError(error))
        } else {
            handler?.onResult(GroupConverter.fromRSIMGroupInfoList(result), null)
        }
    }

    fun getJoinedGroups(groupIds: List<String>, handler: OperationHandler<List<GroupInfo>>?) {
        // Same shape as getGroupsInfo, but the engine is asked only for joined groups among the
        // given ids.
        engine.getJoinedGroupInfoByIds(groupIds.toTypedArray(), ChannelResultCallback(20, handler))
    }

    @JvmStatic
    fun handleJoinedGroupsResult(handler: OperationHandler<List<GroupInfo>>?, result: List<ai.drasafen.imlib.model.group.GroupInfo>?, error: RSIMError?) {
        if (error != null) {
            handler?.onResult(null, ErrorConverter.fromGroupBatchQueryError(error))
        } else {
            handler?.onResult(GroupConverter.fromRSIMGroupInfoList(result), null)
        }
    }

    fun getJoinedGroupsByRole(
        params: JoinedGroupsByRoleQueryParams,
        pageToken: String?,
        handler: OperationHandler<PageResult<GroupInfo>>?
    ) {
        // A one-element role array again; the paged result type is GroupInfoListResult, which
        // handleJoinedGroupsByRoleResult unpacks.
        engine.getJoinedGroupInfoByRoles(
            arrayOf(GroupConverter.toRSIM(params.role)),
            pageToken,
            params.pageSize,
            if (params.isAscending) Order.Ascending else Order.Descending,
            ChannelResultCallback(15, handler),
        )
    }

    @JvmStatic
    fun handleJoinedGroupsByRoleResult(handler: OperationHandler<PageResult<GroupInfo>>?, result: GroupInfoListResult?, error: RSIMError?) {
        if (error != null) {
            handler?.onResult(null, ErrorConverter.from(error))
        } else {
            // Items come from groupInfoVec here, where the member queries read groupMemberInfoVec.
            val items = GroupConverter.fromRSIMGroupInfoList(result?.groupInfoVec?.toList())
            handler?.onResult(PageResult(result?.pageToken, result?.totalCount ?: 0, items), null)
        }
    }

    fun searchJoinedGroups(
        params: SearchJoinedGroupsQueryParams,
        pageToken: String?,
        handler: OperationHandler<PageResult<GroupInfo>>?
    ) {
        // groupName is passed exactly as given; this method does no trimming and no empty check.
        engine.getJoinedGroupInfoByName(
            params.groupName,
            pageToken,
            params.pageSize,
            if (params.isAscending) Order.Ascending else Order.Descending,
            ChannelResultCallback(21, handler),
        )
    }

    @JvmStatic
    fun handleSearchJoinedGroupsResult(handler: OperationHandler<PageResult<GroupInfo>>?, result: GroupInfoListResult?, error: RSIMError?) {
        if (error != null) {
            handler?.onResult(null, ErrorConverter.from(error))
        } else {
            val items = GroupConverter.fromRSIMGroupInfoList(result?.groupInfoVec?.toList())
            handler?.onResult(PageResult(result?.pageToken, result?.totalCount ?: 0, items), null)
        }
    }

    // endregion

    // region Group Application Query

    fun getGroupApplications(
        params: GroupApplicationsQueryParams,
        pageToken: String?,
        handler: OperationHandler<PageResult<GroupApplicationInfo>>?
    ) {
        // A null directions list means no filter and sends every GroupRequestDirection value; a
        // non-null list is mapped one to one, so [INVITATION_RECEIVED] becomes
        // [InvitationReceived]. An empty list is not null, so it goes out as an empty array rather
        // than as all values.
        val directions = params.directions?.map {
            when (it) {
                GroupApplicationDirection.APPLICATION_SENT -> GroupRequestDirection.ApplicationSent
                GroupApplicationDirection.INVITATION_SENT -> GroupRequestDirection.InvitationSent
                GroupApplicationDirection.INVITATION_RECEIVED -> GroupRequestDirection.InvitationReceived
                GroupApplicationDirection.APPLICATION_RECEIVED -> GroupRequestDirection.ApplicationReceived
            }
        }?.toTypedArray() ?: GroupRequestDirection.values()
        // Status follows the same rule: null sends all GroupRequestStatus values, while [JOINED,
        // EXPIRED] becomes [JoinedGroup, RequestExpired]; the exhaustive when forces a mapping for
        // any new public status.
        val status = params.status?.map {
            when (it) {
                GroupApplicationStatus.ADMIN_UNHANDLED -> GroupRequestStatus.ManagerPending
                GroupApplicationStatus.ADMIN_REFUSED -> GroupRequestStatus.ManagerRejected
                GroupApplicationStatus.INVITEE_UNHANDLED -> GroupRequestStatus.UserPending
                GroupApplicationStatus.INVITEE_REFUSED -> GroupRequestStatus.UserRejected
                GroupApplicationStatus.JOINED -> GroupRequestStatus.JoinedGroup
                GroupApplicationStatus.EXPIRED -> GroupRequestStatus.RequestExpired
            }
        }?.toTypedArray() ?: GroupRequestStatus.values()
        engine.getGroupRequestList(
            directions,
            status,
            pageToken,
            params.pageSize,
            if (params.isAscending) Order.Ascending else Order.Descending,
            ChannelResultCallback(24, handler),
        )
    }

    @JvmStatic
    fun handleGroupApplicationsResult(handler: OperationHandler<PageResult<GroupApplicationInfo>>?, result: GroupRequestListResult?, error: RSIMError?) {
        if (error != null) {
            handler?.onResult(null, ErrorConverter.from(error))
        } else {
            // Items come from requestInfoVec; the page token and total count are handled as in the
            // other paged results, with 0 for a missing count.
            val items = GroupConverter.fromRSIMGroupRequestInfoList(result?.requestInfoVec?.toList())
            handler?.onResult(PageResult(result?.pageToken, result?.totalCount ?: 0, items), null)
        }
    }

    // endregion

    // region Group Member Info & Role

    fun setGroupMemberInfo(
        groupId: String,
        params: SetGroupMemberInfoParams,
        handler: ErrorDetailHandler<List<String>>?
    ) {
        // Errors go to an ErrorDetailHandler, which receives a list of error keys alongside the
        // public error, as forwardErrorDetail's signature shows.
        engine.updateGroupMemberInfo(
            groupId,
            params.userId,
            params.nickname,
            params.extra,
            ErrorDetailDispatcher(handler, 0),
        )
    }

    fun transferGroupOwner(groupId: String, params: TransferGroupOwnerParams, handler: ErrorHandler?) {
        // leaveAfterTransfer and the quit config are passed together; the config goes through the
        // same toRSIMGroupQuitConfig used by leaveGroup and kickGroupMembers.
        engine.transferGroup(
            groupId,
            params.newOwnerId,
            params.leaveAfterTransfer,
            GroupConverter.toRSIMGroupQuitConfig(params.config),
            ErrorResultDispatcher<Any>(handler, 25),
        )
    }

    // endregion

    // region Favorite Members & Application Handle

    fun dismissGroup(groupId: String, handler: ErrorHandler?) {
        // Only an error is reported back: the dispatcher wraps an ErrorHandler, which receives no
        // result value.
        engine.disbandGroup(groupId, ErrorResultDispatcher<Any>(handler, 24))
    }

    fun removeFavorites(groupId: String, userIds: List<String>, handler: ErrorHandler?) {
        // Removing and adding favorites call the same engine method and differ only in
        // UserOperationType and the dispatcher's number.
        engine.updateGroupFavoriteMembers(
            groupId,
            userIds.toTypedArray(),
            UserOperationType.Remove,
            ErrorResultDispatcher<Any>(handler, 19),
        )
    }

    fun addFavorites(groupId: String, userIds: List<String>, handler: ErrorHandler?) {
        engine.updateGroupFavoriteMembers(
            groupId,
            userIds.toTypedArray(),
            UserOperationType.Add,
            ErrorResultDispatcher<Any>(handler, 18),
        )
    }

    fun getFavorites(groupId: String, handler: OperationHandler<List<GroupFollowDetail>>?) {
        // The engine returns GroupFavoriteMemberInfo items, which handleFavoritesResult turns into
        // public GroupFollowDetail through GroupConverter.
        engine.getGroupFavoriteMembers(groupId, ChannelResultCallback(23, handler))
    }

    @JvmStatic
    fun handleFavoritesResult(handler: OperationHandler<List<GroupFollowDetail>>?, result: List<GroupFavoriteMemberInfo>?, error: RSIMError?) {
        if (error != null) {
            handler?.onResult(null, ErrorConverter.from(error))
        } else {
            handler?.onResult(GroupConverter.fromRSIMGroupFavoriteMemberInfoList(result), null)
        }
    }

    fun removeGroupManagers(groupId: String, userIds: List<String>, handler: ErrorHandler?) {
        // Manager changes mirror the favorites pair: one engine call, with Remove here and Add in
        // addGroupManagers.
        engine.updateGroupManager(
            groupId,
            userIds.toTypedArray(),
            UserOperationType.Remove,
            ErrorResultDispatcher<Any>(handler, 20),
        )
    }

    fun addGroupManagers(groupId: String, userIds: List<String>, handler: ErrorHandler?) {
        engine.updateGroupManager(
            groupId,
            userIds.toTypedArray(),
            UserOperationType.Add,
            ErrorResultDispatcher<Any>(handler, 22),
        )
    }

    fun acceptGroupInvite(groupId: String, inviterId: String, handler: ErrorHandler?) {
        // All four invite and application handlers share handleGroupInvite. The first flag is true
        // only in the accept methods, and the second is true only in the application methods.
        // Accepting an invite passes empty strings for both the third argument and the reason.
        engine.handleGroupInvite(
            groupId,
            inviterId,
            "",
            "",
            true,
            false,
            ErrorResultDispatcher(handler, 27),
        )
    }

    fun refuseGroupInvite(groupId: String, params: RefuseGroupInviteParams, handler: ErrorHandler?) {
        // A null reason is replaced with an empty string, so the engine always receives a non-null
        // reason.
        engine.handleGroupInvite(
            groupId,
            params.inviterId,
            "",
            params.reason ?: "",
            false,
            false,
            ErrorResultDispatcher(handler, 21),
        )
    }

    // endregion

    // region Application & Group Operations

    fun refuseGroupApplication(
        groupId: String,
        params: RefuseGroupApplicationParams,
        handler: ErrorHandler?
    ) {
        // The applicant id fills the third argument, and a null inviterId becomes an empty string;
        // the second flag is true, unlike in the two invite calls.
        engine.handleGroupInvite(
            groupId,
            params.inviterId ?: "",
            params.applicantId,
            params.reason ?: "",
            false,
            true,
            ErrorResultDispatcher(handler, 23),
        )
    }

    fun acceptGroupApplication(
        groupId: String,
        params: AcceptGroupApplicationParams,
        handler: OperationHandler<Int>?
    ) {
        // This is the only one of the four that yields a value: it uses ChannelResultCallback with
        // an OperationHandler<Int> instead of an error-only dispatcher.
        engine.handleGroupInvite(
            groupId,
            params.inviterId ?: "",
            params.applicantId,
            "",
            true,
            true,
            ChannelResultCallback(19, handler),
        )
    }

    @JvmStatic
    fun handleAcceptGroupApplicationResult(handler: OperationHandler<Int>?, result: Int?, error: RSIMError?) {
        // On success the engine's Int is passed through unchanged, and that includes null.
        if (error != null) {
            handler?.onResult(null, ErrorConverter.from(error))
        } else {
            handler?.onResult(result, null)
        }
    }

    fun leaveGroup(groupId: String, config: LeaveGroupConfig?, handler: ErrorHandler?) {
        // config may be null and is handed to the converter as is.
        engine.quitGroup(
            groupId,
            GroupConverter.toRSIMGroupQuitConfig(config),
            ErrorResultDispatcher<Any>(handler, 26),
        )
    }

    fun kickGroupMembers(groupId: String, params: KickGroupMembersParams, handler: ErrorHandler?) {
        // The user ids are copied into an array; the quit config gets the same conversion as in
        // leaving and transferring.
        engine.kickGroupMembers(
            groupId,
            params.userIds.toTypedArray(),
            GroupConverter.toRSIMGroupQuitConfig(params.config),
            ErrorResultDispatcher<Any>(handler, 28),
        )
    }

    fun setGroupRemark(groupId: String, remark: String, handler: ErrorHandler?) {
        engine.updateGroupRemark(groupId, remark, ErrorResultDispatcher<Any>(handler, 29))
    }

    /**
     * Error-only delivery through toPublicError, so an error flagged as success arrives as null,
     * the same as in forwardError.
     */
    @JvmStatic
    fun handleSetGroupRemarkResult(handler: ErrorHandler?, error: RSIMError?) =
        handler?.onError(toPublicError(error))

    fun updateGroupInfo(groupId: String, params: UpdateGroupInfoParams, handler: ErrorDetailHandler<List<String>>?) {
        // Shares toRSIMGroupOperationInfo with createGroup; failure details go through
        // ErrorDetailDispatcher, as in setGroupMemberInfo.
        engine.updateGroupInfo(
            groupId,
            GroupConverter.toRSIMGroupOperationInfo(params),
            ErrorDetailDispatcher(handler, 1),
        )
    }

    fun joinGroup(groupId: String, handler: OperationHandler<Int>?) {
        // The engine's Int result comes back through an OperationHandler, and
        // handleJoinGroupResult passes it on unchanged.
        engine.joinGroup(groupId, ChannelResultCallback(17, handler))
    }

    @JvmStatic
    fun handleJoinGroupResult(handler: OperationHandler<Int>?, result: Int?, error: RSIMError?) {
        if (error != null) {
            handler?.onResult(null, ErrorConverter.from(error))
        } else {
            handler?.onResult(result, null)
        }
    }

    fun createGroup(params: CreateGroupParams, handler: CreateGroupHandler?) {
        // This is the only call here wrapped in ConnectionCallbackAdapter; the caller supplies the
        // group id, and the invitee list is copied into an array.
        engine.createGroup(
            params.groupId,
            GroupConverter.toRSIMGroupOperationInfo(params),
            params.inviteeUserIds.toTypedArray(),
            ConnectionCallbackAdapter<Any>(0, handler),
        )
    }

    @JvmStatic
    fun onCreateGroupResult(handler: CreateGroupHandler?, result: Int?, errorKeys: List<String>?, error: RSIMError?) {
        // On failure the handler gets the engine's error keys and an error converted by
        // fromCreateGroupError. On success it gets null for the keys, whatever the engine passed.
        if (error != null) {
            handler?.onResult(null, errorKeys, ErrorConverter.fromCreateGroupError(error))
        } else {
            handler?.onResult(result, null, null)
        }
    }

    fun inviteUsersToGroup(groupId: String, userIds: List<String>, handler: OperationHandler<Int>?) {
        engine.inviteUsersToGroup(
            groupId,
            userIds.toTypedArray(),
            ChannelResultCallback(22, handler),
        )
    }

    /**
     * Uses the same success and failure split as handleJoinGroupResult.
     */
    @JvmStatic
    fun handleInviteUsersToGroupResult(handler: OperationHandler<Int>?, result: Int?, error: RSIMError?) {
        if (error != null) {
            handler?.onResult(null, ErrorConverter.from(error))
        } else {
            handler?.onResult(result, null)
        }
    }

    // endregion

    @JvmStatic
    fun forwardError(handler: ErrorHandler?, error: RSIMError?) = handler?.onError(toPublicError(error))

    /** Accepting or refusing an invite, and refusing an application, report only the error. */
    @JvmStatic
    fun forwardInviteResult(handler: ErrorHandler?, result: Int?, error: RSIMError?) = handler?.onError(toPublicError(error))

    /**
     * The error keys are sent unchanged beside the filtered public error, so keys can arrive even
     * when the error passed on is null.
     */
    @JvmStatic
    fun forwardErrorDetail(handler: ErrorDetailHandler<List<String>>?, errorKeys: List<String>?, error: RSIMError?) =
        handler?.onError(errorKeys, toPublicError(error))
}
