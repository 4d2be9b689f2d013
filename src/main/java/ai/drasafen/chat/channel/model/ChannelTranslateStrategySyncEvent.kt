package ai.drasafen.chat.channel.model

/**
 * 频道消息翻译策略同步事件
 *
 */
class ChannelTranslateStrategySyncEvent internal constructor(
    /**
     * 频道标识符
     */
    val channelIdentifier: ChannelIdentifier,

    /**
     * 翻译策略，[TranslateStrategy]
     */
    val strategy: TranslateStrategy
)
