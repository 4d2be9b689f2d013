package ai.drasafen.chat.channel.model

/**
 * Group member info changed event
 */
data class GroupMemberInfoChangedEvent(
    val groupId: String,
    val operatorInfo: GroupMemberInfo? = null,
    val memberInfo: GroupMemberInfo? = null,
    val operationTime: Long = 0L
)
