/*
 * A page of receipt users plus a total count; pageToken defaults to null, and values can be set
 * only within the module.
 */
package ai.drasafen.chat.message.model

/**
 * Read receipt user list result
 */
class ReadReceiptUsersResult {
    var totalCount: Int = 0
        internal set
    var users: List<ReadReceiptUser> = emptyList()
        internal set
    var pageToken: String? = null
        internal set
}
