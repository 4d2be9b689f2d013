/*
 * Name search within one group, with a mutable ascending flag that starts false and a page size
 * that starts at 20.
 */
package ai.drasafen.chat.params

class SearchGroupMembersQueryParams(
    val groupId: String,
    val memberName: String
) {
    var isAscending = false
    var pageSize = 20
}
