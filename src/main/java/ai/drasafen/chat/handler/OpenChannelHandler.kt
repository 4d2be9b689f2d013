/*
 * Declares callbacks for the lifecycle of an open channel (reset, entering, enter failure,
 * entered, exited and destroyed) plus participant changes, mutes, bans, metadata changes and
 * syncs, and multi-login notifications. Each method takes one event object and has an empty
 * default body, so an implementer overrides only what it needs. No state is kept here and no order
 * among the callbacks is enforced.
 */
package ai.drasafen.chat.handler

import ai.drasafen.chat.channel.model.OpenChannelDestroyedEvent
import ai.drasafen.chat.channel.model.OpenChannelEnterFailedEvent
import ai.drasafen.chat.channel.model.OpenChannelEnteredEvent
import ai.drasafen.chat.channel.model.OpenChannelEnteringEvent
import ai.drasafen.chat.channel.model.OpenChannelExitedEvent
import ai.drasafen.chat.channel.model.OpenChannelMetadataChangedEvent
import ai.drasafen.chat.channel.model.OpenChannelMetadataSyncedEvent
import ai.drasafen.chat.channel.model.OpenChannelNotifyMultiLoginSyncEvent
import ai.drasafen.chat.channel.model.OpenChannelParticipantBannedEvent
import ai.drasafen.chat.channel.model.OpenChannelParticipantChangedEvent
import ai.drasafen.chat.channel.model.OpenChannelParticipantMutedEvent
import ai.drasafen.chat.channel.model.OpenChannelResetEvent

interface OpenChannelHandler {
    /**
     * This callback is declared first, but declaration order sets no call order.
     */
    fun onReset(event: OpenChannelResetEvent) {
    }

    fun onEntering(event: OpenChannelEnteringEvent) {
    }

    fun onEnterFailed(event: OpenChannelEnterFailedEvent) {
    }

    fun onEntered(event: OpenChannelEnteredEvent) {
    }

    fun onExited(event: OpenChannelExitedEvent) {
    }

    fun onChannelDestroyed(event: OpenChannelDestroyedEvent) {
    }

    fun onParticipantChanged(event: OpenChannelParticipantChangedEvent) {
    }

    fun onParticipantMuted(event: OpenChannelParticipantMutedEvent) {
    }

    fun onParticipantBanned(event: OpenChannelParticipantBannedEvent) {
    }

    fun onMetadataChanged(event: OpenChannelMetadataChangedEvent) {
    }

    fun onMetadataSynced(event: OpenChannelMetadataSyncedEvent) {
    }

    /**
     * The empty default keeps this callback optional, so adding it breaks no implementer.
     */
    fun onNotifyMultiLoginSync(event: OpenChannelNotifyMultiLoginSyncEvent) {
    }
}
