/*
 * Turns typing-status updates from the chat library into Typing events on the manager's event
 * stream, for direct channels only.
 */
package app.chat

import ai.drasafen.chat.channel.ChannelType
import ai.drasafen.chat.channel.model.TypingStatusChangedEvent
import ai.drasafen.chat.handler.ChannelHandler

class TypingStatusHandler(val manager: ChatManager) : ChannelHandler {

    override fun onTypingStatusChanged(event: TypingStatusChangedEvent) {
        val channel = event.channelIdentifier
        if (channel.channelType != ChannelType.DIRECT) return
        // In a direct channel the peer's user id is the channel id
        val isTyping = event.userTypingStatus.any {
            it.userId == channel.channelId
        }
        manager.events.tryEmit(Typing(channel.channelId, isTyping))
    }
}
