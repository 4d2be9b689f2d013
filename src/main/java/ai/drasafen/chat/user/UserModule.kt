/*
 * Exposes user-profile, friend, blocklist, friend-application, event-subscription and
 * profile-visibility operations through one facade. Each call is handed to UserAdapter along with
 * the caller's handler. Results come back only through that handler: an OperationHandler carries a
 * typed value, an ErrorHandler only an outcome, and an ErrorDetailHandler a list of strings
 * alongside the outcome. The class keeps no state of its own, so calls can be made in any order
 * and on any instance. The two create...Query methods are the only ones that skip UserAdapter;
 * they build query objects straight from their params.
 */
package ai.drasafen.chat.user

import ai.drasafen.chat.handler.ErrorDetailHandler
import ai.drasafen.chat.handler.ErrorHandler
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.adapter.UserAdapter
import ai.drasafen.chat.params.AddFriendParams
import ai.drasafen.chat.params.CheckFriendsParams
import ai.drasafen.chat.params.FriendApplicationsQueryParams
import ai.drasafen.chat.params.GetSubscribeEventParams
import ai.drasafen.chat.params.SetFriendInfoParams
import ai.drasafen.chat.params.SubscribeEventParams
import ai.drasafen.chat.params.SubscribeQueryParams
import ai.drasafen.chat.params.UnsubscribeEventParams
import ai.drasafen.chat.user.model.FriendAddPermission
import ai.drasafen.chat.user.model.FriendDetail
import ai.drasafen.chat.user.model.FriendRelation
import ai.drasafen.chat.user.model.SubscriptionStatusInfo
import ai.drasafen.chat.user.model.UserOnlineStatus
import ai.drasafen.chat.user.model.UserProfile
import ai.drasafen.chat.user.model.UserProfileVisibility
import ai.drasafen.chat.user.query.FriendApplicationsQuery
import ai.drasafen.chat.user.query.SubscribeQuery

class UserModule {
    /**
     * The handler may be null, and it is passed on unchanged, as in every other method here that
     * takes a handler.
     */
    fun getMyUserProfile(handler: OperationHandler<UserProfile?>?) {
        UserAdapter.getMyUserProfile(handler)
    }

    /**
     * The List<String> detail reaching the handler comes from UserAdapter as is; this layer
     * neither reads nor filters it.
     */
    fun updateMyUserProfile(
        profile: UserProfile,
        handler: ErrorDetailHandler<List<String>>?
    ) {
        UserAdapter.updateMyUserProfile(profile, handler)
    }

    fun getUserProfiles(
        userIds: List<String>,
        handler: OperationHandler<List<UserProfile>?>?
    ) {
        UserAdapter.getUserProfiles(userIds, handler)
    }

    /**
     * Takes no arguments and returns the whole friend list, while getFriendsInfo and
     * searchFriendsInfo narrow the result by ids or by name.
     */
    fun getFriends(handler: OperationHandler<List<FriendDetail>?>?) {
        UserAdapter.getFriends(handler)
    }

    fun checkFriends(
        userIds: List<String>,
        handler: OperationHandler<List<FriendRelation>?>?
    ) {
        // This is the only list-taking friend call that wraps its ids in a params object first;
        // getFriendsInfo and removeFriends pass the raw list straight on.
        val params = CheckFriendsParams(userIds = userIds)
        UserAdapter.checkFriends(params, handler)
    }

    fun getFriendsInfo(
        userIds: List<String>,
        handler: OperationHandler<List<FriendDetail>?>?
    ) {
        UserAdapter.getFriendsInfo(userIds, handler)
    }

    fun searchFriendsInfo(
        name: String,
        handler: OperationHandler<List<FriendDetail>?>?
    ) {
        UserAdapter.searchFriendsInfo(name, handler)
    }

    fun removeFriends(userIds: List<String>, handler: ErrorHandler?) {
        UserAdapter.removeFriends(userIds, handler)
    }

    /**
     * This is the same operation under a second name. It goes through removeFriends, so any change
     * there affects both.
     */
    fun deleteFriends(userIds: List<String>, handler: ErrorHandler?) =
        removeFriends(userIds, handler)

    /**
     * Unlike removeFriends, this reports through a detail handler, so the caller can receive a
     * list of strings along with the outcome.
     */
    fun setFriendInfo(
        params: SetFriendInfoParams,
        handler: ErrorDetailHandler<List<String>>?
    ) {
        UserAdapter.setFriendInfo(params, handler)
    }

    fun getBlocklist(handler: OperationHandler<List<String>?>?) {
        UserAdapter.getBlocklist(handler)
    }

    fun addToBlocklist(userId: String, handler: ErrorHandler?) {
        UserAdapter.addToBlocklist(userId, handler)
    }

    fun removeFromBlocklist(userId: String, handler: ErrorHandler?) {
        UserAdapter.removeFromBlocklist(userId, handler)
    }

    /**
     * Unlike most lookups here, the handler's result type is a non-nullable Boolean.
     */
    fun checkBlocked(
        userId: String,
        handler: OperationHandler<Boolean>?
    ) {
        UserAdapter.checkBlocked(userId, handler)
    }

    /**
     * No request is made here; the returned query is built only from params.
     */
    fun createFriendApplicationsQuery(params: FriendApplicationsQueryParams): FriendApplicationsQuery {
        return FriendApplicationsQuery(params)
    }

    /**
     * The Int delivered to the handler is passed through from UserAdapter without interpretation
     * at this layer.
     */
    fun addFriend(
        params: AddFriendParams,
        handler: OperationHandler<Int>?
    ) {
        UserAdapter.addFriend(params, handler)
    }

    /**
     * Accepting and refusing take only the applicant's userId; no application object or extra data
     * is sent.
     */
    fun acceptFriendApplication(userId: String, handler: ErrorHandler?) {
        UserAdapter.acceptFriendApplication(userId, handler)
    }

    fun refuseFriendApplication(userId: String, handler: ErrorHandler?) {
        UserAdapter.refuseFriendApplication(userId, handler)
    }

    fun getFriendAddPermission(handler: OperationHandler<FriendAddPermission?>?) {
        UserAdapter.getFriendAddPermission(handler)
    }

    fun setFriendAddPermission(permission: FriendAddPermission, handler: ErrorHandler?) {
        UserAdapter.setFriendAddPermission(permission, handler)
    }

    /**
     * Subscribing and unsubscribing share the detail-handler shape, while getSubscribeEvent
     * returns status entries through an OperationHandler.
     */
    fun subscribeEvent(
        params: SubscribeEventParams,
        handler: ErrorDetailHandler<List<String>>?
    ) {
        UserAdapter.subscribeEvent(params, handler)
    }

    fun getSubscribeEvent(
        params: GetSubscribeEventParams,
        handler: OperationHandler<List<SubscriptionStatusInfo>?>?
    ) {
        UserAdapter.getSubscribeEvent(params, handler)
    }

    fun unsubscribeEvent(
        params: UnsubscribeEventParams,
        handler: ErrorDetailHandler<List<String>>?
    ) {
        UserAdapter.unsubscribeEvent(params, handler)
    }

    fun getSubscribeUsersOnlineStatus(
        userIds: List<String>,
        handler: OperationHandler<List<UserOnlineStatus>?>?
    ) {
        UserAdapter.getSubscribeUsersOnlineStatus(userIds, handler)
    }

    /**
     * As with createFriendApplicationsQuery, this is built locally from params and makes no
     * adapter call.
     */
    fun createSubscribeQuery(params: SubscribeQueryParams): SubscribeQuery {
        return SubscribeQuery(params)
    }

    fun getMyUserProfileVisibility(handler: OperationHandler<UserProfileVisibility?>?) {
        UserAdapter.getMyUserProfileVisibility(handler)
    }

    /**
     * The visibility is passed as the enum value, without any change at this layer.
     */
    fun updateMyUserProfileVisibility(visibility: UserProfileVisibility, handler: ErrorHandler?) {
        UserAdapter.updateMyUserProfileVisibility(visibility, handler)
    }
}
