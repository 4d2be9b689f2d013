/*
 * Describes one metadata key change in a channel, and its value may be null.
 */
package ai.drasafen.chat.channel.model

data class OpenChannelMetadataChangeInfo(
    val channelId: String,
    val key: String,
    val value: String?,
    val operationType: OpenChannelMetadataOperationType
)
