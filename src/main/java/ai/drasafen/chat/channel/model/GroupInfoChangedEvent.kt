/*
 * Records who changed a group, its new snapshot, and which properties changed.
 */
package ai.drasafen.chat.channel.model

data class GroupInfoChangedEvent(
    val operatorInfo: GroupMemberInfo,
    val groupInfo: GroupInfo,
    val changedProperties: List<String> = emptyList(),
    val operationTime: Long = 0L,
)
