/*
 * Immutable value pairing one channel identifier with a list of message IDs.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.channel.model.ChannelIdentifier

data class RefreshReferenceMessageParams(
    val channelIdentifier: ChannelIdentifier,
    val messageIds: List<String>
)
