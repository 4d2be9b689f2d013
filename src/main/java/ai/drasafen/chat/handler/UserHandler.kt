/*
 * Declares callbacks for friend events (add, remove, clear, application status, info sync) and
 * subscription events (changes, changes on other devices, sync completion). Every method has an
 * empty default body, so an implementer overrides only the ones it handles and the rest do
 * nothing.
 */
package ai.drasafen.chat.handler

import ai.drasafen.chat.user.model.FriendAddEvent
import ai.drasafen.chat.user.model.FriendApplicationStatusChangedEvent
import ai.drasafen.chat.user.model.FriendClearedEvent
import ai.drasafen.chat.user.model.FriendInfoChangedSyncEvent
import ai.drasafen.chat.user.model.FriendRemoveEvent
import ai.drasafen.chat.user.model.SubscriptionChangedEvent
import ai.drasafen.chat.user.model.SubscriptionChangedOnOtherDevicesEvent
import ai.drasafen.chat.user.model.SubscriptionSyncCompletedEvent

interface UserHandler {
    fun onFriendAdd(event: FriendAddEvent) {
    }

    fun onFriendRemove(event: FriendRemoveEvent) {
    }

    fun onFriendCleared(event: FriendClearedEvent) {
    }

    fun onFriendApplicationStatusChanged(event: FriendApplicationStatusChangedEvent) {
    }

    fun onFriendInfoChangedSync(event: FriendInfoChangedSyncEvent) {
    }

    /**
     * Local subscription changes and changes on other devices arrive through separate callbacks,
     * so handling both needs two overrides.
     */
    fun onSubscriptionChanged(event: SubscriptionChangedEvent) {
    }

    fun onSubscriptionChangedOnOtherDevices(event: SubscriptionChangedOnOtherDevicesEvent) {
    }

    fun onSubscriptionSyncCompleted(event: SubscriptionSyncCompletedEvent) {
    }
}
