/*
 * Describes one operation on the group groupId; the operator, group details and members are
 * optional and default to null or empty.
 */
package ai.drasafen.chat.channel.model

data class GroupOperationEvent(
    val groupId: String,
    val operation: GroupOperation,
    val operatorInfo: GroupMemberInfo? = null,
    val groupInfo: GroupInfo? = null,
    val memberInfos: List<GroupMemberInfo> = emptyList(),
    val operationTime: Long = 0,
)
