package ai.drasafen.chat.channel.model

/**
 * 社区子频道未读信息
 *
 * @property channelIdentifier 子频道标识符
 * @property unreadCount 未读消息数
 * @property mentionedCount @ 消息数
 * @property mentionedMeCount @ 我的消息数
 * @property noDisturbLevel 免打扰级别
 */
data class CommunityUnreadInfo(
    val channelIdentifier: CommunitySubChannelIdentifier,
    val unreadCount: Int,
    val mentionedCount: Int,
    val mentionedMeCount: Int,
    val noDisturbLevel: ChannelNoDisturbLevel
)
