package ai.drasafen.chat.params

import ai.drasafen.chat.channel.ChannelType

/**
 * @desc 搜索消息请求参数
 */
data class SearchMessagesQueryParams(
    /**
     * 搜索的关键字，不能为空
     */
    val keyword: String,
    /**
     * 起始时间，默认值：0
     */
    val startTime: Long = 0,
    /**
     * 结束时间，默认值：0
     */
    val endTime: Long = 0,
    /**
     * 搜索的会话类型，默认值：null
     */
    val channelTypes: List<ChannelType>? = null,
    /**
     * 搜索的会话 ID 列表，默认值：null
     */
    val channelIds: List<String>? = null,
    /**
     * 搜索的子会话 ID 列表，默认值：null
     */
    val subChannelIds: List<String>? = null,
    /**
     * 搜索的发送者 ID 列表，默认值：null
     */
    val senderUserIds: List<String>? = null,
    /**
     * 设置要搜索的消息类型，默认值：null
     */
    val messageTypes: List<String>? = null,
    /**
     * 每页的条数，默认值：20
     */
    val pageSize: Int = 20,
    /**
     * 排序方式，默认值：false
     *  @param true 升序
     *  @param false 降序
     */
    val isAscending: Boolean = false
)
