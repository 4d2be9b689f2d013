package ai.drasafen.chat.params

import ai.drasafen.chat.channel.model.LeaveGroupConfig

/**
 * 定义踢出群成员的参数。
 */
data class KickGroupMembersParams(
    val userIds: List<String>
) {
    /**
     * 离开群组配置。
     */
    var config: LeaveGroupConfig? = null
}
