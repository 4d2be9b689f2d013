/*
 * Represents an open channel as a BaseChannel of type OPEN and forwards entering, leaving and
 * metadata operations to ChannelAdapter with this channel's id, reporting outcomes only through
 * the handler. The companion object builds message queries without needing an instance.
 */
package ai.drasafen.chat.channel

import ai.drasafen.chat.channel.query.OpenChannelMessagesQuery
import ai.drasafen.chat.handler.ErrorHandler
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.adapter.ChannelAdapter
import ai.drasafen.chat.params.EnterOpenChannelParams
import ai.drasafen.chat.params.OpenChannelDeleteMetadataParams
import ai.drasafen.chat.params.OpenChannelMessagesQueryParams
import ai.drasafen.chat.params.OpenChannelSetMetadataParams

class OpenChannel(channelId: String) : BaseChannel(ChannelType.OPEN, channelId) {
    /**
     * Starts at 0 and is never assigned in this class.
     */
    var participantCount: Int = 0

    companion object {
        @JvmStatic
        fun createOpenChannelMessagesQuery(params: OpenChannelMessagesQueryParams) =
            OpenChannelMessagesQuery(params)
    }

    fun deleteMetadata(params: OpenChannelDeleteMetadataParams, handler: ErrorHandler?) {
        ChannelAdapter.deleteOpenChannelMetadata(channelId, params, handler)
    }

    fun enterChannel(params: EnterOpenChannelParams = EnterOpenChannelParams(), handler: ErrorHandler?) {
        ChannelAdapter.enterOpenChannel(channelId, params, handler)
    }

    @JvmOverloads
    fun exitChannel(extra: String = "", handler: ErrorHandler?) {
        ChannelAdapter.exitOpenChannel(channelId, extra, handler)
    }

    /**
     * One key goes in, but the result arrives through the handler as a whole string-to-string map.
     */
    fun getMetadata(key: String, handler: OperationHandler<Map<String, String>>?) {
        ChannelAdapter.getOpenChannelMetadata(channelId, key, handler)
    }

    fun setMetadata(params: OpenChannelSetMetadataParams, handler: ErrorHandler?) {
        ChannelAdapter.setOpenChannelMetadata(channelId, params, handler)
    }
}
