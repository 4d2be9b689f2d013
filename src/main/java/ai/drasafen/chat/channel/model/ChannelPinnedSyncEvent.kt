package ai.drasafen.chat.channel.model

/**
 * 频道置顶状态同步事件
 *
 */
class ChannelPinnedSyncEvent internal constructor(
    /**
     * 频道标识符
     */
    val channelIdentifier: ChannelIdentifier,

    /**
     * 是否置顶
     */
    val isPinned: Boolean
)
