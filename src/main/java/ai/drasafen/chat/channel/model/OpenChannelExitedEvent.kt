package ai.drasafen.chat.channel.model

/** 开放频道退出事件 */
class OpenChannelExitedEvent(
    val channelId: String,
)
