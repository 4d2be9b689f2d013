package ai.drasafen.chat.channel

import ai.drasafen.chat.channel.model.ChannelIdentifier
import ai.drasafen.chat.channel.model.ChannelNoDisturbLevel
import ai.drasafen.chat.channel.model.DataManagementInfo
import ai.drasafen.chat.channel.model.EditedMessageDraft
import ai.drasafen.chat.channel.model.TranslateStrategy
import ai.drasafen.chat.channel.query.MessagesQuery
import ai.drasafen.chat.handler.ErrorHandler
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.handler.RefreshReferenceMessageHandler
import ai.drasafen.chat.handler.SendMediaMessageHandler
import ai.drasafen.chat.handler.SendMessageHandler
import ai.drasafen.chat.internal.adapter.ChannelAdapter
import ai.drasafen.chat.message.Message
import ai.drasafen.chat.message.model.ReadReceiptInfo
import ai.drasafen.chat.params.ChannelsUnreadCountParams
import ai.drasafen.chat.params.MessagesQueryParams
import ai.drasafen.chat.params.RefreshReferenceMessageParams
import ai.drasafen.chat.params.SendMediaMessageParams
import ai.drasafen.chat.params.SendMessageParams

/**
 * A channel: its type and id, the state the engine keeps for it (filled in when it comes from a
 * channel list), and the operations on its messages. Every operation goes to ChannelAdapter.
 */
abstract class BaseChannel(
    val channelType: ChannelType,
    val channelId: String,
) {
    var unreadCount: Int = 0
        internal set
    var isPinned: Boolean = false
        internal set
    var operationTime: Long = 0
        internal set
    var draft: String? = null
        internal set
    var noDisturbLevel: ChannelNoDisturbLevel = ChannelNoDisturbLevel.DEFAULT
        internal set
    var mentionedCount: Int = 0
        internal set
    var mentionedMeCount: Int = 0
        internal set
    var translateStrategy: TranslateStrategy? = null
        internal set
    var includeRobot: Boolean = false
        internal set
    var attributes: Map<String, String> = emptyMap()
        internal set
    var dataManagementInfo: DataManagementInfo? = null
        internal set
    var editedMessageDraft: EditedMessageDraft? = null
        internal set
    var latestMessage: Message? = null
        internal set

    /**
     * The identifier of this channel; a community channel with a sub-channel gives a sub-channel
     * identifier.
     */
    open val channelIdentifier: ChannelIdentifier
        get() = ChannelIdentifier(channelType, channelId)

    /**
     * Sends a message to this channel. handler gets onAttached once the message is stored, then
     * onResult.
     */
    fun sendMessage(params: SendMessageParams, handler: SendMessageHandler?) {
        ChannelAdapter.sendMessage(this, params, handler)
    }

    /**
     * Sends a media message (image, voice, file, video ...): the file is uploaded first, with
     * progress reported to handler.
     */
    fun sendMediaMessage(params: SendMediaMessageParams, handler: SendMediaMessageHandler?) {
        ChannelAdapter.sendMediaMessage(this, params, handler)
    }

    /**
     * Deletes messages of this channel for the current user only.
     */
    fun deleteMessagesForMe(messages: List<Message>, handler: ErrorHandler?) {
        ChannelAdapter.deleteMessagesForMe(this, messages, handler)
    }

    /**
     * Marks every message of this channel as read.
     */
    fun clearUnreadCount(handler: OperationHandler<Boolean>?) {
        ChannelAdapter.clearUnreadCount(this, handler)
    }

    /**
     * Tells the senders of messageIds (message uids) that the current user has read them.
     */
    fun sendReadReceiptResponse(messageIds: List<String>, handler: ErrorHandler?) {
        ChannelAdapter.sendReadReceiptResponse(this, messageIds, handler)
    }

    /**
     * Read-receipt counts of this channel's messages messageIds (message uids).
     */
    fun getMessageReadReceiptInfo(messageIds: List<String>, handler: OperationHandler<List<ReadReceiptInfo>>?) {
        ChannelAdapter.getMessageReadReceiptInfo(this, messageIds, handler)
    }

    /**
     * Tells the other side that the current user is typing a message of typingMessageType (an
     * object name such as "RC:TxtMsg").
     */
    fun sendTypingStatus(typingMessageType: String) {
        ChannelAdapter.sendTypingStatus(this, typingMessageType)
    }

    open fun getUnreadMentionedMessages(handler: OperationHandler<List<Message>>?) {
        ChannelAdapter.getUnreadMentionedMessages(this, handler)
    }

    override fun toString(): String {
        return "${javaClass.simpleName}(channelType=$channelType, channelId='$channelId')"
    }

    companion object {
        @JvmStatic
        fun createMessagesQuery(params: MessagesQueryParams): MessagesQuery = MessagesQuery(params)

        /**
         * Unread messages over all channels of params.channelTypes; with levels given, only
         * channels with one of those no-disturb levels count.
         */
        @JvmStatic
        fun getTotalUnreadCount(params: ChannelsUnreadCountParams, handler: OperationHandler<Int>?) {
            ChannelAdapter.getChannelsUnreadCount(params, handler)
        }

        /**
         * Refreshes the messages that params.messageIds quote: local copies first, then the
         * server's.
         */
        @JvmStatic
        fun refreshReferenceMessages(params: RefreshReferenceMessageParams, handler: RefreshReferenceMessageHandler?) {
            ChannelAdapter.refreshReferenceMessages(params, handler)
        }
    }
}
