/*
 * Mutable query for one fixed group id, with defaults of isAscending false, role UNDEF, page size
 * 20 and robot filter ALL.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.channel.model.GroupMemberFilterRobotType
import ai.drasafen.chat.channel.model.GroupMemberRole

class GroupMembersByRoleQueryParams(val groupId: String) {

    var isAscending = false

    var role: GroupMemberRole =
        GroupMemberRole.UNDEF

    var pageSize = 20

    var filterRobotType: GroupMemberFilterRobotType =
        GroupMemberFilterRobotType.ALL
}
