package ai.drasafen.chat.channel.model

/**
 * 编辑中消息的草稿
 *
 * @property messageUid 被编辑消息的 ID
 * @property content 草稿内容
 */
data class EditedMessageDraft(
    val messageUid: String,
    val content: String?
)
