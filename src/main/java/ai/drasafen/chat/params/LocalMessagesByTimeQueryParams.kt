/*
 * Mutable paging settings for a channel's local messages by sent time; only the channel is fixed
 * at construction.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.channel.model.ChannelIdentifier

/**
 * 定义按时间查询消息列表的参数。
 */
class LocalMessagesByTimeQueryParams(
    /**
     * 目标频道标识。
     */
    val channelIdentifier: ChannelIdentifier
) {
    var sentTime: Long = 0L
    var isAscending: Boolean = false
    var messageTypes: List<String>? = null
    var pageSize: Int = 20
}
