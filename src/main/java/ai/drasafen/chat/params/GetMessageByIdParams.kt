/*
 * Identifies a message by messageId or messageClientId, and both default to null.
 */
package ai.drasafen.chat.params

data class GetMessageByIdParams(val messageId: String? = null, val messageClientId: Int? = null)
