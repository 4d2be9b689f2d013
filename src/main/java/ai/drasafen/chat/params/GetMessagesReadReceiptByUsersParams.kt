/*
 * Immutable request pairing one message id with a list of user ids.
 */
package ai.drasafen.chat.params

data class GetMessagesReadReceiptByUsersParams (
    val messageId: String,
    val userIds: List<String>)
