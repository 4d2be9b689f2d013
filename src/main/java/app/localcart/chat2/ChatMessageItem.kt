/*
 * Builds one row of a lazy chat message list from the message at index. It derives read,
 * selection, add-to-cart and generating flags from the passed states and the view model, and hands
 * them to MessageBubble together with remembered callbacks. Reading the value of each state here
 * makes the row recompose when that state changes. The index must lie within messages.
 */
package app.localcart.chat2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ai.drasafen.chat.message.HDVoiceMessage
import ai.drasafen.chat.message.TextMessage
import ai.drasafen.chat.message.model.MessageDirection

import android.content.Context

import app.localcart.ui.ActionLambda
import app.localcart.ui.CompositeAction

import java.io.File

@Composable
fun LazyItemScope.ChatMessageItem(
    messages: List<UiMessage>,
    isSelectionMode: Boolean,
    listener: BillActions,
    avatarLoader: AvatarLoader,
    chatContext: ChatViewModel,
    context: Context,
    unreadState: MutableState<ChatUiState>,
    readStates: State<Map<*, *>>,
    selectedConversationId: State<String?>,
    index: Int,
) {
    val msg = messages[index]
    Box(
        Modifier.animateItem(),
        Alignment.TopStart
    ) {
        val message = msg.message
        val bubbleMessage = msg.message
        val key = msg.key
        // A message without an id never counts as read.
        val isRead = message.messageId != null &&
                unreadState.value.readIds.contains(message.messageId)
        val readStateMap = readStates.value
        val isSelected = selectedConversationId.value == key
        val onTap = remember(avatarLoader, msg) { CompositeAction(14, avatarLoader, msg) }
        // Adding to a cart needs the view model to allow starting a shop chat, an outgoing message
        // with no failure, and usable content.
        val canAddToCart =
            chatContext.canStartShopChat() &&
                    bubbleMessage.direction == MessageDirection.SEND &&
                    msg.failure == null &&
                    run {
                        val c = bubbleMessage.content
                        when (c) {
                            // A voice note counts only once its local file exists.
                            is HDVoiceMessage -> c.localPath?.removePrefix("file://")
                                ?.let { path -> File(path).exists() } == true
                            is TextMessage -> c.text.isNotBlank()
                            else -> false
                        }
                    }
        val isGenerating =
            unreadState.value.makingCartFor == key
        // Both message actions are remembered with the view model and message as keys, so new
        // instances are made only when one of those changes.
        val onPrimaryAction =
            remember(chatContext, msg) {
                ChatMessageAction(
                    chatContext,
                    msg,
                    0
                )
            }
        val onSecondaryAction =
            remember(chatContext, msg) {
                ChatMessageAction(
                    chatContext,
                    msg,
                    1
                )
            }
        // This callback is keyed only on context, so it stays the same from one message to the
        // next.
        val onContextAction =
            remember(context) {
                ActionLambda(
                    5,
                    context
                )
            }
        MessageBubble(
            msg,
            isRead,
            readStateMap,
            isSelectionMode,
            listener,
            isSelected, onTap,
            canAddToCart, isGenerating, onPrimaryAction, onSecondaryAction,
            onContextAction
        )
    }
}
