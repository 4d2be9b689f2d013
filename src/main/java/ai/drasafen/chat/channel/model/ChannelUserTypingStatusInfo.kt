package ai.drasafen.chat.channel.model

/**
 * 频道中正在输入的用户的 ID 和正在输入的消息类型
 *
 */
data class ChannelUserTypingStatusInfo(
    /**
     * 用户 ID
     */
    val userId: String,

    /**
     * 正在输入的消息类型
     */
    val typingMessageType: String,

    /**
     * 时间戳
     */
    val sentTime: Long
)
