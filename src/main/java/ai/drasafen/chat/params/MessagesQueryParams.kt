/*
 * Carries a fixed channel and mutable paging settings for fetching messages from a start time,
 * with a toString that lists every field.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.channel.model.ChannelIdentifier

/**
 * 按起始时间查询消息的参数对象，用于控制消息列表分页拉取行为。
 */
class MessagesQueryParams(
    /**
     * 查询消息所属的频道标识。
     *
     * 指定本次查询目标会话或频道。
     */
    val channelIdentifier: ChannelIdentifier
) {
    /**
     * 查询起始时间。
     */
    var startTime: Long = 0L

    /**
     * 是否按时间升序返回消息。
     */
    var isAscending: Boolean = false

    /**
     * 单次拉取的消息数量上限，用于控制分页步长。
     */
    var pageSize: Int = 20

    /**
     * The text is built by hand because a plain class has no generated data-class toString.
     */
    override fun toString(): String {
        return "MessagesQueryParams(" +
            "channelIdentifier=$channelIdentifier, startTime=$startTime, isAscending=$isAscending, pageSize=$pageSize)"
    }
}
