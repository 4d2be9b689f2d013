package ai.drasafen.chat.channel.model

/**
 * 社区子频道类型变更信息
 *
 * @property channelIdentifier 子频道标识符
 * @property changeType 变更类型
 * @property timestamp 变更时间戳
 */
data class CommunitySubChannelTypeChangedInfo(
    val channelIdentifier: CommunitySubChannelIdentifier,
    val changeType: CommunitySubChannelChangeType,
    val timestamp: Long
)
