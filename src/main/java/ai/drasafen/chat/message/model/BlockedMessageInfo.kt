/*
 * Immutable record of a blocked message; extra, sourceType and sourceContent default to null, 0
 * and null.
 */
package ai.drasafen.chat.message.model

import ai.drasafen.chat.channel.model.ChannelIdentifier

data class BlockedMessageInfo(
    val channelIdentifier: ChannelIdentifier,
    val messageId: String,
    val blockType: MessageBlockType,
    val extra: String? = null,
    val sourceType: Int = 0,
    val sourceContent: String? = null
)
