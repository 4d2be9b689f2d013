package ai.drasafen.chat.channel.model

/**
 * 社区子频道用户被踢出信息
 *
 * @property channelIdentifier 子频道标识符
 * @property operatorId 操作者 ID
 * @property timestamp 操作时间戳
 */
data class CommunitySubChannelUserKickedInfo(
    val channelIdentifier: CommunitySubChannelIdentifier,
    val operatorId: String,
    val timestamp: Long
)
