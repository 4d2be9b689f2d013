/*
 * Bundles read-receipt responses into one event, compared by identity rather than by contents.
 */
package ai.drasafen.chat.message.model

class MessageReceiptResponseEvent (
    val responses: List<MessageReadReceiptResponse>
)
