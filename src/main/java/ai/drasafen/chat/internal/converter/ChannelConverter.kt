/*
 * Converts the underlying IM library's conversation, chatroom and ultra-group event models into
 * the chat layer's channel models, and converts channel types and identifiers back the other way.
 * Every function is stateless and depends only on its arguments and, for conversations, on
 * MessageConverter. fromConversation is the main path: it maps the conversation type, builds the
 * matching channel subclass, copies the shared fields, converts the last message, and then
 * reconciles the latest message's sent time with the operation time. The list helpers wrap the
 * single converters and turn a null list into an empty one. Event converters put "" in place of
 * missing ids and 0 in place of missing times.
 */
package ai.drasafen.chat.internal.converter

import ai.drasafen.chat.channel.BaseChannel
import ai.drasafen.chat.channel.ChannelType
import ai.drasafen.chat.channel.CommunityChannel
import ai.drasafen.chat.channel.DirectChannel
import ai.drasafen.chat.channel.GroupChannel
import ai.drasafen.chat.channel.OpenChannel
import ai.drasafen.chat.channel.SystemChannel
import ai.drasafen.chat.channel.model.ChannelIdentifier
import ai.drasafen.chat.channel.model.ChannelNoDisturbLevel
import ai.drasafen.chat.channel.model.CommunitySubChannelChangeType
import ai.drasafen.chat.channel.model.CommunitySubChannelDeletedInfo
import ai.drasafen.chat.channel.model.CommunitySubChannelIdentifier
import ai.drasafen.chat.channel.model.CommunitySubChannelType
import ai.drasafen.chat.channel.model.CommunitySubChannelTypeChangedInfo
import ai.drasafen.chat.channel.model.CommunitySubChannelUserKickedInfo
import ai.drasafen.chat.channel.model.CommunityUnreadInfo
import ai.drasafen.chat.channel.model.EditedMessageDraft
import ai.drasafen.chat.channel.model.OpenChannelEnterResponseInfo
import ai.drasafen.chat.channel.model.OpenChannelExitReason
import ai.drasafen.chat.channel.model.OpenChannelMetadataChangeInfo
import ai.drasafen.chat.channel.model.OpenChannelMetadataOperationType
import ai.drasafen.chat.channel.model.OpenChannelNotifyMultiLoginSyncEvent
import ai.drasafen.chat.channel.model.OpenChannelNotifyMultiLoginSyncInfo
import ai.drasafen.chat.channel.model.OpenChannelParticipantActionInfo
import ai.drasafen.chat.channel.model.OpenChannelParticipantActionType
import ai.drasafen.chat.channel.model.OpenChannelParticipantBanType
import ai.drasafen.chat.channel.model.OpenChannelParticipantBannedInfo
import ai.drasafen.chat.channel.model.OpenChannelParticipantChangedEvent
import ai.drasafen.chat.channel.model.OpenChannelParticipantMuteType
import ai.drasafen.chat.channel.model.OpenChannelParticipantMutedInfo
import ai.drasafen.chat.channel.model.OpenChannelSyncStatus
import ai.drasafen.imlib.model.Conversation
import ai.drasafen.imlib.model.ConversationIdentifier
import ai.drasafen.imlib.model.ConversationType
import ai.drasafen.imlib.model.PushNotificationMuteLevel
import ai.drasafen.imlib.model.chatroom.ChatroomJoinedInfo
import ai.drasafen.imlib.model.chatroom.ChatroomKvInfo
import ai.drasafen.imlib.model.chatroom.ChatroomMemberActionInfo
import ai.drasafen.imlib.model.chatroom.ChatroomMemberBannedInfo
import ai.drasafen.imlib.model.chatroom.ChatroomMemberBlockedInfo
import ai.drasafen.imlib.model.chatroom.ChatroomMemberChangeInfo
import ai.drasafen.imlib.model.chatroom.ChatroomMultiClientSyncInfo
import ai.drasafen.imlib.model.ultragroup.ConversationUnreadInfo
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelChangeTypeInfo
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelDisbandedInfo
import ai.drasafen.imlib.model.ultragroup.UltraGroupChannelUserKickedInfo
import org.json.JSONObject

/**
 * Has no fields, so the result of a call does not depend on which calls came before it.
 */
internal object ChannelConverter {

    /**
     * Returns null when the input is null, when its type has no channel equivalent, or when its
     * targetId is null, so callers must handle a missing channel.
     */
    fun fromConversation(rsimConversation: Conversation?): BaseChannel? {
        if (rsimConversation == null) return null

        val type = toChannelType(rsimConversation.convType) ?: return null
        val id = rsimConversation.targetId ?: return null

        val channel = when (type) {
            // For direct channels, the peer user id is the same targetId that serves as the
            // channel id.
            ChannelType.DIRECT -> DirectChannel(id).apply {
                peerUserId = id
            }

            ChannelType.GROUP -> GroupChannel(id)
            ChannelType.SYSTEM -> SystemChannel(id)
            // The conversation carries no participant count, so open channels start at 0.
            ChannelType.OPEN -> OpenChannel(id).apply {
                participantCount = 0
            }

            // Only community channels receive the sub-channel id, the pinned-for-tag flag and the
            // first unread send time; the other subclasses keep their defaults for these fields.
            ChannelType.COMMUNITY -> CommunityChannel(id).apply {
                subChannelId = rsimConversation.channelId
                topForTag = rsimConversation.isPinnedForTag
                firstUnreadMsgSendTime = rsimConversation.firstUnreadMsgSendTime
            }
        }

        channel.unreadCount = rsimConversation.unreadMessageCount
        channel.isPinned = rsimConversation.isPinned
        channel.operationTime = rsimConversation.lastOperateTime
        channel.draft = rsimConversation.draft
        channel.noDisturbLevel = fromPushNotificationMuteLevel(rsimConversation.muteLevel)
        channel.mentionedCount = rsimConversation.mentionedCount
        channel.mentionedMeCount = rsimConversation.mentionedMeCount
        channel.translateStrategy = fromTranslateStrategy(rsimConversation.translateStrategy)
        channel.includeRobot = rsimConversation.isIncludeRobot
        // A null attribute set becomes an empty map, so channel.attributes is never null after
        // conversion.
        channel.attributes = rsimConversation.conversationAttributes?.toMap() ?: emptyMap()
        // When dataMgmtInfo is null, the channel keeps whatever default dataManagementInfo it was
        // built with.
        rsimConversation.dataMgmtInfo?.let {
            channel.dataManagementInfo = ai.drasafen.chat.channel.model.DataManagementInfo(it.name, it.portraitUri)
        }

        // A missing messageUid is stored as "", while the content is passed through unchanged.
        rsimConversation.metadata?.let { metadata ->
            channel.editedMessageDraft = EditedMessageDraft(metadata.messageUid ?: "", metadata.content)
        }

        // latestMessage is assigned only when a last message exists; otherwise it keeps the
        // channel's default.
        rsimConversation.lastMessageBox?.let {
            channel.latestMessage = MessageConverter.fromRongMessage(it)
        }

        // Takes the last message's sent time first, then the converted message's time, and finally
        // 0. This value decides the branch below.
        val fallbackSentTime = rsimConversation.lastMessageBox?.sentTime ?: channel.latestMessage?.sentTime ?: 0L
        // If there is a text draft and a positive operation time, the latest message is stamped
        // with the draft time. Example: draft "hi", operationTime 500, message sent at 300 gives
        // sentTime 500, and operationTime stays 500. Without a draft, the same input sets both
        // values to 300.
        if (hasTextMessageDraft(channel.draft) && channel.operationTime > 0L) {
            channel.latestMessage?.sentTime = channel.operationTime
        } else if (fallbackSentTime > 0L) {
            // Both values are overwritten here, even when operationTime was already larger. If the
            // fallback is 0, neither value changes.
            channel.latestMessage?.sentTime = fallbackSentTime
            channel.operationTime = fallbackSentTime
        }

        return channel
    }

    /**
     * mapNotNull drops conversations that fromConversation rejects, so the result can be shorter
     * than the input.
     */
    fun fromConversationList(rsimConversations: List<Conversation>?): List<BaseChannel> {
        return rsimConversations
            ?.mapNotNull(::fromConversation)
            ?: emptyList()
    }

    /**
     * Returns null for a null or unmapped type, or for a null targetId. A community type with a
     * null or empty channelId produces a plain ChannelIdentifier rather than a sub-channel
     * identifier.
     */
    fun fromConversationIdentifier(
        conversationType: ConversationType?,
        targetId: String?,
        channelId: String?
    ): ChannelIdentifier? {
        val channelType = toChannelType(conversationType) ?: return null
        val safeTargetId = targetId ?: return null
        return when {
            // isNullOrEmpty smart-casts channelId to non-null for the constructor call below.
            channelType == ChannelType.COMMUNITY && !channelId.isNullOrEmpty() ->
                CommunitySubChannelIdentifier(targetId = safeTargetId, subChannelId = channelId)

            else ->
                ChannelIdentifier(channelType, safeTargetId)
        }
    }

    /**
     * Maps one-to-one and never drops entries; a null list becomes an empty one.
     */
    fun fromConversationUnreadInfoList(rsimConversationUnreadInfoList: List<ConversationUnreadInfo>?): List<CommunityUnreadInfo> {
        return rsimConversationUnreadInfoList
            ?.map(ChannelConverter::fromConversationUnreadInfo)
            ?: emptyList()
    }

    /**
     * Always produces a sub-channel identifier, with "" for a missing targetId or channelId. The
     * mute level is mapped by fromPushNotificationMuteLevel.
     */
    fun fromConversationUnreadInfo(info: ConversationUnreadInfo): CommunityUnreadInfo {
        return CommunityUnreadInfo(
            channelIdentifier = CommunitySubChannelIdentifier(
                targetId = info.targetId ?: "",
                subChannelId = info.channelId ?: ""
            ),
            unreadCount = info.unreadCount,
            mentionedCount = info.mentionedCount,
            mentionedMeCount = info.mentionedMeCount,
            noDisturbLevel = fromPushNotificationMuteLevel(info.muteLevel)
        )
    }

    /**
     * Event value 1 means ENTER, which has no reason. Any other value, including a null event
     * type, is treated as EXIT.
     */
    fun fromRSIMChatroomMultiClientSyncInfo(
        info: ChatroomMultiClientSyncInfo
    ): OpenChannelNotifyMultiLoginSyncEvent {
        val event = when (info.eventType?.value) {
            1 -> OpenChannelNotifyMultiLoginSyncInfo(
                channelId = info.roomId ?: "",
                status = OpenChannelSyncStatus.ENTER,
                reason = null,
                timestamp = info.time,
                extra = info.extra
            )

            else -> OpenChannelNotifyMultiLoginSyncInfo(
                channelId = info.roomId ?: "",
                status = OpenChannelSyncStatus.EXIT,
                reason = when (info.quitType?.value) {
                    // For an exit, quit value 2 maps to being kicked by another device and 1 maps
                    // to a voluntary exit. Any other value, or null, gives a null reason.
                    2 -> OpenChannelExitReason.KICKED_OUT_BY_OTHER_DEVICE
                    1 -> OpenChannelExitReason.EXIT_VOLUNTARILY
                    else -> null
                },
                timestamp = info.time,
                extra = info.extra
            )
        }
        return OpenChannelNotifyMultiLoginSyncEvent(event)
    }

    /**
     * Copies the fields one for one, renaming chatroom "banned" to channel "muted" and "whitelist"
     * to "allowlist".
     */
    fun fromRSIMChatroomJoinedInfo(
        info: ChatroomJoinedInfo
    ): OpenChannelEnterResponseInfo {
        return OpenChannelEnterResponseInfo(
            createTime = info.createTime,
            participantCount = info.memberCount,
            isAllChannelMuted = info.isAllChatroomBanned,
            isCurrentUserMuted = info.isCurrentUserBanned,
            isCurrentChannelMuted = info.isCurrentChatroomBanned,
            isCurrentChannelInAllowlist = info.isCurrentChatroomInWhitelist,
        )
    }

    /**
     * Every entry gets the same roomId and operation type, and a null key becomes "". A null list
     * gives an empty list.
     */
    fun fromRSIMChatroomKvInfoList(
        roomId: String,
        rsimChatroomKvInfoList: List<ChatroomKvInfo>?,
        operationType: OpenChannelMetadataOperationType
    ): List<OpenChannelMetadataChangeInfo> {
        return rsimChatroomKvInfoList?.map {
            OpenChannelMetadataChangeInfo(roomId, it.key ?: "", it.value, operationType)
        } ?: emptyList()
    }

    /**
     * Action value 1 means ENTER; anything else, including null, means EXIT. The only caller is
     * fromRSIMChatroomMemberChangeInfo.
     */
    private fun fromRSIMChatroomMemberActionInfo(
        info: ChatroomMemberActionInfo
    ): OpenChannelParticipantActionInfo {
        val action = if (info.actionType?.value == 1) {
            OpenChannelParticipantActionType.ENTER
        } else {
            OpenChannelParticipantActionType.EXIT
        }
        return OpenChannelParticipantActionInfo(info.userId ?: "", action)
    }

    /**
     * Here the IM "banned" event becomes a channel mute. A null event type is passed to
     * OpenChannelParticipantMuteType.fromValue as 0.
     */
    fun fromRSIMChatroomMemberBannedInfo(
        info: ChatroomMemberBannedInfo
    ): OpenChannelParticipantMutedInfo {
        return OpenChannelParticipantMutedInfo(
            channelId = info.roomId ?: "",
            muteType = OpenChannelParticipantMuteType.fromValue(info.eventType?.value ?: 0),
            durationTime = info.durationTime,
            operateTime = info.operateTime,
            userIds = info.userIdVec?.toList() ?: emptyList(),
            extra = info.extra
        )
    }

    /**
     * Here the IM "blocked" event becomes a channel ban. Event value 1 means BAN, and any other
     * value or null means UNBAN.
     */
    fun fromRSIMChatroomMemberBlockedInfo(
        info: ChatroomMemberBlockedInfo
    ): OpenChannelParticipantBannedInfo {
        val banType = if (info.eventType?.value == 1) {
            OpenChannelParticipantBanType.BAN
        } else {
            OpenChannelParticipantBanType.UNBAN
        }
        return OpenChannelParticipantBannedInfo(
            channelId = info.roomId ?: "",
            banType = banType,
            durationTime = info.durationTime,
            operateTime = info.operateTime,
            userIds = info.userIdVec?.toList() ?: emptyList(),
            extra = info.extra
        )
    }

    /**
     * A null action vector becomes an empty list, and each action is converted by
     * fromRSIMChatroomMemberActionInfo.
     */
    fun fromRSIMChatroomMemberChangeInfo(
        info: ChatroomMemberChangeInfo
    ): OpenChannelParticipantChangedEvent {
        return OpenChannelParticipantChangedEvent(
            channelId = info.roomId ?: "",
            actions = info.actionVec?.map { fromRSIMChatroomMemberActionInfo(it) } ?: emptyList(),
            participantCount = info.memberCount
        )
    }

    /**
     * A null change type falls back to PUBLIC_TO_PRIVATE's value before going through fromValue. A
     * null changeInfo gives "" ids and timestamp 0.
     */
    fun fromRSIMUltraGroupChannelChangeTypeInfo(
        info: UltraGroupChannelChangeTypeInfo
    ): CommunitySubChannelTypeChangedInfo {
        val channelIdentifier = CommunitySubChannelIdentifier(
            targetId = info.changeInfo?.targetId ?: "",
            subChannelId = info.changeInfo?.channelId ?: ""
        )
        val changeType = CommunitySubChannelChangeType.fromValue(
            info.changeType?.value ?: CommunitySubChannelChangeType.PUBLIC_TO_PRIVATE.value
        )
        val timestamp = info.changeInfo?.time ?: 0L
        return CommunitySubChannelTypeChangedInfo(
            channelIdentifier = channelIdentifier,
            changeType = changeType,
            timestamp = timestamp
        )
    }

    fun fromRSIMUltraGroupChannelChangeTypeInfoList(
        infoList: Array<UltraGroupChannelChangeTypeInfo>?
    ): List<CommunitySubChannelTypeChangedInfo> {
        return infoList?.map(ChannelConverter::fromRSIMUltraGroupChannelChangeTypeInfo) ?: emptyList()
    }

    /**
     * A null channel type falls back to PUBLIC's value before going through fromValue. The change
     * time becomes operationTime, or 0 when changeInfo is null.
     */
    fun fromRSIMUltraGroupChannelDisbandedInfo(
        info: UltraGroupChannelDisbandedInfo
    ): CommunitySubChannelDeletedInfo {
        val channelIdentifier = CommunitySubChannelIdentifier(
            targetId = info.changeInfo?.targetId ?: "",
            subChannelId = info.changeInfo?.channelId ?: ""
        )
        val type = CommunitySubChannelType.fromValue(
            info.channelType?.value ?: CommunitySubChannelType.PUBLIC.value
        )
        val timestamp = info.changeInfo?.time ?: 0L
        return CommunitySubChannelDeletedInfo(
            channelIdentifier = channelIdentifier,
            subChannelType = type,
            operationTime = timestamp
        )
    }

    fun fromRSIMUltraGroupChannelDisbandedInfoList(
        infoList: Array<UltraGroupChannelDisbandedInfo>?
    ): List<CommunitySubChannelDeletedInfo> {
        return infoList?.map(ChannelConverter::fromRSIMUltraGroupChannelDisbandedInfo) ?: emptyList()
    }

    /**
     * The kicked info's userId is stored as operatorId, with "" when it is null.
     */
    fun fromRSIMUltraGroupChannelUserKickedInfo(
        info: UltraGroupChannelUserKickedInfo
    ): CommunitySubChannelUserKickedInfo {
        val channelIdentifier = CommunitySubChannelIdentifier(
            targetId = info.changeInfo?.targetId ?: "",
            subChannelId = info.changeInfo?.channelId ?: ""
        )
        val operatorId = info.userId ?: ""
        val timestamp = info.changeInfo?.time ?: 0L
        return CommunitySubChannelUserKickedInfo(
            channelIdentifier = channelIdentifier,
            operatorId = operatorId,
            timestamp = timestamp
        )
    }

    fun fromRSIMUltraGroupChannelUserKickedInfoList(
        infoList: Array<UltraGroupChannelUserKickedInfo>?
    ): List<CommunitySubChannelUserKickedInfo> {
        return infoList?.map(ChannelConverter::fromRSIMUltraGroupChannelUserKickedInfo) ?: emptyList()
    }

    /**
     * Only five conversation types map to a channel type; null or any other type returns null, and
     * fromConversation and fromConversationIdentifier then reject the input.
     */
    fun toChannelType(rsimConversationType: ConversationType?): ChannelType? {
        return when (rsimConversationType) {
            ConversationType.Private -> ChannelType.DIRECT
            ConversationType.Group -> ChannelType.GROUP
            ConversationType.System -> ChannelType.SYSTEM
            ConversationType.Chatroom -> ChannelType.OPEN
            ConversationType.UltraGroup -> ChannelType.COMMUNITY
            else -> null
        }
    }

    /**
     * Delegates entirely to the ChannelType.toRSIM extension.
     */
    fun toConversationType(channelType: ChannelType): ConversationType {
        return channelType.toRSIM()
    }

    fun toConversationTypes(channelTypes: List<ChannelType>): Array<ConversationType> {
        return channelTypes.map(ChannelConverter::toConversationType).toTypedArray()
    }

    /**
     * Sub-channel identifiers pass their subChannelId to toRSIM, while every other identifier uses
     * the form without arguments.
     */
    fun toConversationIdentifier(identifier: ChannelIdentifier): ConversationIdentifier {
        return when (identifier) {
            is CommunitySubChannelIdentifier -> identifier.toRSIM(identifier.subChannelId)
            else -> identifier.toRSIM()
        }
    }

    fun toConversationIdentifiers(identifiers: List<ChannelIdentifier>): Array<ConversationIdentifier> {
        return identifiers.map(ChannelConverter::toConversationIdentifier).toTypedArray()
    }

    /**
     * A null strategy is replaced by DEFAULT's value before going through fromValue; the result
     * stays nullable.
     */
    private fun fromTranslateStrategy(translateStrategy: ai.drasafen.imlib.model.TranslateStrategy?): ai.drasafen.chat.channel.model.TranslateStrategy? {
        return ai.drasafen.chat.channel.model.TranslateStrategy.fromValue(
            translateStrategy?.value ?: ai.drasafen.chat.channel.model.TranslateStrategy.DEFAULT.value
        )
    }

    /**
     * A null level or any unlisted level maps to DEFAULT. Blocked maps to MUTED.
     */
    fun fromPushNotificationMuteLevel(level: PushNotificationMuteLevel?): ChannelNoDisturbLevel {
        return when (level) {
            PushNotificationMuteLevel.All -> ChannelNoDisturbLevel.ALL_MESSAGE
            PushNotificationMuteLevel.Default -> ChannelNoDisturbLevel.DEFAULT
            PushNotificationMuteLevel.Mention -> ChannelNoDisturbLevel.MENTION
            PushNotificationMuteLevel.MentionUsers -> ChannelNoDisturbLevel.MENTION_USERS
            PushNotificationMuteLevel.MentionAll -> ChannelNoDisturbLevel.MENTION_ALL
            PushNotificationMuteLevel.Blocked -> ChannelNoDisturbLevel.MUTED
            else -> ChannelNoDisturbLevel.DEFAULT
        }
    }

    // A draft may be plain text or JSON carrying its text under "draftContent".
    private fun hasTextMessageDraft(draft: String?): Boolean {
        // An empty or null draft never counts as a text draft.
        if (draft.isNullOrEmpty()) return false
        // If the draft is not valid JSON, the constructor throws, getOrNull yields null, and the
        // raw draft is used. JSON without a "draftContent" key also falls back to the raw draft
        // through optString's default.
        val draftContent = runCatching {
            JSONObject(draft).optString("draftContent", draft)
        }.getOrNull() ?: draft
        // Example: {"draftContent":""} gives false, while "hello" or {"other":1} gives true.
        return draftContent.isNotEmpty()
    }
}
