/*
 * Immutable request that holds a timestamp and a policy, which defaults to LOCAL.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.channel.model.MessageOperationPolicy

data class DeleteMessagesForMeByTimestampParams(
    val timestamp: Long,
    val policy: MessageOperationPolicy = MessageOperationPolicy.LOCAL
)
