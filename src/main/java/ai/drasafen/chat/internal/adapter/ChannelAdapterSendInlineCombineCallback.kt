/*
 * Relays the send of an inline combined message to a media-message handler and tidies up the
 * prepared outgoing message when the send finishes. onSaved reports the stored message through
 * onAttached, and onResult reports the final message together with the converted error before
 * cleanup runs.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.chat.handler.SendMediaMessageHandler
import ai.drasafen.chat.internal.converter.MessageConverter
import ai.drasafen.imlib.RSIMEngine
import ai.drasafen.imlib.RSIMError
import ai.drasafen.imlib.model.MessageBox

internal class ChannelAdapterSendInlineCombineCallback(
    private val preparedMessage: MessageConverter.PreparedOutgoingMessage,
    private val handler: SendMediaMessageHandler?,
) : RSIMEngine.SendMessageCallback {
    override fun onSaved(saved: MessageBox?) {
        val raw = saved ?: return
        // If the converter returns null, the event is dropped and onAttached is not called.
        val message = MessageConverter.fromRongMessage(raw) ?: return
        handler?.onAttached(message)
    }

    override fun onResult(result: MessageBox?, error: RSIMError?) {
        try {
            val completed = result?.let { MessageConverter.fromRongMessage(it) }
            handler?.onResult(completed, ChannelAdapter.toPublicError(error))
        } finally {
            // This runs in finally, so it happens even if the handler throws; an error selects
            // cleanupIntermediateFiles instead of cleanup.
            if (error == null) preparedMessage.cleanup()
            else preparedMessage.cleanupIntermediateFiles()
        }
    }
}
