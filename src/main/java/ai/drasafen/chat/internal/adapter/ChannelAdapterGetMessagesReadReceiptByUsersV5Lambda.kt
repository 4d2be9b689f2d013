/*
 * Turns a read-receipt-by-users query into a no-argument function: the constructor holds the
 * conversation type, channel, params and handler, and invoke passes all four, in that order, to
 * ChannelAdapter.getMessagesReadReceiptByUsersV5QueryEngine.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.chat.channel.BaseChannel
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.message.model.ReadReceiptUsersResult
import ai.drasafen.chat.params.GetMessagesReadReceiptByUsersParams
import ai.drasafen.imlib.model.ConversationType

// Deferred call into the read-receipt query engine with the captured arguments.
private class ChannelAdapterGetMessagesReadReceiptByUsersV5Lambda(
    private val conversationType: ConversationType,
    private val channel: BaseChannel<*>,
    private val params: GetMessagesReadReceiptByUsersParams,
    private val handler: OperationHandler<ReadReceiptUsersResult>,
) : () -> Unit {
    /**
     * Returns Unit, so anything the engine produces can reach the caller only through the handler
     * passed along here.
     */
    override fun invoke() {
        ChannelAdapter.getMessagesReadReceiptByUsersV5QueryEngine(
            conversationType,
            channel,
            params,
            handler,
        )
    }
}
