/*
 * Adapts the engine's send callbacks for one outgoing message into events on ChatManager's
 * messageEvents flow. The key passed in by the caller tags errors that have no message attached.
 * Progress and attachment are forwarded unchanged. The final result becomes Sent on success,
 * Failed with a described error when a message came back, or SendError when none did. Cancellation
 * is reported as a Failed event.
 */
package app.chat

import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.SendMediaMessageHandler
import ai.drasafen.chat.handler.SendMessageHandler
import ai.drasafen.chat.message.Message

/** Forwards send progress and results as message events (Attached → Sent / Failed / SendError). */
class MessageSendCallback(
    private val manager: ChatManager,
    private val key: String,
    private val mode: Int,
) : SendMediaMessageHandler, SendMessageHandler {
    /**
     * The progress value is passed through as the engine reports it, with no scaling or clamping.
     */
    override fun onProgress(message: Message, progress: Int) {
        if (mode == 0) manager.messageEvents.tryEmit(Progress(message, progress)) else manager.messageEvents.tryEmit(
            Progress(message, progress)
        )
    }

    override fun onAttached(message: Message) {
        if (mode == 0) manager.messageEvents.tryEmit(Attached(message)) else manager.messageEvents.tryEmit(Attached(message))
    }

    /**
     * With no message to report, only the key identifies the send; a null message together with a
     * null error emits nothing at all.
     */
    override fun onResult(message: Message?, error: NCError?) {
        if (mode == 0) {
            if (message == null) {
                if (error != null) manager.messageEvents.tryEmit(SendError(key, manager.describeSendError(error)))
            } else if (error == null)
                manager.messageEvents.tryEmit(Sent(message))
            else
                manager.messageEvents.tryEmit(Failed(message, manager.describeSendError(error)))
        } else {
            if (message == null) {
                if (error != null) manager.messageEvents.tryEmit(SendError(key, manager.describeSendError(error)))
            } else if (error == null)
                manager.messageEvents.tryEmit(Sent(message))
            else
                manager.messageEvents.tryEmit(Failed(message, manager.describeSendError(error)))
        }
    }

    /**
     * A cancelled upload has no event type of its own, so it is reported as Failed with a fixed
     * reason.
     */
    override fun onCanceled(message: Message) {
        manager.messageEvents.tryEmit(Failed(message, "Upload cancelled"))
    }
}
