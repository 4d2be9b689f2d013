/*
 * Identifies one message in a channel and pages through the users who have or have not read it.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.channel.model.ChannelIdentifier
import ai.drasafen.chat.message.model.MessageReadReceiptStatus

/**
 * 定义分页查询消息已读或未读用户列表的参数。
 */
data class MessagesReadReceiptUsersQueryParams(
    val channelIdentifier: ChannelIdentifier,
    val messageId: String
) {
    /**
     * 查询已读用户还是未读用户。
     */
    var status: MessageReadReceiptStatus = MessageReadReceiptStatus.RESPONDED
    /**
     * Body properties like this one are left out of the generated equals, hashCode and toString.
     */
    var isAscending: Boolean = false
    var pageSize: Int = 20
}
