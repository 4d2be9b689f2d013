/*
 * Turns a paged read-receipt user query into a no-argument function. The constructor captures the
 * conversation type, channel, query params, page token, read-status filter, sort order and
 * handler, and invoke passes them in that same order to ChannelAdapter's paged query engine. A
 * null pageToken is forwarded as null without being interpreted here.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.chat.channel.BaseChannel
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.message.model.ReadReceiptUsersResult
import ai.drasafen.chat.params.MessagesReadReceiptUsersQueryParams
import ai.drasafen.imlib.model.ConversationType
import ai.drasafen.imlib.model.Order
import ai.drasafen.imlib.model.message.FilterReadStatus

// Deferred call into the paged read-receipt query engine with the captured arguments.
private class ChannelAdapterGetMessagesReadReceiptUsersByPageV5Lambda(
    private val conversationType: ConversationType,
    private val channel: BaseChannel<*>,
    private val params: MessagesReadReceiptUsersQueryParams,
    private val pageToken: String?,
    private val readStatus: FilterReadStatus,
    private val order: Order,
    private val handler: OperationHandler<ReadReceiptUsersResult>,
) : () -> Unit {
    override fun invoke() {
        // All captured fields are vals, so every invocation repeats the same page request; asking
        // for another page takes a new instance built with a different pageToken.
        ChannelAdapter.getMessagesReadReceiptUsersByPageV5QueryEngine(
            conversationType,
            channel,
            params,
            pageToken,
            readStatus,
            order,
            handler,
        )
    }
}
