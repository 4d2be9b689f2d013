/*
 * Relays a media send's saved, progress and result callbacks from the IM engine to a
 * SendMediaMessageHandler. Each MessageBox is converted with MessageConverter, and saved or
 * progress events whose message is null or cannot be converted are skipped. A cancellation with a
 * converted message goes to onCanceled on NCEngine.callbackExecutor, while every other outcome
 * goes to onResult on the calling thread. After the result, the prepared outgoing message is
 * cleaned up in a way chosen by success and by whether the original content is a SightMessage.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.handler.SendMediaMessageHandler
import ai.drasafen.chat.internal.NCCallbackDispatcher
import ai.drasafen.chat.internal.converter.MessageConverter
import ai.drasafen.imlib.RSIMEngine
import ai.drasafen.imlib.RSIMError
import ai.drasafen.imlib.message.SightMessage
import ai.drasafen.imlib.model.MessageBox

internal class ChannelAdapterSendMediaMessageCallback(
    private val preparedMessage: MessageConverter.PreparedOutgoingMessage,
    private val messageBox: MessageBox,
    private val handler: SendMediaMessageHandler?,
) : RSIMEngine.SendMediaMessageCallback {
    override fun onSaved(saved: MessageBox?) {
        val raw = saved ?: return
        val message = MessageConverter.fromRongMessage(raw) ?: return
        handler?.onAttached(message)
    }

    /**
     * Dropped progress events mean the handler may see fewer percentages than the engine reports.
     */
    override fun onProgress(progress: MessageBox?, percent: Int) {
        val raw = progress ?: return
        val message = MessageConverter.fromRongMessage(raw) ?: return
        handler?.onProgress(message, percent)
    }

    override fun onResult(result: MessageBox?, error: RSIMError?) {
        // This is read from the messageBox captured at construction, not from result, so the
        // cleanup choice still holds when result is null.
        val isVideo = messageBox.content is SightMessage
        try {
            val completed = result?.let { MessageConverter.fromRongMessage(it) }
            // Cancellation needs both the RequestCanceled code and a converted message; a canceled
            // send whose result is null or cannot be converted falls through to onResult with the
            // converted error.
            if (error?.code == RSIMError.RequestCanceled.code && completed != null) {
                // Unlike the other handler calls, onCanceled is queued on the executor, so it may
                // run after this method and the cleanup below have returned.
                NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor) {
                    handler?.onCanceled(completed)
                }
            } else {
                handler?.onResult(completed, ChannelAdapter.toPublicError(error))
            }
        } finally {
            if (error == null) {
                if (isVideo) preparedMessage.cleanupIntermediateFiles()
                else preparedMessage.cleanup()
            } else {
                preparedMessage.cleanupIntermediateFiles()
            }
        }
    }
}
