/*
 * Mutable settings for paging through joined groups, filtered by member role.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.channel.model.GroupMemberRole

/**
 * 定义按角色查询已加入群组列表的参数。
 */
class JoinedGroupsByRoleQueryParams {
    /**
     * 指定角色下的已加入群组范围。
     */
    var role: GroupMemberRole = GroupMemberRole.UNDEF
    var isAscending: Boolean = false
    /**
     * Defaults to 20 groups per page.
     */
    var pageSize: Int = 20
}
