package ai.drasafen.chat.params

import ai.drasafen.chat.channel.ChannelType
import ai.drasafen.imlib.model.conversation.GetLocalUnreadMentionMeConversationListParams

/**
 * 查询未读的 @我 频道列表 时的请求参数
 * @property channelTypes 需要查询的频道类型，可以通过此参数过滤出只需查询的频道类型
 */
data class UnreadMentionMeChannelsQueryParams(val channelTypes: List<ChannelType>) {
    /**
     * 查询开始的时间戳，默认为 0
     */
    var startTime: Long = 0

    /**
     * 是否查询置顶频道列表，默认为 true
     */
    var topPriority: Boolean = true

    /**
     * 每次需要查询的频道数目，默认为 20
     */
    var pageSize: Int = 20

    /**
     * Field names differ from the lower layer: startTime becomes timestamp and pageSize becomes
     * count. Each channel type is converted in order, so an empty list gives an empty array.
     */
    internal fun toRSIM(): GetLocalUnreadMentionMeConversationListParams {
        val rsimParams = GetLocalUnreadMentionMeConversationListParams()
        rsimParams.convTypeVec = channelTypes.map { it.toRSIM() }.toTypedArray()
        rsimParams.isTopPriority = topPriority
        rsimParams.timestamp = startTime
        rsimParams.count = pageSize
        return rsimParams
    }
}
