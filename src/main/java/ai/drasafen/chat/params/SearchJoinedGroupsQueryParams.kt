/*
 * Joined-group search by name; isAscending starts false and pageSize starts at 20.
 */
package ai.drasafen.chat.params

class SearchJoinedGroupsQueryParams(val groupName: String) {
    var isAscending = false
    var pageSize = 20
}
