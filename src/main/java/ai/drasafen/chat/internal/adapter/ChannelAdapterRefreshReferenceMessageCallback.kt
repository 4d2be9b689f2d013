/*
 * Adapts the IM engine's refresh-reference-message callback to the public handler. Remote and
 * local results are converted through ChannelAdapter.convertMessageResults before they are passed
 * on, and engine errors become NCError values. A null handler turns every callback into a no-op.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.RefreshReferenceMessageHandler
import ai.drasafen.chat.internal.converter.ErrorConverter
import ai.drasafen.imlib.RSIMEngine
import ai.drasafen.imlib.RSIMError
import ai.drasafen.imlib.model.message.MessageResult

internal class ChannelAdapterRefreshReferenceMessageCallback(
    private val handler: RefreshReferenceMessageHandler?,
) : RSIMEngine.RefreshReferenceMessageCallback {
    /**
     * The safe call skips argument evaluation, so no conversion work happens when handler is null.
     */
    override fun onRemoteMessages(results: List<MessageResult>) {
        handler?.onRemoteMessages(ChannelAdapter.convertMessageResults(results))
    }

    override fun onLocalMessages(results: List<MessageResult>) {
        handler?.onLocalMessages(ChannelAdapter.convertMessageResults(results))
    }

    override fun onError(error: RSIMError?) {
        // A null engine error still reports a failure, as NCError code -1 with a fixed message, so
        // the handler always gets a non-null error here.
        handler?.onError(
            error?.let { ErrorConverter.fromRefreshReferenceMessageError(it) }
                ?: NCError(-1, "Refresh reference message failed"),
        )
    }
}
