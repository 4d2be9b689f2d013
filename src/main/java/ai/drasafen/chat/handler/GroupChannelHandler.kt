package ai.drasafen.chat.handler

import ai.drasafen.chat.channel.model.GroupApplicationEvent
import ai.drasafen.chat.channel.model.GroupFavoritesChangedSyncEvent
import ai.drasafen.chat.channel.model.GroupInfoChangedEvent
import ai.drasafen.chat.channel.model.GroupMemberInfoChangedEvent
import ai.drasafen.chat.channel.model.GroupOperationEvent

/**
 * The listener interface for receiving group events. The listener
 * interface gets notified when the group events occur.
 */
interface GroupChannelHandler {
    /**
     * Group operation occurred.
     *
     * @param event    event detail for group operation
     */
    fun onGroupOperation(event: GroupOperationEvent) {
    }

    /**
     * Group application event occurred.
     *
     * @param event    event detail for group application
     */
    fun onGroupApplicationEvent(event: GroupApplicationEvent) {
    }

    /**
     * Group member info changed event occurred.
     *
     * @param event    event detail for group member info changed
     */
    fun onGroupMemberInfoChanged(event: GroupMemberInfoChangedEvent) {
    }

    /**
     * Group info changed event occurred.
     *
     * @param event    event detail for group info changed
     */
    fun onGroupInfoChanged(event: GroupInfoChangedEvent) {
    }

    /**
     * Group favorites changed sync event occurred.
     *
     * @param event    event detail for group favorites changed sync
     */
    fun onGroupFavoritesChangedSync(event: GroupFavoritesChangedSyncEvent) {
    }
}
