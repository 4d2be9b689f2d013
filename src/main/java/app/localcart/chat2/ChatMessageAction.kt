/*
 * Runs one action on a chat message when invoked, and kind picks which action. Kind 0 turns a text
 * or voice message into a shop draft through presenter.startShopAction, keyed by the message's
 * key; other content types do nothing. Any other kind removes the message locally and announces
 * the removal on chatManager.messageEvents. It then sends the same content again to the channel's
 * recipient, with the sender picked by content type.
 */
package app.localcart.chat2

import ai.drasafen.chat.channel.BaseChannel
import ai.drasafen.chat.channel.DirectChannel
import ai.drasafen.chat.message.HDVoiceMessage
import ai.drasafen.chat.message.LocationMessage
import ai.drasafen.chat.message.MediaMessageContent
import ai.drasafen.chat.message.TextMessage
import ai.drasafen.chat.params.SendMessageParams
import app.chat.Deleted
import app.chat.MessageSendCallback
import kotlinx.coroutines.launch
import java.io.File

class ChatMessageAction(
    private val presenter: ChatViewModel,
    private val target: UiMessage,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val clientId = target.key
                when (val content = target.message.content) {
                    is TextMessage -> presenter.startShopAction(clientId) { shopId -> presenter.container.localCartRepository.createDraft(shopId, content.text) }
                    is HDVoiceMessage -> {
                        // A voice message without a local file path has nothing to upload, so the
                        // action stops here.
                        val localPath = content.localPath ?: return
                        presenter.startShopAction(clientId) { shopId -> presenter.container.localCartRepository.uploadDraftFile(File(localPath.removePrefix("file://")), shopId) }
                    }
                    else -> return
                }
            }
            else -> {
                // Deletes the local copy and sends the message again
                val cm = presenter.chatManager
                val message = target.message
                val recipientId = message.channelIdentifier.channelId
                val content = message.content
                // Messages with null content are neither deleted nor resent.
                if (content != null) {
                    val channel: BaseChannel = DirectChannel(recipientId)
                    channel.deleteMessagesForMe(listOf(message)) {}
                    // The Deleted event is emitted before any resend starts.
                    cm.messageEvents.tryEmit(Deleted(listOf(message)))
                    // A location is sent inside a coroutine launched on cm.scope; content types
                    // not matched here go straight through the channel with a MessageSendCallback.
                    when (content) {
                        is TextMessage -> cm.sendText(recipientId, content.text)
                        is LocationMessage -> cm.scope.launch { cm.sendLocation(recipientId, content) }
                        is MediaMessageContent -> cm.sendMediaMessage2(recipientId, content, "Sent a message")
                        else -> channel.sendMessage(SendMessageParams(content), MessageSendCallback(cm, recipientId, 1))
                    }
                }
            }
        }
    }
}
