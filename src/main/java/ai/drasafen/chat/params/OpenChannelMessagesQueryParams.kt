package ai.drasafen.chat.params

/**
 * 定义分页查询公开房频道消息的参数。
 */
data class OpenChannelMessagesQueryParams(
    val channelId: String,
    val isAscending: Boolean = false,
    val pageSize: Int = 20,
    val startTime: Long = 0L
)
