package ai.drasafen.chat.channel.model

/**
 * 社区子频道类型变更事件
 */
class CommunitySubChannelTypeChangedEvent internal constructor(
    /**
     * 变更信息，参见 [CommunitySubChannelTypeChangedInfo]
     */
    val items: List<CommunitySubChannelTypeChangedInfo>
)
