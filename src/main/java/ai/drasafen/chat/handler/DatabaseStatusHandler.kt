package ai.drasafen.chat.handler

import ai.drasafen.chat.model.DatabaseUpgradeCompletedEvent
import ai.drasafen.chat.model.DatabaseUpgradeWillStartEvent
import ai.drasafen.chat.model.DatabaseUpgradingEvent

/**
 * All three callbacks default to no-ops, so a handler may listen only for completion without
 * overriding the start or progress steps.
 */
interface DatabaseStatusHandler {
    /**
     * Database upgrade will start
     *
     * @param event Database upgrade start event
     */
    fun onUpgradeWillStart(event: DatabaseUpgradeWillStartEvent) {}

    /**
     * Database upgrading in progress
     *
     * @param event Database upgrade progress event
     */
    fun onUpgrading(event: DatabaseUpgradingEvent) {}

    /**
     * Database upgrade completed
     *
     * Triggered to notify user of database upgrade completion
     *
     * @param event Database upgrade completion event
     */
    fun onUpgradeCompleted(event: DatabaseUpgradeCompletedEvent) {}
}
