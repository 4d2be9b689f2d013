package ai.drasafen.chat.channel.model

import ai.drasafen.chat.message.Message

/**
 * 频道消息获取结果
 */
data class BatchRemoteMessagesResult internal constructor(
    val matchedMessages: MutableList<Message>,
    val notMatchedMessages: MutableList<Message>
) {
}
