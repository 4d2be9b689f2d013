/*
 * Pairs a channel identifier with a message id; data-class equality and hashing compare both
 * fields.
 */
package ai.drasafen.chat.message.model

import ai.drasafen.chat.channel.model.ChannelIdentifier

data class MessageIdentifier(
    val channelIdentifier: ChannelIdentifier,
    val messageId: String
) {
    override fun toString(): String {
        return "MessageIdentifier(channelIdentifier=$channelIdentifier, messageId='$messageId')"
    }
}
