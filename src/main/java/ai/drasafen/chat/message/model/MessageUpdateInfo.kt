/*
 * Describes a message edit: its timestamp, new content and status; the defaults are timestamp 0,
 * no content and SUCCESS.
 */
package ai.drasafen.chat.message.model

import ai.drasafen.chat.message.MessageContent

data class MessageUpdateInfo(
    val timestamp: Long = 0L,
    val content: MessageContent? = null,
    val status: MessageUpdateStatus = MessageUpdateStatus.SUCCESS
) {
    override fun toString(): String {
        return "MessageUpdateInfo(timestamp=$timestamp, content=$content, status=$status)"
    }
}
