/*
 * Immutable request holding a sent time and separate counts for messages before and after it.
 */
package ai.drasafen.chat.params

data class GetMessagesAroundTimeParams(val sentTime: Long, val beforeCount: Int, val afterCount: Int)
