/*
 * Applies each chat event to the view model's UI state, dropping events that belong to another
 * channel or peer. Most message events wrap the message in a UiMessage keyed by
 * OrderCards.messageKey and pass it to updateMessage. Updated and MessageMetadata instead rewrite
 * matching list items by messageId and raise their version. Receipts, Typing, SendError and
 * Deleted change the read ids, the typing flag, the error display and the message list directly.
 * VoiceRecordingTimer in mode 0 feeds it from the repository's message event flow.
 */
package app.localcart.chat2

import androidx.lifecycle.viewModelScope
import app.chat.ChatEvent
import app.chat.Deleted
import app.chat.Failed
import app.chat.Attached
import app.chat.MessageMetadata
import app.chat.OrderIdProvider
import app.chat.Progress
import app.chat.Received
import app.chat.Receipts
import app.chat.SendError
import app.chat.Sent
import app.chat.Typing
import app.chat.Updated
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChatEventCollector(
    private val viewModel: ChatViewModel
) : FlowCollector<ChatEvent> {
    override suspend fun emit(value: ChatEvent) {
            when (value) {
                is Received -> if (viewModel.isForThisChannel(value.message)) {
                    viewModel.updateMessage(UiMessage(OrderCards.messageKey(value.message), value.message))
                    viewModel.trackOrderMessage(value.message)
                    // Any received message for this channel turns off the typing indicator.
                    viewModel.state.update { it.copy(typing = false) }
                    // Read receipts go out only when the repository's lastPeerId is this chat's
                    // peer.
                    if (viewModel.chatRepository.lastPeerId == viewModel.peerId) viewModel.sendReadReceipts()
                    // Messages whose content carries an order id also trigger a full message
                    // refresh.
                    if (value.message.content is OrderIdProvider) viewModel.refreshMessages()
                }
                is Attached -> if (viewModel.isForThisChannel(value.message)) viewModel.updateMessage(UiMessage(OrderCards.messageKey(value.message), value.message))
                is Sent -> if (viewModel.isForThisChannel(value.message)) viewModel.updateMessage(UiMessage(OrderCards.messageKey(value.message), value.message))
                is Progress -> if (viewModel.isForThisChannel(value.message)) viewModel.updateMessage(UiMessage(OrderCards.messageKey(value.message), value.message, progress = value.percent))
                is Failed -> if (viewModel.isForThisChannel(value.message)) viewModel.updateMessage(UiMessage(OrderCards.messageKey(value.message), value.message, failure = value.error))
                is Updated -> value.messages.filter(viewModel::isForThisChannel).forEach { message ->
                    viewModel.state.update { state ->
                        state.copy(messages = state.messages.map { item ->
                            if (item.message.messageId == message.messageId) item.copy(message = message, version = item.version + 1) else item
                        })
                    }
                }
                is MessageMetadata -> if (viewModel.isForThisChannel(value.message)) {
                    // Merges the new metadata into the matching item, fetches the related order if
                    // the content has an order id, then refreshes.
                    val id = value.message.messageId
                    viewModel.state.update { state ->
                        state.copy(messages = state.messages.map { item ->
                            if (item.message.messageId == id) {
                                // With map plus, keys in the event's metadata override existing
                                // ones. The message object is changed in place, so the version
                                // bump below is the only change to the item itself.
                                item.message.metadata = (item.message.metadata ?: emptyMap()) + value.metadata
                                item.copy(version = item.version + 1)
                            } else item
                        })
                    }
                    (value.message.content as? OrderIdProvider)?.orderId?.let { orderId ->
                        viewModel.viewModelScope.launch { viewModel.fetchOrder(orderId) }
                    }
                    viewModel.refreshMessages()
                }
                is Receipts -> viewModel.state.update { state -> state.copy(readIds = state.readIds + value.messageIds) }
                is Typing -> if (value.peerId == viewModel.peerId) {
                    viewModel.state.update { it.copy(typing = value.typing) }
                    // Cancelling the previous timer first means only the newest typing event's
                    // six-second timeout can clear the flag; a false event just cancels it.
                    viewModel.loadJob?.cancel()
                    // Clears the typing indicator after a timeout unless a newer typing event arrives.
                    if (value.typing) viewModel.loadJob = viewModel.viewModelScope.launch {
                        VoiceRecordingTimer(1, viewModel).run()
                    }
                }
                is SendError -> if (value.peerId == viewModel.peerId) viewModel.showError("Couldn't send that message. ${value.error}", queueRetryNotice = true)
                is Deleted -> {
                    // Deleted items are matched by messageKey, the same key passed to UiMessage
                    // above, not by messageId.
                    val ids = value.messages.map(OrderCards::messageKey).toSet()
                    viewModel.state.update { state -> state.copy(messages = state.messages.filterNot { it.key in ids }) }
                }
            }
    }
}
