/*
 * Forwards the public friend, blocklist, profile and subscription operations to the engine that
 * `NCEngine` currently holds, converting public parameters to engine types through `UserConverter`
 * on the way in. Each request method gives the engine a wrapper (`RequestResultCallback`,
 * `ErrorCodeDispatcher` or `ErrorDetailDispatcher`) that holds the caller's handler and an
 * integer; within each wrapper class the integers used here are distinct. The `@JvmStatic` methods
 * take a handler plus an engine result and error, turn them into public models and an `NCError`,
 * and report to the handler. Every handler is nullable, and a null handler simply receives
 * nothing.
 */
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
import ai.drasafen.imlib.model.friend.FriendInfo
import ai.drasafen.imlib.model.friend.FriendRelationInfo
import ai.drasafen.imlib.model.friend.DirectionType
import ai.drasafen.imlib.model.friend.FriendAddPermission
import ai.drasafen.imlib.model.friend.FriendRequestListResult
import ai.drasafen.imlib.model.friend.QueryFriendsDirectionType
import ai.drasafen.imlib.model.subscribe.SubscribeInfoEvent
import ai.drasafen.imlib.model.subscribe.SubscribeUserOnlineStatus
import ai.drasafen.imlib.model.userprofile.UserProfile
import ai.drasafen.imlib.model.userprofile.UserProfileVisibility

/**
 * Adapter layer mapping the public user APIs (friends, blocklist, profiles, subscriptions) to `RSIMEngine` calls.
 */
internal object UserAdapter {
    /**
     * Read through `NCEngine` on every access rather than stored, so each call uses whatever
     * engine `NCEngine` holds at that moment.
     */
    private val engine: RSIMEngine
        get() = NCEngine.engine

    // A successful engine result is reported as a null error.
    private fun toPublicError(error: RSIMError?): NCError? {
        // Both a null error and a non-null error whose `isSuccess` is true become null. Only an
        // unsuccessful error is converted by `ErrorConverter`.
        return if (error != null && !error.isSuccess) ErrorConverter.from(error) else null
    }

    /**
     * Accepting and refusing (`refuseFriendApplication`) use the same engine call; only the
     * leading boolean differs, true here and false there.
     */
    fun acceptFriendApplication(userId: String, callback: ErrorHandler?) {
        engine.handleFriendRequest(true, userId, ErrorCodeDispatcher(callback, 17))
    }

    /**
     * The direction is fixed to `DirectionType.Both`; only the user id and `extra` come from the
     * caller's params.
     */
    fun addFriend(params: AddFriendParams, callback: OperationHandler<Int>?) {
        engine.addFriend(params.userId, DirectionType.Both, params.extra, RequestResultCallback(10, callback))
    }

    @JvmStatic
    fun addFriendCallback(callback: OperationHandler<Int>?, result: Int?, error: RSIMError?) {
        // Unlike `toPublicError`, any non-null error counts as a failure here, even one whose
        // `isSuccess` is true; the handler then gets a null result and the converted error.
        if (error != null) {
            callback?.onResult(null, ErrorConverter.from(error))
        } else {
            // A missing result on success is reported as `RSIMError.Success.code` rather than
            // null, so the handler always sees an integer.
            callback?.onResult(result ?: RSIMError.Success.code, null)
        }
    }

    fun addToBlocklist(userId: String, callback: ErrorHandler?) {
        engine.addToBlackList(userId, ErrorCodeDispatcher(callback, 18))
    }

    fun checkBlocked(userId: String, callback: OperationHandler<Boolean>?) {
        engine.getBlackListStatus(userId, RequestResultCallback(12, callback))
    }

    @JvmStatic
    fun checkBlockedCallback(callback: OperationHandler<Boolean>?, status: BlacklistStatus?, error: RSIMError?) {
        if (error != null) {
            callback?.onResult(null, ErrorConverter.from(error))
        } else {
            // Only `BlacklistStatus.InBlackList` yields true; a null status or any other status on
            // success yields false.
            callback?.onResult(status == BlacklistStatus.InBlackList, null)
        }
    }

    fun checkFriends(params: CheckFriendsParams, callback: OperationHandler<List<FriendRelation>?>?) {
        // The public list is copied into an array for the engine, and relations are always checked
        // in both directions.
        engine.checkFriends(params.userIds.toTypedArray(), DirectionType.Both, RequestResultCallback(5, callback))
    }

    @JvmStatic
    fun checkFriendsCallback(callback: OperationHandler<List<FriendRelation>?>?, result: List<FriendRelationInfo>?, error: RSIMError?) {
        if (error != null) {
            callback?.onResult(null, ErrorConverter.from(error))
        } else {
            // The engine's relation list, possibly null, is passed to `UserConverter` unchanged;
            // what a null list becomes depends on that converter.
            callback?.onResult(UserConverter.fromRSIMFriendRelationInfoList(result), null)
        }
    }

    fun getBlocklist(callback: OperationHandler<List<String>?>?) {
        engine.getBlackList(RequestResultCallback(1, callback))
    }

    @JvmStatic
    fun getBlocklistCallback(callback: OperationHandler<List<String>?>?, result: List<String>?, error: RSIMError?) {
        if (error != null) {
            callback?.onResult(null, ErrorConverter.from(error))
        } else {
            // A null blocklist on success becomes an empty list, so callers never have to tell
            // "none" apart from "missing".
            callback?.onResult(result ?: emptyList(), null)
        }
    }

    fun getFriendAddPermission(callback: OperationHandler<ai.drasafen.chat.user.model.FriendAddPermission?>?) {
        engine.getFriendAddPermission(RequestResultCallback(6, callback))
    }

    @JvmStatic
    fun getFriendAddPermissionCallback(callback: OperationHandler<ai.drasafen.chat.user.model.FriendAddPermission?>?, permission: FriendAddPermission?, error: RSIMError?) {
        if (error != null) {
            callback?.onResult(null, ErrorConverter.from(error))
        } else {
            // The engine enum is mapped across by its numeric value. A null permission falls back
            // to the value of `FREE`, which `fromValue` then turns back into the public enum.
            callback?.onResult(
                ai.drasafen.chat.user.model.FriendAddPermission.fromValue(
                    permission?.value ?: ai.drasafen.chat.user.model.FriendAddPermission.FREE.value
                ),
                null
            )
        }
    }

    fun getFriendApplications(params: FriendApplicationsQueryParams, pageToken: String?, callback: OperationHandler<PageResult<FriendApplicationDetail>?>?) {
        // The page token is folded into the paging option together with the query params.
        // Application types and statuses are converted separately and passed as their own filters.
        engine.getFriendRequestList(
            UserConverter.toRSIMPagingQueryOption(params, pageToken),
            UserConverter.toRSIMFriendApplicationTypes(params.applicationTypes),
            UserConverter.toRSIMFriendApplicationStatuses(params.applicationStatuses),
            RequestResultCallback(7, callback),
        )
    }

    @JvmStatic
    fun getFriendApplicationsCallback(callback: OperationHandler<PageResult<FriendApplicationDetail>?>?, result: FriendRequestListResult?, error: RSIMError?) {
        if (error != null) {
            callback?.onResult(null, ErrorConverter.from(error))
        } else {
            callback?.onResult(UserConverter.fromRSIMFriendRequestResult(result), null)
        }
    }

    fun getFriends(callback: OperationHandler<List<FriendDetail>?>?) {
        // Direction and order are fixed here: friends in both directions, sorted descending by the
        // engine.
        engine.getFriends(QueryFriendsDirectionType.Both, Order.Descending, RequestResultCallback(17, callback))
    }

    @JvmStatic
    fun getFriendsCallback(callback: OperationHandler<List<FriendDetail>?>?, result: List<FriendInfo>?, error: RSIMError?) {
        if (error != null) {
            callback?.onResult(null, ErrorConverter.from(error))
        } else {
            callback?.onResult(UserConverter.fromRSIMFriendInfoList(result), null)
        }
    }

    fun getFriendsInfo(userIds: List<String>, callback: OperationHandler<List<FriendDetail>?>?) {
        // Looks up stored friend details for the given ids. `searchFriendsInfo` below matches by
        // name instead, but both convert their results with the same `fromRSIMFriendInfoList`.
        engine.getFriendsInfo(userIds.toTypedArray(), RequestResultCallback(18, callback))
    }

    @JvmStatic
    fun getFriendsInfoCallback(callback: OperationHandler<List<FriendDetail>?>?, result: List<FriendInfo>?, error: RSIMError?) {
        if (error != null) {
            callback?.onResult(null, ErrorConverter.from(error))
        } else {
            callback?.onResult(UserConverter.fromRSIMFriendInfoList(result), null)
        }
    }

    fun getMyUserProfile(callback: OperationHandler<ai.drasafen.chat.user.model.UserProfile?>?) {
        engine.getMyUserProfile(RequestResultCallback(9, callback))
    }

    @JvmStatic
    fun getMyUserProfileCallback(callback: OperationHandler<ai.drasafen.chat.user.model.UserProfile?>?, result: UserProfile?, error: RSIMError?) {
        if (error != null) {
            callback?.onResult(null, ErrorConverter.from(error))
        } else {
            callback?.onResult(UserConverter.fromRSIMUserProfile(result), null)
        }
    }

    fun getMyUserProfileVisibility(callback: OperationHandler<ai.drasafen.chat.user.model.UserProfileVisibility?>?) {
        engine.getMyUserProfileVisibility(RequestResultCallback(16, callback))
    }

    @JvmStatic
    fun getMyUserProfileVisibilityCallback(callback: OperationHandler<ai.drasafen.chat.user.model.UserProfileVisibility?>?, result: UserProfileVisibility?, error: RSIMError?) {
        if (error != null) {
            callback?.onResult(null, ErrorConverter.from(error))
        } else {
            callback?.onResult(UserConverter.fromRSIMUserProfileVisibility(result), null)
        }
    }

    fun getSubscribeEvent(params: GetSubscribeEventParams, callback: OperationHandler<List<SubscriptionStatusInfo>?>?) {
        // The same `toRSIMSubscribeEventRequest` converter also serves the paged query, subscribe
        // and unsubscribe, each with its own params type.
        engine.querySubscribeEvent(UserConverter.toRSIMSubscribeEventRequest(params), RequestResultCallback(8, callback))
    }

    @JvmStatic
    fun getSubscribeEventCallback(callback: OperationHandler<List<SubscriptionStatusInfo>?>?, result: List<SubscribeInfoEvent>?, error: RSIMError?) {
        if (error != null) {
            callback?.onResult(null, ErrorConverter.from(error))
        } else {
            callback?.onResult(UserConverter.fromRSIMSubscribeInfoList(result), null)
        }
    }

    fun getSubscribeUsersOnlineStatus(userIds: List<String>, callback: OperationHandler<List<UserOnlineStatus>?>?) {
        // Takes only user ids; the engine returns the online status of those subscribed users,
        // which `fromRSIMUserOnlineStatusList` maps to public models.
        engine.getSubscribeUsersOnlineStatus(userIds.toTypedArray(), RequestResultCallback(15, callback))
    }

    @JvmStatic
    fun getSubscribeUsersOnlineStatusCallback(callback: OperationHandler<List<UserOnlineStatus>?>?, result: List<SubscribeUserOnlineStatus>?, error: RSIMError?) {
        if (error != null) {
            callback?.onResult(null, ErrorConverter.from(error))
        } else {
            callback?.onResult(UserConverter.fromRSIMUserOnlineStatusList(result), null)
        }
    }

    fun getUserProfiles(userIds: List<String>, callback: OperationHandler<List<ai.drasafen.chat.user.model.UserProfile>?>?) {
        // Several profiles are fetched in one call with an array of ids. The single-profile
        // variant `getMyUserProfile` uses a different converter, `fromRSIMUserProfile`.
        engine.getUserProfiles(userIds.toTypedArray(), RequestResultCallback(14, callback))
    }

    @JvmStatic
    fun getUserProfilesCallback(callback: OperationHandler<List<ai.drasafen.chat.user.model.UserProfile>?>?, result: List<UserProfile>?, error: RSIMError?) {
        if (error != null) {
            callback?.onResult(null, ErrorConverter.from(error))
        } else {
            callback?.onResult(UserConverter.fromRSIMUserProfileList(result), null)
        }
    }

    fun querySubscribeEventByPage(params: SubscribeQueryParams, page: Int, callback: OperationHandler<List<SubscriptionStatusInfo>?>?) {
        // The page size comes from the params object and the page number from the separate
        // argument. For example, `pageSize` 20 with page 2 is sent as 20 and 2.
        engine.querySubscribeEventByPageSize(UserConverter.toRSIMSubscribeEventRequest(params), params.pageSize, page, RequestResultCallback(11, callback))
    }

    @JvmStatic
    fun querySubscribeEventByPageCallback(callback: OperationHandler<List<SubscriptionStatusInfo>?>?, result: List<SubscribeInfoEvent>?, error: RSIMError?) {
        if (error != null) {
            callback?.onResult(null, ErrorConverter.from(error))
        } else {
            callback?.onResult(UserConverter.fromRSIMSubscribeInfoList(result), null)
        }
    }

    fun refuseFriendApplication(userId: String, callback: ErrorHandler?) {
        // Same engine call as `acceptFriendApplication`, with false marking the application as
        // refused.
        engine.handleFriendRequest(false, userId, ErrorCodeDispatcher(callback, 19))
    }

    fun removeFriends(userIds: List<String>, callback: ErrorHandler?) {
        // Deletion, like adding, always uses `DirectionType.Both`.
        engine.deleteFriends(userIds.toTypedArray(), DirectionType.Both, ErrorCodeDispatcher(callback, 20))
    }

    fun removeFromBlocklist(userId: String, callback: ErrorHandler?) {
        engine.removeFromBlackList(userId, ErrorCodeDispatcher(callback, 21))
    }

    fun searchFriendsInfo(name: String, callback: OperationHandler<List<FriendDetail>?>?) {
        engine.searchFriendsInfo(name, RequestResultCallback(13, callback))
    }

    @JvmStatic
    fun searchFriendsInfoCallback(callback: OperationHandler<List<FriendDetail>?>?, result: List<FriendInfo>?, error: RSIMError?) {
        if (error != null) {
            callback?.onResult(null, ErrorConverter.from(error))
        } else {
            callback?.onResult(UserConverter.fromRSIMFriendInfoList(result), null)
        }
    }

    fun setFriendAddPermission(permission: ai.drasafen.chat.user.model.FriendAddPermission, callback: ErrorHandler?) {
        // The public permission is converted by its own `toRSIM()` before reaching the engine, the
        // reverse of the value mapping in `getFriendAddPermissionCallback`.
        engine.setFriendAddPermission(permission.toRSIM(), ErrorCodeDispatcher(callback, 22))
    }

    fun setFriendInfo(params: SetFriendInfoParams, callback: ErrorDetailHandler<List<String>>?) {
        // Remark and user id pass straight through, while `extProfile` is turned into the engine's
        // key-value array. The detail handler can receive a list of strings along with the error.
        engine.setFriendInfo(
            params.userId,
            params.remark,
            UserConverter.toRSIMCommonKvArray(params.extProfile),
            ErrorDetailDispatcher(callback, 2),
        )
    }

    fun subscribeEvent(params: SubscribeEventParams, callback: ErrorDetailHandler<List<String>>?) {
        // Subscribe, unsubscribe and profile update report through `ErrorDetailDispatcher`, so a
        // list of strings can reach the caller together with the error.
        engine.subscribeEvent(UserConverter.toRSIMSubscribeEventRequest(params), ErrorDetailDispatcher(callback, 3))
    }

    fun unsubscribeEvent(params: UnsubscribeEventParams, callback: ErrorDetailHandler<List<String>>?) {
        engine.unsubscribeEvent(UserConverter.toRSIMSubscribeEventRequest(params), ErrorDetailDispatcher(callback, 4))
    }

    fun updateMyUserProfile(profile: ai.drasafen.chat.user.model.UserProfile, callback: ErrorDetailHandler<List<String>>?) {
        engine.updateMyUserProfile(UserConverter.toRSIMUserProfile(profile), ErrorDetailDispatcher(callback, 5))
    }

    fun updateMyUserProfileVisibility(visibility: ai.drasafen.chat.user.model.UserProfileVisibility, callback: ErrorHandler?) {
        // Unlike the profile update above, a visibility change reports only an error, through
        // `ErrorCodeDispatcher`.
        engine.updateMyUserProfileVisibility(visibility.toRSIM(), ErrorCodeDispatcher(callback, 23))
    }

    /**
     * Success reaches the handler as `onError(null)`, following `toPublicError`, so one method
     * serves both outcomes.
     */
    @JvmStatic
    fun forwardError(callback: ErrorHandler?, error: RSIMError?) = callback?.onError(toPublicError(error))

    /**
     * The string list is passed on as received whether or not the call succeeded; only the error
     * goes through `toPublicError`.
     */
    @JvmStatic
    fun forwardErrorDetail(callback: ErrorDetailHandler<List<String>>?, result: List<String>?, error: RSIMError?) =
        callback?.onError(result, toPublicError(error))
}
