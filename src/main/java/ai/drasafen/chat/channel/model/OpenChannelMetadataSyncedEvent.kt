/*
 * Event payload that holds only the id of one channel.
 */
package ai.drasafen.chat.channel.model

class OpenChannelMetadataSyncedEvent(
    val channelId: String
)
