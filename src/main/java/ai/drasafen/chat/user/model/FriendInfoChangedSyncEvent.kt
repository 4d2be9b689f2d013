package ai.drasafen.chat.user.model

/**
 * 其他端好友信息变更同步事件。
 *
 * @property userId 变更好友的用户id
 * @property remark 变更后的好友备注
 * @property extProfile 变更后的用户扩展字段
 * @property operationTime 操作时间
 */
data class FriendInfoChangedSyncEvent(
    val userId: String,
    val remark: String,
    val extProfile: Map<String, String>,
    val operationTime: Long,
)
