/*
 * Translates between the chat layer's own user, friend and subscription models and the imlib SDK
 * types (the RSIM aliases), in both directions. Inbound, the public list functions map each SDK
 * element through a private per-item converter and turn a null list into an empty one. Outbound,
 * the toRSIM functions build mutable SDK objects by setting their fields one by one. Enum values
 * are mapped with when blocks: chat-to-SDK mappings name every chat constant, while the
 * SDK-to-chat mappers here substitute a default when the SDK value is null. The object keeps no
 * state apart from one constant, so its functions can be called in any order.
 */
package ai.drasafen.chat.internal.converter

import ai.drasafen.chat.internal.PageResult
import ai.drasafen.chat.params.FriendApplicationsQueryParams
import ai.drasafen.chat.params.GetSubscribeEventParams
import ai.drasafen.chat.params.SubscribeEventParams
import ai.drasafen.chat.params.SubscribeQueryParams
import ai.drasafen.chat.params.UnsubscribeEventParams
import ai.drasafen.chat.user.model.FriendApplicationDetail
import ai.drasafen.chat.user.model.FriendApplicationStatus
import ai.drasafen.chat.user.model.FriendApplicationType
import ai.drasafen.chat.user.model.FriendDetail
import ai.drasafen.chat.user.model.FriendRelation
import ai.drasafen.chat.user.model.FriendRelationType
import ai.drasafen.chat.user.model.Platform
import ai.drasafen.chat.user.model.PlatformStatus
import ai.drasafen.chat.user.model.SubscribeChangeEvent
import ai.drasafen.chat.user.model.SubscribeOperationType
import ai.drasafen.chat.user.model.SubscribeType
import ai.drasafen.chat.user.model.SubscriptionStatusDetail
import ai.drasafen.chat.user.model.SubscriptionStatusInfo
import ai.drasafen.chat.user.model.UserOnlineStatus
import ai.drasafen.chat.user.model.UserProfile
import ai.drasafen.chat.user.model.UserProfileVisibility
import ai.drasafen.imlib.model.CommonKvInfo
import ai.drasafen.imlib.model.Order
import ai.drasafen.imlib.model.Platform as RSIMPlatform
import ai.drasafen.imlib.model.SubscribeType as RSIMSubscribeType
import ai.drasafen.imlib.model.friend.FriendApplicationInfo
import ai.drasafen.imlib.model.friend.FriendApplicationStatus as RSIMFriendApplicationStatus
import ai.drasafen.imlib.model.friend.FriendApplicationType as RSIMFriendApplicationType
import ai.drasafen.imlib.model.friend.FriendInfo
import ai.drasafen.imlib.model.friend.FriendRelationInfo
import ai.drasafen.imlib.model.friend.FriendRequestListResult
import ai.drasafen.imlib.model.friend.PagingQueryOption
import ai.drasafen.imlib.model.subscribe.PlatformOnlineStatus
import ai.drasafen.imlib.model.subscribe.SubscribeEventDetail
import ai.drasafen.imlib.model.subscribe.SubscribeEventRequest
import ai.drasafen.imlib.model.subscribe.SubscribeInfoEvent
import ai.drasafen.imlib.model.subscribe.SubscribeOperationType as RSIMSubscribeOperationType
import ai.drasafen.imlib.model.subscribe.SubscribeUserOnlineStatus
import ai.drasafen.imlib.model.userprofile.UserGender
import ai.drasafen.imlib.model.userprofile.UserProfile as RSIMUserProfile
import ai.drasafen.imlib.model.userprofile.UserProfileVisibility as RSIMUserProfileVisibility

internal object UserConverter {
    /**
     * Written into role and level of an outgoing SDK profile whenever the chat profile leaves
     * those fields null.
     */
    private const val PROFILE_FIELD_UNSET = -1

    /**
     * A null result still yields a page: null token, totalCount 0 and an empty data list. The
     * token is passed through unchanged.
     */
    fun fromRSIMFriendRequestResult(result: FriendRequestListResult?): PageResult<FriendApplicationDetail> {
        val nextPageToken = result?.pageToken
        val totalCount = result?.totalCount ?: 0
        // The SDK returns an array; converting it to a list lets it share the list converter, and
        // a null array stays null there and becomes an empty list.
        val list = result?.requestInfoVec?.toList()
        val requestList = fromRSIMFriendApplicationInfoList(list)
        return PageResult(
            pageToken = nextPageToken,
            totalCount = totalCount,
            data = requestList
        )
    }

    /**
     * Keeps order and size: element i of the output comes from element i of the input.
     */
    fun fromRSIMFriendApplicationInfoList(list: List<FriendApplicationInfo>?): List<FriendApplicationDetail> {
        return list?.map { fromRSIMFriendApplicationInfo(it) } ?: emptyList()
    }

    fun fromRSIMFriendInfoList(list: List<FriendInfo>?): List<FriendDetail> {
        return list?.map { fromRSIMFriendInfo(it) } ?: emptyList()
    }

    fun fromRSIMFriendRelationInfoList(list: List<FriendRelationInfo>?): List<FriendRelation> {
        return list?.map { fromRSIMFriendRelationInfo(it) } ?: emptyList()
    }

    /**
     * Reads the same SDK event type as fromRSIMSubscribeInfoList but keeps only the change fields,
     * including the subscribe or unsubscribe operation, without details or profile.
     */
    fun fromRSIMSubscribeChangeList(list: List<SubscribeInfoEvent>?): List<SubscribeChangeEvent> {
        return list?.map { fromRSIMSubscribeChange(it) } ?: emptyList()
    }

    /**
     * Produces the fuller status view of each event, with per-platform details and an optional
     * nested profile.
     */
    fun fromRSIMSubscribeInfoList(list: List<SubscribeInfoEvent>?): List<SubscriptionStatusInfo> {
        return list?.map { fromRSIMSubscribeInfo(it) } ?: emptyList()
    }

    /**
     * Public entry to the private mapping, so a null or unlisted SDK type comes back as
     * ONLINE_STATUS.
     */
    fun fromRSIMSubscribeType(type: RSIMSubscribeType?): SubscribeType {
        return toChatSubscribeType(type)
    }

    fun fromRSIMUserOnlineStatusList(list: List<SubscribeUserOnlineStatus>?): List<UserOnlineStatus> {
        return list?.map { fromRSIMUserOnlineStatus(it) } ?: emptyList()
    }

    /**
     * Null in gives null out; otherwise fields are copied one to one, with portraitUri renamed to
     * avatarUrl.
     */
    fun fromRSIMUserProfile(profile: RSIMUserProfile?): UserProfile? {
        if (profile == null) {
            return null
        }
        val userId = profile.userId
        val displayName = profile.name
        val avatarUrl = profile.portraitUri
        val uniqueId = profile.uniqueId
        val email = profile.email
        val birthday = profile.birthday
        // Only the gender's numeric value is kept, or null when the SDK gives no gender;
        // toRSIMUserProfile rebuilds it with UserGender.fromValue.
        val genderValue = profile.gender?.value
        val location = profile.location
        val role = profile.role
        val level = profile.level
        // A null extension array becomes an empty map, so extProfile on the result is never null.
        val extProfile = toCommonKvMap(profile.userExtProfileVec)
        return UserProfile(
            userId = userId,
            name = displayName,
            avatarUrl = avatarUrl,
            uniqueId = uniqueId,
            email = email,
            birthday = birthday,
            gender = genderValue,
            location = location,
            role = role,
            level = level,
            extProfile = extProfile,
        )
    }

    /**
     * Unlike the other list converters, this one skips any element whose conversion yields null,
     * which fromRSIMUserProfile does only for a null element.
     */
    fun fromRSIMUserProfileList(list: List<RSIMUserProfile>?): List<UserProfile> {
        if (list == null) {
            return emptyList()
        }
        val result = ArrayList<UserProfile>()
        for (item in list) {
            fromRSIMUserProfile(item)?.let { result.add(it) }
        }
        return result
    }

    /**
     * A null visibility maps to NOT_SET; otherwise the SDK value is looked up by its number.
     */
    fun fromRSIMUserProfileVisibility(visibility: RSIMUserProfileVisibility?): UserProfileVisibility {
        if (visibility == null) {
            return UserProfileVisibility.NOT_SET
        }
        return UserProfileVisibility.fromValue(visibility.value)
    }

    /**
     * A null list stays null rather than becoming an empty array. The when has no else branch, so
     * a new chat status constant will not compile until it gets a mapping here.
     */
    fun toRSIMFriendApplicationStatuses(list: List<FriendApplicationStatus>?): Array<RSIMFriendApplicationStatus>? {
        if (list == null) {
            return null
        }
        return list.map { status ->
            when (status) {
                FriendApplicationStatus.UN_HANDLED -> RSIMFriendApplicationStatus.UnHandled
                FriendApplicationStatus.ACCEPTED -> RSIMFriendApplicationStatus.Accepted
                FriendApplicationStatus.REFUSED -> RSIMFriendApplicationStatus.Refused
                FriendApplicationStatus.EXPIRED -> RSIMFriendApplicationStatus.Expired
            }
        }.toTypedArray()
    }

    /**
     * Same null rule and exhaustive mapping as the status conversion above, for the two
     * application directions.
     */
    fun toRSIMFriendApplicationTypes(list: List<FriendApplicationType>?): Array<RSIMFriendApplicationType>? {
        if (list == null) {
            return null
        }
        return list.map { type ->
            when (type) {
                FriendApplicationType.SENT -> RSIMFriendApplicationType.Sent
                FriendApplicationType.RECEIVED -> RSIMFriendApplicationType.Received
            }
        }.toTypedArray()
    }

    /**
     * pageSize becomes the SDK pageCount; isAscending true selects Ascending, false selects
     * Descending. A null pageToken is passed through as given.
     */
    fun toRSIMPagingQueryOption(params: FriendApplicationsQueryParams, pageToken: String?): PagingQueryOption {
        val option = PagingQueryOption()
        option.pageToken = pageToken
        option.pageCount = params.pageSize
        option.order = if (params.isAscending) Order.Ascending else Order.Descending
        return option
    }

    /**
     * The Int expiry is widened to Long, e.g. 3600 becomes 3600L; the user id list is copied into
     * a new array.
     */
    fun toRSIMSubscribeEventRequest(params: SubscribeEventParams): SubscribeEventRequest {
        val request = SubscribeEventRequest()
        request.subscribeType = toRSIM(params.subscribeType)
        request.expiry = params.expiry.toLong()
        val userIds = params.userIds
        request.userIdVec = userIds.toTypedArray()
        return request
    }

    /**
     * Unsubscribe params carry no expiry, so it is fixed at 0L.
     */
    fun toRSIMSubscribeEventRequest(params: UnsubscribeEventParams): SubscribeEventRequest {
        val request = SubscribeEventRequest()
        request.subscribeType = toRSIM(params.subscribeType)
        request.expiry = 0L
        val userIds = params.userIds
        request.userIdVec = userIds.toTypedArray()
        return request
    }

    /**
     * Built the same way as the unsubscribe request: type and user ids, with expiry 0L.
     */
    fun toRSIMSubscribeEventRequest(params: GetSubscribeEventParams): SubscribeEventRequest {
        val request = SubscribeEventRequest()
        request.subscribeType = toRSIM(params.subscribeType)
        request.expiry = 0L
        val userIds = params.userIds
        request.userIdVec = userIds.toTypedArray()
        return request
    }

    /**
     * Only the subscribe type is set; expiry and userIdVec keep whatever defaults
     * SubscribeEventRequest has.
     */
    fun toRSIMSubscribeEventRequest(params: SubscribeQueryParams): SubscribeEventRequest {
        val request = SubscribeEventRequest()
        request.subscribeType = toRSIM(params.subscribeType)
        return request
    }

    /**
     * Reverse of fromRSIMUserProfile: a null role or level is sent as -1, and a null extProfile
     * leaves userExtProfileVec null, while an empty map gives an empty array.
     */
    fun toRSIMUserProfile(profile: UserProfile): RSIMUserProfile {
        val rsimProfile = RSIMUserProfile()
        rsimProfile.userId = profile.userId
        rsimProfile.name = profile.name
        rsimProfile.portraitUri = profile.avatarUrl
        rsimProfile.uniqueId = profile.uniqueId
        rsimProfile.email = profile.email
        rsimProfile.birthday = profile.birthday
        rsimProfile.location = profile.location
        // Gender travels as its number in the chat model and is turned back into a UserGender only
        // when present.
        rsimProfile.gender = profile.gender?.let { UserGender.fromValue(it) }
        rsimProfile.role = profile.role ?: PROFILE_FIELD_UNSET
        rsimProfile.level = profile.level ?: PROFILE_FIELD_UNSET
        rsimProfile.userExtProfileVec = toRSIMCommonKvArray(profile.extProfile)
        return rsimProfile
    }

    private fun fromRSIMFriendApplicationInfo(info: FriendApplicationInfo): FriendApplicationDetail {
        val userId = info.userId
        val name = info.name
        val portraitUrl = info.portraitUri
        // A missing request type falls back to SENT by feeding SENT's own value into fromValue.
        val applicationType =
            FriendApplicationType.fromValue(
                info.requestType?.value ?: FriendApplicationType.SENT.value
            )
        // Likewise a missing status falls back to UN_HANDLED.
        val status =
            FriendApplicationStatus.fromValue(
                info.requestStatus?.value ?: FriendApplicationStatus.UN_HANDLED.value
            )
        val timestamp = info.operationTime
        val extra = info.extra
        return FriendApplicationDetail(
            userId = userId,
            name = name,
            avatarUrl = portraitUrl,
            applicationType = applicationType,
            applicationStatus = status,
            operationTime = timestamp,
            extra = extra,
        )
    }

    /**
     * The SDK friend field is portraitUrl here, not portraitUri as on profiles and applications.
     */
    private fun fromRSIMFriendInfo(info: FriendInfo): FriendDetail {
        val userId = info.userId
        val displayName = info.name
        val avatarUrl = info.portraitUrl
        val remark = info.remark
        val extProfile = toCommonKvMap(info.extProfileVec)
        val timestamp = info.addTime
        return FriendDetail(
            userId = userId,
            name = displayName,
            avatarUrl = avatarUrl,
            remark = remark,
            extProfile = extProfile,
            addTime = timestamp,
        )
    }

    private fun fromRSIMFriendRelationInfo(info: FriendRelationInfo): FriendRelation {
        val userId = info.userId
        // A null relation type is looked up as value 0.
        val relationType =
            FriendRelationType.fromValue(info.relationType?.value ?: 0)
        return FriendRelation(
            userId = userId,
            relationType = relationType,
        )
    }

    private fun fromRSIMPlatformOnlineStatus(status: PlatformOnlineStatus): PlatformStatus {
        // The SDK platform is collapsed onto the coarser chat platform set by toChatPlatform.
        val platform = toChatPlatform(status.platform)
        val isOnline = status.isOnline
        val updateTime = status.updateTime
        return PlatformStatus(platform, isOnline, updateTime)
    }

    private fun fromRSIMSubscribeChange(event: SubscribeInfoEvent): SubscribeChangeEvent {
        // A null user id becomes an empty string, so the chat event always has a non-null id.
        val userId = event.userId ?: ""
        val subscribeType = toChatSubscribeType(event.subscribeType)
        val operationType = toChatSubscribeOperationType(event.operationType)
        val timestamp = event.subscribeTime
        // The SDK's Long expiry is narrowed to Int with toInt, e.g. 3600L becomes 3600.
        val expiry = event.expiry.toInt()
        return SubscribeChangeEvent(
            userId = userId,
            subscribeType = subscribeType,
            operationType = operationType,
            subscribeTime = timestamp,
            expiry = expiry,
        )
    }

    private fun fromRSIMSubscribeDetail(detail: SubscribeEventDetail): SubscriptionStatusDetail {
        val subscribeEventStatus = detail.eventValue
        val updateTime = detail.changeTime
        val platform = toChatPlatform(detail.platform)
        return SubscriptionStatusDetail(
            eventValue = subscribeEventStatus,
            changeTime = updateTime,
            platform = platform,
        )
    }

    private fun fromRSIMSubscribeInfo(event: SubscribeInfoEvent): SubscriptionStatusInfo {
        val userId = event.userId ?: ""
        val subscribeType = toChatSubscribeType(event.subscribeType)
        val timestamp = event.subscribeTime
        val expiry = event.expiry.toInt()
        // A null detail array becomes an empty list of statuses.
        val statusList = event.detailVec?.map { fromRSIMSubscribeDetail(it) } ?: emptyList()
        // The nested profile may be absent, in which case userProfile on the result is null.
        val userProfile = fromRSIMUserProfile(event.userProfile)
        return SubscriptionStatusInfo(
            userId = userId,
            subscribeType = subscribeType,
            subscribeTime = timestamp,
            expiry = expiry,
            details = statusList,
            userProfile = userProfile,
        )
    }

    private fun fromRSIMUserOnlineStatus(status: SubscribeUserOnlineStatus): UserOnlineStatus {
        val userId = status.userId ?: ""
        val isOnline = status.isOnline
        // Same null handling as above: a missing id becomes "" and missing platform details an
        // empty list.
        val platformStatusList = status.detailVec?.map { fromRSIMPlatformOnlineStatus(it) } ?: emptyList()
        return UserOnlineStatus(
            userId = userId,
            isOnline = isOnline,
            platformDetails = platformStatusList,
        )
    }

    /**
     * Several SDK platforms share one chat value, e.g. IPad maps to IOS and HPad to HARMONY_OS, so
     * the original platform cannot be recovered. Null or any unlisted platform maps to OTHER.
     */
    private fun toChatPlatform(platform: RSIMPlatform?): Platform {
        return when (platform) {
            RSIMPlatform.IOS, RSIMPlatform.IPad -> Platform.IOS
            RSIMPlatform.Android, RSIMPlatform.APad -> Platform.ANDROID
            RSIMPlatform.Web -> Platform.WEB
            RSIMPlatform.MiniWeb -> Platform.MINI_PROGRAM
            RSIMPlatform.HarmonyOS, RSIMPlatform.HarmonyOSPC, RSIMPlatform.HPad -> Platform.HARMONY_OS
            RSIMPlatform.Windows, RSIMPlatform.MacOS, RSIMPlatform.Linux, RSIMPlatform.Electron, RSIMPlatform.PC -> Platform.PC
            else -> Platform.OTHER
        }
    }

    /**
     * Only UnSubscribe maps to UNSUBSCRIBE; null and every other value count as SUBSCRIBE.
     */
    private fun toChatSubscribeOperationType(type: RSIMSubscribeOperationType?): SubscribeOperationType {
        return when (type) {
            RSIMSubscribeOperationType.UnSubscribe -> SubscribeOperationType.UNSUBSCRIBE
            else -> SubscribeOperationType.SUBSCRIBE
        }
    }

    /**
     * OnlineStatus has no branch of its own: it, null and any unlisted type all land in the else
     * branch as ONLINE_STATUS.
     */
    private fun toChatSubscribeType(type: RSIMSubscribeType?): SubscribeType {
        return when (type) {
            RSIMSubscribeType.UserProfile -> SubscribeType.USER_PROFILE
            RSIMSubscribeType.FriendOnlineStatus -> SubscribeType.FRIEND_ONLINE_STATUS
            RSIMSubscribeType.FriendUserProfile -> SubscribeType.FRIEND_USER_PROFILE
            else -> SubscribeType.ONLINE_STATUS
        }
    }

    /**
     * Entries with a null key are dropped and a null value becomes "". With duplicate keys toMap
     * keeps the last, e.g. [(a,1),(null,2),(a,3),(b,null)] gives {a=3, b=""}.
     */
    private fun toCommonKvMap(infos: Array<CommonKvInfo>?): Map<String, String> {
        if (infos == null) {
            return emptyMap()
        }
        return infos.mapNotNull { info ->
            info.key?.let { key ->
                key to (info.value ?: "")
            }
        }.toMap()
    }

    /**
     * Exhaustive without else, so every chat subscribe type must have an SDK counterpart for this
     * to compile.
     */
    private fun toRSIM(type: SubscribeType): RSIMSubscribeType {
        return when (type) {
            SubscribeType.ONLINE_STATUS -> RSIMSubscribeType.OnlineStatus
            SubscribeType.USER_PROFILE -> RSIMSubscribeType.UserProfile
            SubscribeType.FRIEND_ONLINE_STATUS -> RSIMSubscribeType.FriendOnlineStatus
            SubscribeType.FRIEND_USER_PROFILE -> RSIMSubscribeType.FriendUserProfile
        }
    }

    /**
     * Internal rather than private, so code elsewhere in the module can call it. Null stays null;
     * each map entry becomes a new CommonKvInfo, in the map's iteration order.
     */
    internal fun toRSIMCommonKvArray(map: Map<String, String>?): Array<CommonKvInfo>? {
        if (map == null) {
            return null
        }
        return map.map { (key, value) ->
            val info = CommonKvInfo()
            info.key = key
            info.value = value
            info
        }.toTypedArray()
    }
}
