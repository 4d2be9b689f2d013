/*
 * Reports that channelId was destroyed, and whether the destroy type was manual or automatic.
 */
package ai.drasafen.chat.channel.model

class OpenChannelDestroyedEvent(
    val channelId: String,
    val type: OpenChannelDestroyType,
)
