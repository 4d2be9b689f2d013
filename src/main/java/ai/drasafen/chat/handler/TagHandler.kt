/*
 * Listener for tag and channel-tag changes; both callbacks default to doing nothing.
 */
package ai.drasafen.chat.handler

import ai.drasafen.chat.tag.model.ChannelTagChangedEvent
import ai.drasafen.chat.tag.model.TagChangedEvent

interface TagHandler {
    fun onTagChanged(event: TagChangedEvent) {
    }

    fun onChannelTagChanged(event: ChannelTagChangedEvent) {
    }
}
