/*
 * Declares callbacks for message events: received, updated, deleted, expired and blocked messages,
 * metadata changes, receipts, speech-to-text results, streamed replies and sync completion. Each
 * method takes a single event object from the message model package, returns nothing and has an
 * empty default body, so an implementer overrides only what it needs and every other event is
 * ignored. The interface holds no state and enforces no call order.
 */
package ai.drasafen.chat.handler

import ai.drasafen.chat.message.model.CommunityChannelMessageMetadataChangedEvent
import ai.drasafen.chat.message.model.ExpireMessageDeletedEvent
import ai.drasafen.chat.message.model.MessageBlockedEvent
import ai.drasafen.chat.message.model.MessageDeletedEvent
import ai.drasafen.chat.message.model.MessageMetadataDeletedEvent
import ai.drasafen.chat.message.model.MessageMetadataUpdatedEvent
import ai.drasafen.chat.message.model.MessageReceiptResponseEvent
import ai.drasafen.chat.message.model.MessageReceivedEvent
import ai.drasafen.chat.message.model.MessagesUpdatedEvent
import ai.drasafen.chat.message.model.OfflineMessageSyncCompletedEvent
import ai.drasafen.chat.message.model.SpeechToTextCompletedEvent
import ai.drasafen.chat.message.model.StreamMessageDeltaEvent
import ai.drasafen.chat.message.model.StreamMessageRequestCompleteEvent
import ai.drasafen.chat.message.model.StreamMessageRequestInitEvent
import ai.drasafen.chat.message.model.UpdatedMessageSyncCompletedEvent

interface MessageHandler {
    fun onMessageReceived(event: MessageReceivedEvent) {
    }

    fun onSpeechToTextCompleted(event: SpeechToTextCompletedEvent) {
    }

    fun onMessagesUpdated(event: MessagesUpdatedEvent) {
    }

    fun onMessageReceiptResponse(event: MessageReceiptResponseEvent) {
    }

    fun onMessageMetadataUpdated(event: MessageMetadataUpdatedEvent) {
    }

    fun onMessageMetadataDeleted(event: MessageMetadataDeletedEvent) {
    }

    fun onMessageDeleted(event: MessageDeletedEvent) {
    }

    fun onExpireMessageDeleted(event: ExpireMessageDeletedEvent) {
    }

    /**
     * The stream callbacks are declared in the order complete, delta, init; the interface itself
     * imposes no order on them, so any sequence comes from the code that invokes them.
     */
    fun onStreamMessageRequestComplete(event: StreamMessageRequestCompleteEvent) {
    }

    fun onStreamMessageRequestDelta(event: StreamMessageDeltaEvent) {
    }

    fun onStreamMessageRequestInit(event: StreamMessageRequestInitEvent) {
    }

    fun onOfflineMessageSyncCompleted(event: OfflineMessageSyncCompletedEvent) {
    }

    fun onUpdatedMessageSyncCompleted(event: UpdatedMessageSyncCompletedEvent) {
    }

    fun onMessageBlocked(event: MessageBlockedEvent) {
    }

    /**
     * Like every member above, this defaults to doing nothing, so existing implementers stay
     * source-compatible.
     */
    fun onCommunityChannelMessageMetadataChanged(event: CommunityChannelMessageMetadataChangedEvent) {
    }
}
