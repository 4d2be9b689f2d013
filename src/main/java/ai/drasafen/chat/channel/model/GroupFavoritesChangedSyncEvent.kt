package ai.drasafen.chat.channel.model

/**
 * 群组收藏变更的多端同步事件
 */
data class GroupFavoritesChangedSyncEvent(
    val groupId: String,
    val operationType: GroupOperationType,
    val userIds: List<String> = emptyList(),
    val operationTime: Long = 0,
)
