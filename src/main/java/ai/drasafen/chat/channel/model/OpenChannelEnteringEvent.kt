/*
 * Signals that entering the open channel channelId has started but has not yet finished.
 */
package ai.drasafen.chat.channel.model

class OpenChannelEnteringEvent(
    val channelId: String,
)
