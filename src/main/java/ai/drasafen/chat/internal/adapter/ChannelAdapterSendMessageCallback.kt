/*
 * Links a plain message send to its SendMessageHandler. onSaved reports the locally stored message
 * through onAttached once it converts, and onResult passes the converted final message together
 * with ChannelAdapter.toPublicError(error). The prepared message is cleaned up afterwards, even if
 * the handler throws.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.chat.handler.SendMessageHandler
import ai.drasafen.chat.internal.converter.MessageConverter
import ai.drasafen.imlib.RSIMEngine
import ai.drasafen.imlib.RSIMError
import ai.drasafen.imlib.model.MessageBox

internal class ChannelAdapterSendMessageCallback(
    private val preparedMessage: MessageConverter.PreparedOutgoingMessage,
    private val handler: SendMessageHandler?,
) : RSIMEngine.SendMessageCallback {
    override fun onSaved(saved: MessageBox?) {
        val raw = saved ?: return
        val message = MessageConverter.fromRongMessage(raw) ?: return
        handler?.onAttached(message)
    }

    override fun onResult(result: MessageBox?, error: RSIMError?) {
        try {
            val completed = result?.let { MessageConverter.fromRongMessage(it) }
            // completed is null when the engine gives no message or the converter rejects it; the
            // handler is still called.
            handler?.onResult(completed, ChannelAdapter.toPublicError(error))
        } finally {
            if (error == null) preparedMessage.cleanup()
            else preparedMessage.cleanupIntermediateFiles()
        }
    }
}
