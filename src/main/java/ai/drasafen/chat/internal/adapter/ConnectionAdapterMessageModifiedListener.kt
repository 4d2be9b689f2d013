/*
 * Changed messages go to ConnectionAdapter.dispatchMessageModified as the whole array. Sync
 * completion is fanned out here directly: one UpdatedMessageSyncCompletedEvent is built and handed
 * to each registered message handler.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.chat.message.model.UpdatedMessageSyncCompletedEvent
import ai.drasafen.imlib.RSIMEngine
import ai.drasafen.imlib.model.MessageBox

/**
 * Bridges the IM message-modified callback into the registered message handlers.
 */
internal class ConnectionAdapterMessageModifiedListener : RSIMEngine.MessageModifiedListener {
    override fun onChanged(messages: Array<MessageBox>) {
        ConnectionAdapter.dispatchMessageModified(messages)
    }

    override fun onSyncCompleted() {
        val event = UpdatedMessageSyncCompletedEvent()
        // Every handler receives the same event instance; if no handlers are registered, nothing
        // is called.
        ConnectionAdapter.messageHandlers.values.forEach { it.onUpdatedMessageSyncCompleted(event) }
    }
}
