package ai.drasafen.chat.internal.adapter

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.channel.BaseChannel
import ai.drasafen.chat.channel.ChannelType
import ai.drasafen.chat.channel.CommunityChannel
import ai.drasafen.chat.channel.OpenChannel
import ai.drasafen.chat.channel.model.ChannelIdentifier
import ai.drasafen.chat.channel.model.CommunitySubChannelIdentifier
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.ErrorHandler
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.handler.RefreshReferenceMessageHandler
import ai.drasafen.chat.handler.SendMediaMessageHandler
import ai.drasafen.chat.handler.SendMessageHandler
import ai.drasafen.chat.internal.NCCallbackDispatcher
import ai.drasafen.chat.internal.converter.ChannelConverter
import ai.drasafen.chat.internal.converter.ErrorConverter
import ai.drasafen.chat.internal.converter.MessageConverter
import ai.drasafen.chat.internal.converter.ReadReceiptConverter
import ai.drasafen.chat.message.CombineMessage
import ai.drasafen.chat.message.Message
import ai.drasafen.chat.message.MessageContent
import ai.drasafen.chat.message.model.MessageDirection
import ai.drasafen.chat.message.model.ReadReceiptInfo
import ai.drasafen.chat.message.model.ReadReceiptUsersResult
import ai.drasafen.chat.message.model.ReferenceMessageResult
import ai.drasafen.chat.params.ChannelsQueryParams
import ai.drasafen.chat.params.ChannelsUnreadCountParams
import ai.drasafen.chat.params.EnterOpenChannelParams
import ai.drasafen.chat.params.MessagesReadReceiptUsersQueryParams
import ai.drasafen.chat.params.OpenChannelDeleteMetadataParams
import ai.drasafen.chat.params.OpenChannelSetMetadataParams
import ai.drasafen.chat.params.PushConfig
import ai.drasafen.chat.params.RefreshReferenceMessageParams
import ai.drasafen.chat.params.SendMediaMessageParams
import ai.drasafen.chat.params.SendMessageParams
import ai.drasafen.imlib.RSIMEngine
import ai.drasafen.imlib.RSIMError
import ai.drasafen.imlib.message.UnknowMessage
import ai.drasafen.imlib.model.Conversation
import ai.drasafen.imlib.model.ConversationType
import ai.drasafen.imlib.model.MessageBox
import ai.drasafen.imlib.model.Order
import ai.drasafen.imlib.model.chatroom.ChatroomJoinedInfo
import ai.drasafen.imlib.model.chatroom.ChatroomKvInfo
import ai.drasafen.imlib.model.conversation.ConversationIdentifierFilterParameter
import ai.drasafen.imlib.model.message.MessageResult

import android.util.Log

import java.util.concurrent.ConcurrentHashMap

/**
 * The channel layer's bridge to the engine: message history and queries, the channel list,
 * sending, unread state, read receipts, typing, deletion and open-channel (chatroom) operations.
 * Engine callbacks already run on the callback executor; errors found before the engine is called
 * are dispatched there too.
 */
internal object ChannelAdapter {
    private const val TAG = "ChannelAdapter"
    private const val INVALID_PARAMETER = 33003
    private const val UNREAD_MENTIONED_MESSAGE_COUNT = 100

    private val engine: RSIMEngine
        get() = NCEngine.engine

    /** Uids of messages recalled or deleted after they arrived; left out of unread-mention results. */
    private val recalledMessageIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Pin states from the server's sync, by channel key; they override the stored ones in channel lists. */
    private val pinnedChannels = ConcurrentHashMap<String, Boolean>()

    /** The first message received in each community channel since its unread count was last cleared. */
    private val communityFirstUnreadMessages = ConcurrentHashMap<String, Message>()

    // region State remembered from engine events

    fun rememberUnreadMentionMessageRecalled(message: Message) {
        message.messageId?.takeIf { it.isNotEmpty() }?.let { recalledMessageIds += it }
    }

    fun rememberCommunityFirstUnreadMessage(message: Message) {
        if (message.channelIdentifier.channelType != ChannelType.COMMUNITY) return
        if (message.direction != MessageDirection.RECEIVE) return
        communityFirstUnreadMessages.putIfAbsent(channelKey(message.channelIdentifier), message)
    }

    fun rememberConversationPinned(channelIdentifier: ChannelIdentifier, isPinned: Boolean) {
        pinnedChannels[channelKey(channelIdentifier)] = isPinned
    }

    // endregion

    // region Errors and results

    /**
     * A null error and a non-null error flagged isSuccess both count as success.
     */
    fun toPublicError(error: RSIMError?): NCError? {
        return if (error != null && !error.isSuccess) ErrorConverter.from(error) else null
    }

    /**
     * A result code other than 0 becomes that result's error; its message, if any, is kept with it.
     */
    fun convertMessageResults(results: List<MessageResult>): List<ReferenceMessageResult> {
        return results.map { result ->
            ReferenceMessageResult(
                messageId = result.messageUid,
                message = result.msgBox?.let(MessageConverter::fromRongMessage),
                error = toPublicError(RSIMError.fromValue(result.code)),
            )
        }
    }

    // endregion

    // region Sending

    fun sendMessage(channel: BaseChannel, params: SendMessageParams, handler: SendMessageHandler?) {
        val prepared = prepareOutgoing(
            channel, params.content, params.needReceipt, params.expiry, params.metadata, params.directedUserIds,
            params.disableNotification, params.disableUpdateLastMessage, params.pushConfig,
            SendMessageSupplier(handler, 0),
        ) ?: return
        engine.sendMessage(prepared.messageBox, params.toRSIM(), ChannelAdapterSendMessageCallback(prepared, handler))
    }

    /**
     * A local file is checked for reading before anything is sent. A combine message that carries
     * its items (msgList) is sent as is, without an upload.
     */
    fun sendMediaMessage(channel: BaseChannel, params: SendMediaMessageParams, handler: SendMediaMessageHandler?) {
        val fileError = MessageConverter.validateOutgoingMediaContent(params.content)
        if (fileError != null) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor) { handler?.onResult(null, fileError) }
            return
        }
        val prepared = prepareOutgoing(
            channel, params.content, params.needReceipt, params.expiry, params.metadata, params.directedUserIds,
            params.disableNotification, params.disableUpdateLastMessage, params.pushConfig,
            SendMessageSupplier(handler, 1),
        ) ?: return
        val content = params.content
        if (content is CombineMessage && content.msgList.isNotEmpty()) {
            engine.sendMessage(prepared.messageBox, params.toRSIM(), ChannelAdapterSendInlineCombineCallback(prepared, handler))
        } else {
            engine.sendMediaMessage(
                prepared.messageBox,
                params.toRSIM(),
                ChannelAdapterSendMediaMessageCallback(prepared, prepared.messageBox, handler),
            )
        }
    }

    /**
     * Builds the outgoing message for channel and converts it for the engine. For content the
     * converter cannot name, onUnsupported runs on the callback executor, and null is returned.
     */
    private fun prepareOutgoing(
        channel: BaseChannel,
        content: MessageContent,
        needReceipt: Boolean,
        expiry: Int,
        metadata: Map<String, String>?,
        directedUserIds: Array<String>?,
        disableNotification: Boolean,
        disableUpdateLastMessage: Boolean,
        pushConfig: PushConfig?,
        onUnsupported: () -> Any?,
    ): MessageConverter.PreparedOutgoingMessage? {
        val message = Message(channel.channelIdentifier, content).also {
            it.needReceipt = needReceipt
            it.expiry = expiry
            it.metadata = metadata
            it.directedUserIds = directedUserIds?.toList()
            it.disableNotification = disableNotification
            it.disableUpdateLastMessage = disableUpdateLastMessage
        }
        val prepared = MessageConverter.prepareOutgoingMessage(message)
        val converted = prepared.messageBox.content
        if (converted is UnknowMessage && converted.objectName.isNullOrEmpty()) {
            prepared.cleanup()
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor, onUnsupported)
            return null
        }
        prepared.messageBox.pushConfig = pushConfig?.toRSIM()
        return prepared
    }

    /** The send's answer for content the converter cannot name. */
    @JvmStatic
    fun reportUnsupportedContent(handler: SendMessageHandler?) =
        handler?.onResult(null, NCError(INVALID_PARAMETER, "Unsupported message content type"))

    // endregion

    // region Channel operations

    /**
     * Messages with a uid are deleted on the server for the current user (and locally); messages
     * that never got one (not sent) are deleted locally by their client id.
     */
    fun deleteMessagesForMe(channel: BaseChannel, messages: List<Message>, handler: ErrorHandler?) {
        val sent = messages.filter { !it.messageId.isNullOrEmpty() }
        val localIds = messages.filter { it.messageId.isNullOrEmpty() && it.clientId > 0 }
            .map { it.clientId.toLong() }
            .toLongArray()
        val deleteLocal: () -> Unit = {
            if (localIds.isEmpty()) {
                handler?.onError(null)
            } else {
                engine.deleteLocalMessagesByIds(localIds, ErrorResultDispatcher<Any>(handler, 7))
            }
        }
        if (sent.isEmpty()) {
            if (localIds.isEmpty()) NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor, ErrorHandlerSupplier(handler, 0)) else deleteLocal()
            return
        }
        val identifier = channel.channelIdentifier
        val boxes = sent.map { MessageConverter.toRongMessageForOperation(channel, it) }.toTypedArray()
        engine.deleteRemoteMessages(
            identifier.channelType.toRSIM(), identifier.channelId, subChannelId(identifier), boxes, false,
        ) { error ->
            val publicError = toPublicError(error)
            if (publicError != null) handler?.onError(publicError) else deleteLocal()
        }
    }

    /**
     * On success the handler gets true, and the channel's remembered first unread message is
     * dropped.
     */
    fun clearUnreadCount(channel: BaseChannel, handler: OperationHandler<Boolean>?) {
        val identifier = channel.channelIdentifier
        engine.clearMessagesUnreadStatus(
            identifier.channelType.toRSIM(), identifier.channelId, subChannelId(identifier),
        ) { error ->
            val publicError = toPublicError(error)
            if (publicError == null) communityFirstUnreadMessages.remove(channelKey(identifier))
            handler?.onResult(publicError == null, publicError)
        }
    }

    fun sendReadReceiptResponse(channel: BaseChannel, messageIds: List<String>, handler: ErrorHandler?) {
        val identifier = channel.channelIdentifier
        engine.sendReadReceiptResponseV5(
            identifier.channelType.toRSIM(), identifier.channelId, subChannelId(identifier), messageIds.toTypedArray(),
            ErrorResultDispatcher<Any>(handler, 5),
        )
    }

    fun getMessageReadReceiptInfo(
        channel: BaseChannel,
        messageIds: List<String>,
        handler: OperationHandler<List<ReadReceiptInfo>>?,
    ) {
        val identifier = channel.channelIdentifier
        engine.getMessageReadReceiptInfoV5(
            identifier.channelType.toRSIM(), identifier.channelId, subChannelId(identifier), messageIds.toTypedArray(),
        ) { infos, error ->
            if (toPublicError(error) != null) {
                handler?.onResult(null, ErrorConverter.fromReadReceiptInfoQueryError(error))
            } else {
                handler?.onResult(ReadReceiptConverter.fromRSIMReadReceiptInfoV5List(infos), null)
            }
        }
    }

    /**
     * Typing status has no result for the caller; a failure is only logged.
     */
    fun sendTypingStatus(channel: BaseChannel, typingMessageType: String) {
        val identifier = channel.channelIdentifier
        engine.sendTypingStatus(
            identifier.channelType.toRSIM(), identifier.channelId, subChannelId(identifier), typingMessageType,
        ) { error ->
            toPublicError(error)?.let { Log.w(TAG, "sendTypingStatus failed: ${it.code} ${it.message}") }
        }
    }

    /**
     * Messages recalled or deleted since they arrived are left out.
     */
    fun getUnreadMentionedMessages(channel: BaseChannel, handler: OperationHandler<List<Message>>?) {
        val identifier = channel.channelIdentifier
        engine.getUnreadMentionedMessages(
            identifier.channelType.toRSIM(), identifier.channelId, subChannelId(identifier),
            UNREAD_MENTIONED_MESSAGE_COUNT, Order.Descending,
        ) { boxes, error ->
            val publicError = toPublicError(error)
            if (publicError != null) {
                handler?.onResult(null, publicError)
            } else {
                handler?.onResult(
                    boxes.orEmpty().map(MessageConverter::fromRongMessage).filter { it.messageId !in recalledMessageIds },
                    null,
                )
            }
        }
    }

    /**
     * With no levels, every channel of the given types counts, muted ones included; with levels,
     * only channels at one of them.
     */
    fun getChannelsUnreadCount(params: ChannelsUnreadCountParams, handler: OperationHandler<Int>?) {
        val types = ChannelConverter.toConversationTypes(params.channelTypes)
        val callback = ChannelResultCallback<Long>(10, handler)
        if (params.levels.isEmpty()) {
            engine.getUnreadCountByConversationTypes(types, true, callback)
        } else {
            val filters = types.map { type -> ConversationIdentifierFilterParameter().apply { convType = type } }
            engine.getUnreadCountByLevels(
                filters.toTypedArray(),
                params.levels.map { it.toRSIM() }.toTypedArray(),
                callback,
            )
        }
    }

    fun refreshReferenceMessages(params: RefreshReferenceMessageParams, handler: RefreshReferenceMessageHandler?) {
        val identifier = params.channelIdentifier
        val rsimParams = ai.drasafen.imlib.model.message.RefreshReferenceMessageParams().apply {
            convType = identifier.channelType.toRSIM()
            targetId = identifier.channelId
            channelId = subChannelId(identifier)
            referenceMessageUidVec = params.messageIds.toTypedArray()
        }
        engine.refreshReferenceMessage(rsimParams, ChannelAdapterRefreshReferenceMessageCallback(handler))
    }

    /**
     * An unread count as an Int: a missing count is 0, and a failure gives none.
     */
    @JvmStatic
    fun forwardCount(handler: OperationHandler<Int>?, count: Long?, error: RSIMError?) {
        val publicError = toPublicError(error)
        handler?.onResult(if (publicError == null) (count ?: 0L).toInt() else null, publicError)
    }

    // endregion

    // region Queries

    /**
     * One page of the channel list before startTime (0: from the newest). Pin states from the
     * server's sync are applied; with topPriority the page lists pinned channels first, and within
     * each group the most recently active first.
     */
    fun getConversationListByPage(
        params: ChannelsQueryParams,
        startTime: Long,
        callback: (List<BaseChannel>?, NCError?) -> Unit,
    ) {
        engine.getLocalConversationListByPage(
            ChannelConverter.toConversationTypes(params.channelTypes), startTime, params.pageSize,
        ) { conversations, error ->
            val publicError = toPublicError(error)
            if (publicError != null) {
                callback(null, publicError)
                return@getLocalConversationListByPage
            }
            val channels = ChannelConverter.fromConversationList(conversations)
            channels.forEach { channel ->
                val key = channelKey(channel.channelIdentifier)
                pinnedChannels[key]?.let { channel.isPinned = it }
                if (channel is CommunityChannel && channel.firstUnreadMsgSendTime == 0L) {
                    communityFirstUnreadMessages[key]?.let { channel.firstUnreadMsgSendTime = it.sentTime }
                }
            }
            val order = if (params.topPriority) {
                ChannelAdapterNormalizeThenByDescending(ChannelAdapterNormalizeCompareByDescending())
            } else {
                compareByDescending<BaseChannel> { it.operationTime }
            }
            callback(channels.sortedWith(order), null)
        }
    }

    /**
     * One page of history from timestamp (0: from the newest), with the cursor for the next page
     * and whether more exist.
     */
    fun getMessages(
        channelIdentifier: ChannelIdentifier,
        timestamp: Long,
        count: Int,
        isAscending: Boolean,
        callback: (List<Message>?, Long, Boolean, NCError?) -> Unit,
    ) {
        engine.getMessages(
            channelIdentifier.channelType.toRSIM(), channelIdentifier.channelId, subChannelId(channelIdentifier),
            timestamp, count, order(isAscending),
            ConnectionCallbackAdapter<Any>(0, callback),
        )
    }

    @JvmStatic
    fun onNativeMessagesResult(
        callback: (List<Message>?, Long, Boolean, NCError?) -> Unit,
        code: Int,
        messages: List<*>?,
        nextTimestamp: Long,
        hasMore: Boolean,
        fromRemote: Boolean,
    ) {
        val error = toPublicError(RSIMError.fromValue(code))
        if (error != null) {
            callback(null, 0L, false, error)
        } else {
            callback(toMessages(messages), nextTimestamp, hasMore, null)
        }
    }

    /**
     * Local messages of the given types (object names) from timestamp.
     */
    fun getHistoryMessages(
        channelIdentifier: ChannelIdentifier,
        messageTypes: List<String>,
        timestamp: Long,
        count: Int,
        isAscending: Boolean,
        callback: (List<Message>?, NCError?) -> Unit,
    ) {
        engine.getLocalMessagesByObjectName(
            channelIdentifier.channelType.toRSIM(), channelIdentifier.channelId, subChannelId(channelIdentifier),
            messageTypes.toTypedArray(), count, timestamp, order(isAscending),
        ) { boxes, error -> deliverMessages(boxes, error, callback) }
    }

    /**
     * Local messages around timestamp: `before` older ones or `after` newer ones (the caller sets
     * one of the two). The engine takes one count and a direction.
     */
    fun getHistoryMessages(
        channelIdentifier: ChannelIdentifier,
        timestamp: Long,
        before: Int,
        after: Int,
        callback: (List<Message>?, NCError?) -> Unit,
    ) {
        engine.getLocalHistoryMessagesByTime(
            channelIdentifier.channelType.toRSIM(), channelIdentifier.channelId, subChannelId(channelIdentifier),
            emptyArray(), timestamp, before + after, order(after > 0).value,
        ) { boxes, error -> deliverMessages(boxes, error, callback) }
    }

    fun searchMessagesByTimeRange(
        channelIdentifier: ChannelIdentifier,
        keyword: String,
        startTime: Long,
        endTime: Long,
        offset: Int,
        count: Int,
        callback: (List<Message>?, NCError?) -> Unit,
    ) {
        engine.searchLocalMessagesByTime(
            channelIdentifier.channelType.toRSIM(), channelIdentifier.channelId, subChannelId(channelIdentifier),
            keyword, count, offset.toLong(), startTime, endTime,
        ) { boxes, error -> deliverMessages(boxes, error, callback) }
    }

    fun getMessagesReadReceiptUsersByPageV5(
        channelIdentifier: ChannelIdentifier,
        params: MessagesReadReceiptUsersQueryParams,
        pageToken: String?,
        callback: (ReadReceiptUsersResult?, NCError?) -> Unit,
    ) {
        val (readStatus, order) = ReadReceiptConverter.toRSIMReadReceiptQueryOptions(params)
        engine.getMessageReadReceiptUsersByPageV5(
            channelIdentifier.channelType.toRSIM(), channelIdentifier.channelId, subChannelId(channelIdentifier),
            params.messageId, pageToken, params.pageSize, readStatus, order,
        ) { result, error ->
            val publicError = toPublicError(error)
            if (publicError != null) {
                callback(null, publicError)
            } else {
                callback(result?.let { ReadReceiptConverter.fromRSIMReadReceiptUsersResult(it, params.status) }, null)
            }
        }
    }

    /**
     * Open-channel history comes from the server; the next cursor is the last message's send time.
     */
    fun getChatroomHistoryMessages(
        channel: OpenChannel,
        timestamp: Long,
        count: Int,
        isAscending: Boolean,
        callback: (List<Message>?, Long, NCError?) -> Unit,
    ) {
        engine.getRemoteHistoryMessages(
            ConversationType.Chatroom, channel.channelId, "", timestamp, count, order(isAscending), false,
            ConnectionCallbackAdapter(2, callback),
        )
    }

    @JvmStatic
    fun onListResult(callback: (List<Message>?, Long, NCError?) -> Unit, boxes: List<MessageBox>?, error: RSIMError?) {
        val publicError = toPublicError(error)
        if (publicError != null) {
            callback(null, 0L, publicError)
        } else {
            val messages = toMessages(boxes)
            callback(messages, messages.lastOrNull()?.sentTime ?: 0L, null)
        }
    }

    // endregion

    // region Open channels

    fun enterOpenChannel(channelId: String, params: EnterOpenChannelParams, handler: ErrorHandler?) {
        engine.joinChatroom(channelId, params.messageCount, params.extra, ErrorResultDispatcher(handler, 9))
    }

    @JvmStatic
    fun forwardChatroomJoinedInfo(handler: ErrorHandler?, info: ChatroomJoinedInfo?, error: RSIMError?) =
        handler?.onError(toPublicError(error))

    fun exitOpenChannel(channelId: String, extra: String, handler: ErrorHandler?) {
        engine.quitChatroom(channelId, extra, ErrorResultDispatcher<Any>(handler, 3))
    }

    /**
     * Entries with a null key are left out of the map.
     */
    fun getOpenChannelMetadata(channelId: String, key: String, handler: OperationHandler<Map<String, String>>?) {
        engine.getLocalChatroomKvByKeys(channelId, arrayOf(key)) { items, error ->
            val publicError = toPublicError(error)
            if (publicError != null) {
                handler?.onResult(null, publicError)
            } else {
                handler?.onResult(
                    items.orEmpty().mapNotNull { item -> item.key?.let { it to item.value.orEmpty() } }.toMap(),
                    null,
                )
            }
        }
    }

    /**
     * The engine's flags are, in order: overwrite, delete when the user leaves, send a
     * notification; then an extra string.
     */
    fun setOpenChannelMetadata(channelId: String, params: OpenChannelSetMetadataParams, handler: ErrorHandler?) {
        val items = params.metadata.map { (key, value) ->
            ChatroomKvInfo().apply {
                this.key = key
                this.value = value
            }
        }.toTypedArray()
        engine.setChatroomKvs(channelId, items, params.overwrite, params.deleteWhenLeft, true, "", ErrorResultDispatcher<Any>(handler, 4))
    }

    /**
     * The engine's flags are, in order: send a notification, force (delete keys others set).
     */
    fun deleteOpenChannelMetadata(channelId: String, params: OpenChannelDeleteMetadataParams, handler: ErrorHandler?) {
        engine.deleteChatroomKvs(channelId, params.keys.toTypedArray(), true, params.isForce, "", ErrorResultDispatcher<Any>(handler, 15))
    }

    // endregion

    // region Results and errors, shared by the callback classes

    @JvmStatic
    fun forwardError(handler: ErrorHandler?, error: RSIMError?) = handler?.onError(toPublicError(error))

    /** Nothing to do: success, answered on the callback executor. */
    @JvmStatic
    fun notifySuccess(handler: ErrorHandler?) = handler?.onError(null)

    /** An operation's Boolean result handed to a caller that only takes the error. */
    @JvmStatic
    fun forwardBooleanResult(handler: ErrorHandler?, result: Boolean?, error: NCError?) = handler?.onError(error)

    // The callback classes carry kinds for channel operations that this SDK does not offer (sub-channel
    // searches, ultra-group deletion, single conversations ...); nothing builds those kinds. Their
    // results are answered plainly: the converted value, or the error.

    @JvmStatic
    fun <T> forwardValue(handler: OperationHandler<T>?, value: T?, error: RSIMError?) {
        val publicError = toPublicError(error)
        handler?.onResult(if (publicError == null) value else null, publicError)
    }

    @JvmStatic
    fun forwardMessage(handler: OperationHandler<Message>?, box: MessageBox?, error: RSIMError?) =
        forwardValue(handler, box?.let(MessageConverter::fromRongMessage), error)

    @JvmStatic
    fun forwardMessages(handler: OperationHandler<List<Message>>?, boxes: List<MessageBox>?, error: RSIMError?) =
        forwardValue(handler, toMessages(boxes), error)

    @JvmStatic
    fun forwardChannel(handler: OperationHandler<BaseChannel>?, conversation: Conversation?, error: RSIMError?) =
        forwardValue(handler, ChannelConverter.fromConversation(conversation), error)

    @JvmStatic
    fun forwardChannels(handler: OperationHandler<List<BaseChannel>>?, conversations: List<Conversation>?, error: RSIMError?) =
        forwardValue(handler, ChannelConverter.fromConversationList(conversations), error)

    /** A channel's state read again from its stored conversation. */
    @JvmStatic
    fun onChannelConversationResult(channel: BaseChannel, conversation: Conversation?, error: RSIMError?) {
        if (toPublicError(error) != null) return
        val stored = ChannelConverter.fromConversation(conversation) ?: return
        channel.unreadCount = stored.unreadCount
        channel.isPinned = stored.isPinned
        channel.operationTime = stored.operationTime
        channel.draft = stored.draft
        channel.noDisturbLevel = stored.noDisturbLevel
        channel.mentionedCount = stored.mentionedCount
        channel.mentionedMeCount = stored.mentionedMeCount
        channel.translateStrategy = stored.translateStrategy
        channel.includeRobot = stored.includeRobot
        channel.attributes = stored.attributes
        channel.dataManagementInfo = stored.dataManagementInfo
        channel.editedMessageDraft = stored.editedMessageDraft
        channel.latestMessage = stored.latestMessage
    }

    @JvmStatic
    fun createThread(runnable: Runnable): Thread = Thread(runnable, "nc-channel-worker").apply { isDaemon = true }

    // endregion

    private fun order(isAscending: Boolean): Order = if (isAscending) Order.Ascending else Order.Descending

    private fun subChannelId(identifier: ChannelIdentifier): String =
        (identifier as? CommunitySubChannelIdentifier)?.subChannelId ?: ""

    private fun channelKey(identifier: ChannelIdentifier): String =
        "${identifier.channelType.value}|${identifier.channelId}|${subChannelId(identifier)}"

    @Suppress("UNCHECKED_CAST")
    private fun toMessages(boxes: List<*>?): List<Message> =
        (boxes as List<MessageBox>?).orEmpty().map(MessageConverter::fromRongMessage)

    private fun deliverMessages(
        boxes: List<MessageBox>?,
        error: RSIMError?,
        callback: (List<Message>?, NCError?) -> Unit,
    ) {
        val publicError = toPublicError(error)
        if (publicError != null) callback(null, publicError) else callback(toMessages(boxes), null)
    }
}
