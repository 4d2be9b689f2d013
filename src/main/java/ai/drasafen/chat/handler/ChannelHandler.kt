/*
 * Declares callbacks for channel events: pinned, unread, no-disturb and translate-strategy sync;
 * sync completion for channel status, remote channels and community channels; community
 * sub-channel kicks, deletions and type changes; and typing status. Each method takes one event
 * object, returns nothing and has an empty default body, so an implementer overrides only what it
 * handles. The interface keeps no state and enforces no call order.
 */
package ai.drasafen.chat.handler

import ai.drasafen.chat.channel.model.ChannelNoDisturbLevelSyncEvent
import ai.drasafen.chat.channel.model.ChannelPinnedSyncEvent
import ai.drasafen.chat.channel.model.ChannelStatusSyncCompletedEvent
import ai.drasafen.chat.channel.model.ChannelTranslateStrategySyncEvent
import ai.drasafen.chat.channel.model.ChannelUnreadStatusSyncEvent
import ai.drasafen.chat.channel.model.CommunityChannelsSyncCompletedEvent
import ai.drasafen.chat.channel.model.CommunitySubChannelDeletedEvent
import ai.drasafen.chat.channel.model.CommunitySubChannelTypeChangedEvent
import ai.drasafen.chat.channel.model.CommunitySubChannelUserKickedEvent
import ai.drasafen.chat.channel.model.RemoteChannelsSyncCompletedEvent
import ai.drasafen.chat.channel.model.TypingStatusChangedEvent

interface ChannelHandler {
    fun onChannelPinnedSync(event: ChannelPinnedSyncEvent) {
    }

    fun onChannelUnreadStatusSync(event: ChannelUnreadStatusSyncEvent) {
    }

    fun onChannelNoDisturbLevelSync(event: ChannelNoDisturbLevelSyncEvent) {
    }

    fun onChannelTranslateStrategySync(event: ChannelTranslateStrategySyncEvent) {
    }

    fun onChannelStatusSyncCompleted(event: ChannelStatusSyncCompletedEvent) {
    }

    fun onRemoteChannelsSyncCompleted(event: RemoteChannelsSyncCompletedEvent) {
    }

    fun onCommunityChannelsSyncCompleted(event: CommunityChannelsSyncCompletedEvent) {
    }

    fun onCommunitySubChannelUserKicked(event: CommunitySubChannelUserKickedEvent) {
    }

    fun onCommunitySubChannelDeleted(event: CommunitySubChannelDeletedEvent) {
    }

    fun onTypingStatusChanged(event: TypingStatusChangedEvent) {
    }

    /**
     * New callbacks should keep an empty default body like this one, so existing implementers
     * still compile without overriding them.
     */
    fun onCommunitySubChannelTypeChanged(event: CommunitySubChannelTypeChangedEvent) {
    }
}
