package ai.drasafen.chat.channel.model

/**
 * 社区子频道用户被踢出事件
 */
class CommunitySubChannelUserKickedEvent internal constructor(
    /**
     * 被踢出信息，参见 [CommunitySubChannelUserKickedInfo]
     */
    val items: List<CommunitySubChannelUserKickedInfo>
)
