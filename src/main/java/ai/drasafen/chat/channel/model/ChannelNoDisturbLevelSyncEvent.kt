package ai.drasafen.chat.channel.model

/**
 * 频道免打扰设置监听的事件
 *
 */
class ChannelNoDisturbLevelSyncEvent internal constructor(
    /**
     * 频道标识符
     */
    val channelIdentifier: ChannelIdentifier,

    /**
     * 频道免打扰级别
     */
    val level: ChannelNoDisturbLevel
)
