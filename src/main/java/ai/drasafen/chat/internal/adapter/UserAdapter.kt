package ai.drasafen.chat.internal.adapter

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.ErrorDetailHandler
import ai.drasafen.chat.handler.ErrorHandler
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.PageResult
import ai.drasafen.chat.internal.converter.ErrorConverter
import ai.drasafen.chat.internal.converter.UserConverter
import ai.drasafen.chat.params.AddFriendParams
import ai.drasafen.chat.params.CheckFriendsParams
import ai.drasafen.chat.params.FriendApplicationsQueryParams
import ai.drasafen.chat.params.GetSubscribeEventParams
import ai.drasafen.chat.params.SetFriendInfoParams
import ai.drasafen.chat.params.SubscribeEventParams
import ai.drasafen.chat.params.SubscribeQueryParams
import ai.drasafen.chat.params.UnsubscribeEventParams
import ai.drasafen.chat.user.model.FriendApplicationDetail
import ai.drasafen.chat.user.model.FriendDetail
import ai.drasafen.chat.user.model.FriendRelation
import ai.drasafen.chat.user.model.SubscriptionStatusInfo
import ai.drasafen.chat.user.model.UserOnlineStatus
import ai.drasafen.imlib.RSIMEngine
import ai.drasafen.imlib.RSIMError
import ai.drasafen.imlib.model.Order
import ai.drasafen.imlib.model.blacklist.BlacklistStatus
import ai.drasafen.imlib.model.friend.DirectionType
import ai.drasafen.imlib.model.friend.FriendAddPermission
import ai.drasafen.imlib.model.friend.FriendRequestListResult
import ai.drasafen.imlib.model.friend.QueryFriendsDirectionType
import ai.drasafen.imlib.model.userprofile.UserProfile
import ai.drasafen.imlib.model.userprofile.UserProfileVisibility

/**
 * Adapter layer mapping the public user APIs (friends, blocklist, profiles, subscriptions) to `RSIMEngine` calls.
 */
internal object UserAdapter {
    /**
     * Read from NCEngine on every access rather than cached, so each call reaches whichever engine
     * NCEngine holds at that moment.
     */
    private val engine: RSIMEngine
        get() = NCEngine.engine

    // A successful engine result is reported as a null error.
    private fun toPublicError(error: RSIMError?): NCError? {
        // A null error and a non-null error flagged isSuccess both count as success.
        return if (error != null && !error.isSuccess) ErrorConverter.from(error) else null
    }

    fun acceptFriendApplication(userId: String, callback: ErrorHandler?) {
        // Accept and refuse share handleFriendRequest; the boolean picks the outcome, true here
        // and false in refuseFriendApplication.
        engine.handleFriendRequest(true, userId) { error: RSIMError? ->
            callback?.onError(toPublicError(error))
        }
    }

    fun addFriend(params: AddFriendParams, callback: OperationHandler<Int>?) {
        // Adding, checking and removing friends always use DirectionType.Both.
        engine.addFriend(params.userId, DirectionType.Both, params.extra) { result: Int?, error: RSIMError? ->
            if (error != null) {
                callback?.onResult(null, ErrorConverter.from(error))
            } else {
                // With no error, a null count from the engine is reported as
                // RSIMError.Success.code, so on success the caller never receives null.
                callback?.onResult(result ?: RSIMError.Success.code, null)
            }
        }
    }

    fun addToBlocklist(userId: String, callback: ErrorHandler?) {
        engine.addToBlackList(userId) { error: RSIMError? ->
            callback?.onError(toPublicError(error))
        }
    }

    fun checkBlocked(userId: String, callback: OperationHandler<Boolean>?) {
        engine.getBlackListStatus(userId) { status: BlacklistStatus?, error: RSIMError? ->
            if (error != null) {
                callback?.onResult(null, ErrorConverter.from(error))
            } else {
                // Only InBlackList counts as blocked; a null status or any other status with no
                // error gives false.
                callback?.onResult(status == BlacklistStatus.InBlackList, null)
            }
        }
    }

    fun checkFriends(params: CheckFriendsParams, callback: OperationHandler<List<FriendRelation>?>?) {
        // The engine takes an array, so the id list is copied into one before the call.
        engine.checkFriends(params.userIds.toTypedArray(), DirectionType.Both) { result, error ->
            if (error != null) {
                callback?.onResult(null, ErrorConverter.from(error))
            } else {
                callback?.onResult(UserConverter.fromRSIMFriendRelationInfoList(result), null)
            }
        }
    }

    fun getBlocklist(callback: OperationHandler<List<String>?>?) {
        engine.getBlackList { result, error ->
            if (error != null) {
                callback?.onResult(null, ErrorConverter.from(error))
            } else {
                // A null blocklist with no error becomes an empty list, so on success the caller
                // never sees null.
                callback?.onResult(result ?: emptyList(), null)
            }
        }
    }

    fun getFriendAddPermission(callback: OperationHandler<ai.drasafen.chat.user.model.FriendAddPermission?>?) {
        engine.getFriendAddPermission { permission: FriendAddPermission?, error: RSIMError? ->
            if (error != null) {
                callback?.onResult(null, ErrorConverter.from(error))
            } else {
                callback?.onResult(
                    ai.drasafen.chat.user.model.FriendAddPermission.fromValue(
                        permission?.value ?: ai.drasafen.chat.user.model.FriendAddPermission.FREE.value
                    ),
                    null
                )
            }
        }
    }

    fun getFriendApplications(params: FriendApplicationsQueryParams, pageToken: String?, callback: OperationHandler<PageResult<FriendApplicationDetail>?>?) {
        // The page token and the query params are combined into one paging option; the type and
        // status filters are converted separately.
        engine.getFriendRequestList(
            UserConverter.toRSIMPagingQueryOption(params, pageToken),
            UserConverter.toRSIMFriendApplicationTypes(params.applicationTypes),
            UserConverter.toRSIMFriendApplicationStatuses(params.applicationStatuses)
        ) { result: FriendRequestListResult?, error: RSIMError? ->
            if (error != null) {
                callback?.onResult(null, ErrorConverter.from(error))
            } else {
                callback?.onResult(UserConverter.fromRSIMFriendRequestResult(result), null)
            }
        }
    }

    fun getFriends(callback: OperationHandler<List<FriendDetail>?>?) {
        // Always asks for friends in both directions, sorted with Order.Descending.
        engine.getFriends(QueryFriendsDirectionType.Both, Order.Descending) { result, error ->
            if (error != null) {
                callback?.onResult(null, ErrorConverter.from(error))
            } else {
                callback?.onResult(UserConverter.fromRSIMFriendInfoList(result), null)
            }
        }
    }

    fun getFriendsInfo(userIds: List<String>, callback: OperationHandler<List<FriendDetail>?>?) {
        engine.getFriendsInfo(userIds.toTypedArray()) { result, error ->
            if (error != null) {
                callback?.onResult(null, ErrorConverter.from(error))
            } else {
                callback?.onResult(UserConverter.fromRSIMFriendInfoList(result), null)
            }
        }
    }

    fun getMyUserProfile(callback: OperationHandler<ai.drasafen.chat.user.model.UserProfile?>?) {
        engine.getMyUserProfile { result: UserProfile?, error: RSIMError? ->
            if (error != null) {
                callback?.onResult(null, ErrorConverter.from(error))
            } else {
                callback?.onResult(UserConverter.fromRSIMUserProfile(result), null)
            }
        }
    }

    fun getMyUserProfileVisibility(callback: OperationHandler<ai.drasafen.chat.user.model.UserProfileVisibility?>?) {
        engine.getMyUserProfileVisibility { result: UserProfileVisibility?, error: RSIMError? ->
            if (error != null) {
                callback?.onResult(null, ErrorConverter.from(error))
            } else {
                callback?.onResult(UserConverter.fromRSIMUserProfileVisibility(result), null)
            }
        }
    }

    fun getSubscribeEvent(params: GetSubscribeEventParams, callback: OperationHandler<List<SubscriptionStatusInfo>?>?) {
        engine.querySubscribeEvent(UserConverter.toRSIMSubscribeEventRequest(params)) { result, error ->
            if (error != null) {
                callback?.onResult(null, ErrorConverter.from(error))
            } else {
                callback?.onResult(UserConverter.fromRSIMSubscribeInfoList(result), null)
            }
        }
    }

    fun getSubscribeUsersOnlineStatus(userIds: List<String>, callback: OperationHandler<List<UserOnlineStatus>?>?) {
        engine.getSubscribeUsersOnlineStatus(userIds.toTypedArray()) { result, error ->
            if (error != null) {
                callback?.onResult(null, ErrorConverter.from(error))
            } else {
                callback?.onResult(UserConverter.fromRSIMUserOnlineStatusList(result), null)
            }
        }
    }

    fun getUserProfiles(userIds: List<String>, callback: OperationHandler<List<ai.drasafen.chat.user.model.UserProfile>?>?) {
        engine.getUserProfiles(userIds.toTypedArray()) { result, error ->
            if (error != null) {
                callback?.onResult(null, ErrorConverter.from(error))
            } else {
                callback?.onResult(UserConverter.fromRSIMUserProfileList(result), null)
            }
        }
    }

    fun querySubscribeEventByPage(params: SubscribeQueryParams, page: Int, callback: OperationHandler<List<SubscriptionStatusInfo>?>?) {
        // The page size comes from params and the page index is passed on its own, so the same
        // params can be reused for every page.
        engine.querySubscribeEventByPageSize(UserConverter.toRSIMSubscribeEventRequest(params), params.pageSize, page) { result, error ->
            if (error != null) {
                callback?.onResult(null, ErrorConverter.from(error))
            } else {
                callback?.onResult(UserConverter.fromRSIMSubscribeInfoList(result), null)
            }
        }
    }

    fun refuseFriendApplication(userId: String, callback: ErrorHandler?) {
        engine.handleFriendRequest(false, userId) { error: RSIMError? ->
            callback?.onError(toPublicError(error))
        }
    }

    fun removeFriends(userIds: List<String>, callback: ErrorHandler?) {
        engine.deleteFriends(userIds.toTypedArray(), DirectionType.Both) { error: RSIMError? ->
            callback?.onError(toPublicError(error))
        }
    }

    fun removeFromBlocklist(userId: String, callback: ErrorHandler?) {
        engine.removeFromBlackList(userId) { error: RSIMError? ->
            callback?.onError(toPublicError(error))
        }
    }

    fun searchFriendsInfo(name: String, callback: OperationHandler<List<FriendDetail>?>?) {
        engine.searchFriendsInfo(name) { result, error ->
            if (error != null) {
                callback?.onResult(null, ErrorConverter.from(error))
            } else {
                callback?.onResult(UserConverter.fromRSIMFriendInfoList(result), null)
            }
        }
    }

    fun setFriendAddPermission(permission: ai.drasafen.chat.user.model.FriendAddPermission, callback: ErrorHandler?) {
        engine.setFriendAddPermission(permission.toRSIM()) { error: RSIMError? ->
            callback?.onError(toPublicError(error))
        }
    }

    fun setFriendInfo(params: SetFriendInfoParams, callback: ErrorDetailHandler<List<String>>?) {
        // The engine result is forwarded together with the error, so the caller gets the list
        // whether or not the call failed.
        engine.setFriendInfo(
            params.userId,
            params.remark,
            UserConverter.toRSIMCommonKvArray(params.extProfile)
        ) { result, error ->
            callback?.onError(result, toPublicError(error))
        }
    }

    fun subscribeEvent(params: SubscribeEventParams, callback: ErrorDetailHandler<List<String>>?) {
        // As with setFriendInfo, the result list is passed through whether or not an error is
        // reported.
        engine.subscribeEvent(UserConverter.toRSIMSubscribeEventRequest(params)) { result, error ->
            callback?.onError(result, toPublicError(error))
        }
    }

    fun unsubscribeEvent(params: UnsubscribeEventParams, callback: ErrorDetailHandler<List<String>>?) {
        engine.unsubscribeEvent(UserConverter.toRSIMSubscribeEventRequest(params)) { result, error ->
            callback?.onError(result, toPublicError(error))
        }
    }

    fun updateMyUserProfile(profile: ai.drasafen.chat.user.model.UserProfile, callback: ErrorDetailHandler<List<String>>?) {
        engine.updateMyUserProfile(UserConverter.toRSIMUserProfile(profile)) { result, error ->
            callback?.onError(result, toPublicError(error))
        }
    }

    fun updateMyUserProfileVisibility(visibility: ai.drasafen.chat.user.model.UserProfileVisibility, callback: ErrorHandler?) {
        engine.updateMyUserProfileVisibility(visibility.toRSIM()) { error: RSIMError? ->
            callback?.onError(toPublicError(error))
        }
    }
}
