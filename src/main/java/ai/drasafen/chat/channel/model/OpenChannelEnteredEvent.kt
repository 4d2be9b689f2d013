/*
 * Signals a completed enter into channelId; response may be null when no enter details are
 * attached.
 */
package ai.drasafen.chat.channel.model

class OpenChannelEnteredEvent(
    val channelId: String,
    /** 进入响应信息（包含在线用户数等） */
    val response: OpenChannelEnterResponseInfo? = null,
)
