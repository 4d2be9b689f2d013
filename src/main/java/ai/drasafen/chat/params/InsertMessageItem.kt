package ai.drasafen.chat.params

import ai.drasafen.chat.message.MessageContent
import ai.drasafen.chat.message.model.MessageDirection
import ai.drasafen.chat.message.model.SentStatus

/**
 * 定义单条本地消息插入参数。
 */
data class InsertMessageItem(
    /**
     * 消息内容对象。
     */
    val content: MessageContent,
    /**
     * 消息方向。
     */
    val direction: MessageDirection = MessageDirection.RECEIVE,
    /**
     * 发送者用户 ID。
     */
    val senderUserId: String? = null,
    /**
     * 消息发送时间，单位毫秒。
     */
    val sentTime: Long = System.currentTimeMillis(),
    /**
     * 消息发送状态。
     */
    val sentStatus: SentStatus = SentStatus.SENT
)
