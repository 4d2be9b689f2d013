package ai.drasafen.chat.user.model

/**
 * 对方或者自己删除好友事件。
 *
 * @property userIds 对方或者自己的id
 * @property operationTime 操作时间
 */
class FriendRemoveEvent(
    val userIds: List<String>,
    val operationTime: Long,
)
