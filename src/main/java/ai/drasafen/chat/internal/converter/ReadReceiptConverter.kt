/*
 * Converts read-receipt data between the underlying IM library's V5 types and the public chat
 * models, in both directions. Incoming receipt info, notifications and user lists are copied field
 * by field, with channel type resolved through ChannelConverter and missing ids turned into empty
 * strings. Outgoing message identifiers and query options are built the other way for requests.
 * Notifications carry a structured channel identifier from toPublicChannelIdentifier, while
 * receipt info keeps type, id and sub-channel id as flat fields.
 */
package ai.drasafen.chat.internal.converter

import ai.drasafen.chat.channel.ChannelType
import ai.drasafen.chat.channel.model.ChannelIdentifier
import ai.drasafen.chat.channel.model.CommunitySubChannelIdentifier
import ai.drasafen.chat.message.model.MessageReadReceiptResponse
import ai.drasafen.chat.message.model.MessageReadReceiptStatus
import ai.drasafen.chat.message.model.ReadReceiptInfo
import ai.drasafen.chat.message.model.ReadReceiptUser
import ai.drasafen.chat.message.model.ReadReceiptUsersResult
import ai.drasafen.chat.params.MessagesReadReceiptUsersQueryParams
import ai.drasafen.imlib.model.ConversationIdentifier
import ai.drasafen.imlib.model.Order
import ai.drasafen.imlib.model.ReadReceiptUserInfo
import ai.drasafen.imlib.model.message.FilterReadStatus
import ai.drasafen.imlib.model.message.ReadReceiptInfoV5
import ai.drasafen.imlib.model.message.ReadReceiptNotifyV5
import ai.drasafen.imlib.model.message.ReadReceiptUsersResultV5

/**
 * 已读回执类型转换。
 */
internal object ReadReceiptConverter {

    /**
     * A null identifier or conversation type falls back to DIRECT with an empty channel id. A
     * community conversation becomes a CommunitySubChannelIdentifier only when its channelId is
     * non-empty. Otherwise, and for every other type, a plain ChannelIdentifier is returned.
     */
    private fun toPublicChannelIdentifier(identifier: ConversationIdentifier?): ChannelIdentifier {
        val channelType = identifier?.convType?.let { ChannelConverter.toChannelType(it) } ?: ChannelType.DIRECT
        val channelId = identifier?.targetId ?: ""
        val subChannelId = identifier?.channelId ?: ""
        return if (channelType == ChannelType.COMMUNITY && subChannelId.isNotEmpty()) {
            CommunitySubChannelIdentifier(targetId = channelId, subChannelId = subChannelId)
        } else {
            ChannelIdentifier(channelType = channelType, channelId = channelId)
        }
    }

    /**
     * V5 ReadReceiptInfoV5 → ReadReceiptInfo。
     */
    fun fromRSIMReadReceiptInfoV5(v: ReadReceiptInfoV5): ReadReceiptInfo {
        return ReadReceiptInfo().apply {
            channelType = v.getConversation()?.convType?.let { ChannelConverter.toChannelType(it) } ?: ChannelType.DIRECT
            channelId = v.getConversation()?.targetId ?: ""
            // Reads channelType as just assigned above, so this line must stay after that one; a
            // sub-channel id on a non-community conversation is dropped.
            subChannelId = if (channelType == ChannelType.COMMUNITY) {
                v.getConversation()?.channelId ?: ""
            } else {
                ""
            }
            messageId = v.messageUid ?: ""
            unreadCount = v.unreadCount
            readCount = v.readCount
            totalCount = v.totalCount
        }
    }

    /** V5 ReadReceiptInfoV5 列表 → List<ReadReceiptInfo> */
    fun fromRSIMReadReceiptInfoV5List(list: List<ReadReceiptInfoV5>?): List<ReadReceiptInfo> {
        // A null list gives an empty list, and element order is kept.
        return list?.map { fromRSIMReadReceiptInfoV5(it) } ?: emptyList()
    }

    /**
     * V5 ReadReceiptNotifyV5 → MessageReadReceiptResponse。
     */
    fun fromRSIMReadReceiptNotifyV5(v: ReadReceiptNotifyV5): MessageReadReceiptResponse {
        return MessageReadReceiptResponse().apply {
            channelIdentifier = toPublicChannelIdentifier(v.conversation)
            messageId = v.messageUid ?: ""
            // Each responder goes through fromRSIMReadReceiptUser; a null vector gives an empty
            // list.
            users = v.respondUserVec?.map { fromRSIMReadReceiptUser(it) } ?: emptyList()
            readCount = v.readCount
            unreadCount = v.unreadCount
            totalCount = v.totalCount
        }
    }

    /** V5 ReadReceiptNotifyV5 列表 → List<MessageReadReceiptResponse> */
    fun fromRSIMReadReceiptNotifyV5List(list: Array<ReadReceiptNotifyV5>?): List<MessageReadReceiptResponse> {
        return list?.map { fromRSIMReadReceiptNotifyV5(it) } ?: emptyList()
    }

    /** V5 ReadReceiptUserInfo → ReadReceiptUser */
    fun fromRSIMReadReceiptUser(info: ReadReceiptUserInfo): ReadReceiptUser {
        return ReadReceiptUser().apply {
            // A null senderId becomes an empty string; timestamp and isMentioned are copied
            // unchanged.
            userId = info.senderId ?: ""
            timestamp = info.timestamp
            isMentioned = info.isMentioned
        }
    }

    /** V5 用户列表结果 → ReadReceiptUsersResult；未指定状态时合并已读与未读用户。 */
    fun fromRSIMReadReceiptUsersResult(v: ReadReceiptUsersResultV5, status: MessageReadReceiptStatus? = null): ReadReceiptUsersResult {
        return ReadReceiptUsersResult().apply {
            // pageToken and totalCount are copied whatever status is chosen; only users depends on
            // it.
            pageToken = v.pageToken
            totalCount = v.totalCount
            users = when (status) {
                MessageReadReceiptStatus.RESPONDED -> v.respondUsers?.map { fromRSIMReadReceiptUser(it) } ?: emptyList()
                MessageReadReceiptStatus.UNRESPONDED -> v.notRespondUsers?.map { fromRSIMReadReceiptUser(it) } ?: emptyList()
                // With no status, responders come first and non-responders follow, each group in
                // the order the library gave it; a null group adds nothing.
                null -> buildList {
                    v.respondUsers?.forEach { add(fromRSIMReadReceiptUser(it)) }
                    v.notRespondUsers?.forEach { add(fromRSIMReadReceiptUser(it)) }
                }
            }
        }
    }

    /** 公开 MessageIdentifier 列表 → V5 MessageIdentifier 数组 */
    fun toRSIMMessageIdentifiers(identifiers: List<ai.drasafen.chat.message.model.MessageIdentifier>): Array<ai.drasafen.imlib.model.message.MessageIdentifier> {
        // Produces one V5 identifier per input, in the same order; an empty list gives an empty
        // array.
        return identifiers.map { identifier ->
            ai.drasafen.imlib.model.message.MessageIdentifier().apply {
                conversation = ChannelConverter.toConversationIdentifier(identifier.channelIdentifier)
                messageUid = identifier.messageId
            }
        }.toTypedArray()
    }

    /** 已读人员查询参数 → 已读状态筛选条件与排序方式 */
    fun toRSIMReadReceiptQueryOptions(params: MessagesReadReceiptUsersQueryParams): Pair<FilterReadStatus, Order> {
        // The pair is returned as (read filter, order), so callers take first for the filter and
        // second for the sort direction.
        val readStatus = when (params.status) {
            MessageReadReceiptStatus.RESPONDED -> FilterReadStatus.Read
            MessageReadReceiptStatus.UNRESPONDED -> FilterReadStatus.Unread
        }
        val order = if (params.isAscending) Order.Ascending else Order.Descending
        return Pair(readStatus, order)
    }
}
