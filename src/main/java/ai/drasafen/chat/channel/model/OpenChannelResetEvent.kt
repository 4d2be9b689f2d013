/*
 * Event payload that holds only a channel id.
 */
package ai.drasafen.chat.channel.model

class OpenChannelResetEvent(
    val channelId: String
)
