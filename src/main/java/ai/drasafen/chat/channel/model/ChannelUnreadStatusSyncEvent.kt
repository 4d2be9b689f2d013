package ai.drasafen.chat.channel.model

/**
 * 频道未读状态同步事件
 *
 */
class ChannelUnreadStatusSyncEvent internal constructor(
    /**
     * 频道标识符
     */
    val channelIdentifier: ChannelIdentifier
)
