/*
 * Holds the options for sending a media message and turns its directed recipients into a
 * SendMessageOption through toRSIM. Equality, hashing and text form use content alone, so none of
 * the mutable settings affects them.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.message.MediaMessageContent
import ai.drasafen.imlib.model.SendMessageOption

/**
 * @desc 发送媒体消息请求参数
 */
data class SendMediaMessageParams(val content: MediaMessageContent) {
    /**
     * 离线消息保存时长，默认值：0
     */
    var expiry = 0

    /**
     * 是否需要已读回执，默认值：false
     */
    var needReceipt = false

    /**
     * 消息的定向接收者 ID 列表，默认值：null
     */
    var directedUserIds: Array<String>? = null

    /**
     * 消息扩展信息
     */
    var metadata: Map<String, String>? = null

    /**
     * 消息推送配置
     */
    var pushConfig: PushConfig? = null

    /**
     * 不更新"最后一条消息"
     */
    var disableUpdateLastMessage: Boolean = false

    /**
     * 关闭消息通知
     */
    var disableNotification: Boolean = false


    /**
     * Two instances with equal content compare equal even if expiry, pushConfig or any other body
     * property differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendMediaMessageParams) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun toString(): String {
        return "SendMediaMessageParams(content=${content})"
    }

    internal fun toRSIM(): SendMessageOption? {
        // An empty array becomes null and null stays null, so both give no option. For example,
        // arrayOf("a", "b") gives an option with userIdsLen 2.
        val ids = directedUserIds.takeUnless { it?.size == 0 }
        return ids?.let { SendMessageOption() }?.apply {
            userIds = ids
            userIdsLen = ids.size.toLong()
            isVoipPush = false
            isEncrypted = false
        }
    }
}
