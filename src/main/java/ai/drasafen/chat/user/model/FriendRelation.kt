package ai.drasafen.chat.user.model

/**
 * 好友关系对象。
 *
 * @property userId 用户唯一标识
 * @property relationType 好友关系
 */
data class FriendRelation(
    val userId: String?,
    val relationType: FriendRelationType,
)
