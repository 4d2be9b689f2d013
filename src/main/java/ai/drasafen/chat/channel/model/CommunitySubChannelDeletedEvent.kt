package ai.drasafen.chat.channel.model

/**
 * 社区分组频道删除事件
 *
 */
class CommunitySubChannelDeletedEvent internal constructor(
    /**
     * 子频道删除信息，参见 [CommunitySubChannelDeletedInfo]
     */
    val info: List<CommunitySubChannelDeletedInfo>
)
