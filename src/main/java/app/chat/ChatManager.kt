package app.chat

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.channel.BaseChannel
import ai.drasafen.chat.channel.ChannelType
import ai.drasafen.chat.channel.DirectChannel
import ai.drasafen.chat.channel.query.ChannelsQuery
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.MessageHandler
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.message.LocationMessage
import ai.drasafen.chat.message.MediaMessageContent
import ai.drasafen.chat.message.TextMessage
import ai.drasafen.chat.message.model.MessageDeletedEvent
import ai.drasafen.chat.message.model.MessageMetadataUpdatedEvent
import ai.drasafen.chat.message.model.MessageReceiptResponseEvent
import ai.drasafen.chat.message.model.MessageReceivedEvent
import ai.drasafen.chat.message.model.MessagesUpdatedEvent
import ai.drasafen.chat.params.ChannelsQueryParams
import ai.drasafen.chat.params.ChannelsUnreadCountParams
import ai.drasafen.chat.params.ConnectParams
import ai.drasafen.chat.params.InitParams
import ai.drasafen.chat.params.PushConfig
import ai.drasafen.chat.params.SendMediaMessageParams
import ai.drasafen.chat.params.SendMessageParams
import android.content.Context
import app.localcart.chat.BillCardMessage
import app.localcart.chat.CartCardMessage
import app.localcart.chat.StatusCardMessage
import app.localcart.data.api.LocalCartApi
import app.localcart.data.api.TokenRequest
import app.localcart.data.api.apiCall
import app.net.callback.ResumeCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import storage.PreferenceStore

/**
 * The app's chat connection: gets the app key and a chat token from the LocalCart server, starts
 * the chat engine, connects while someone is signed in (retrying when that fails) and reports the
 * connection, the unread count and message events. ChatStartCoroutine.kt holds the start steps.
 */
class ChatManager(
    val context: Context,
    val api: LocalCartApi,
    val prefs: PreferenceStore,
    val scope: CoroutineScope,
) {
    /** True from the connect call until it fails or the connection is dropped. */
    @JvmField @Volatile var connecting = false
    @JvmField var retryCount = 0
    @Volatile var reconnectJob: Job? = null
    @Volatile var initialized = false

    /** The chat last opened on screen; its messages raise no banner. */
    @Volatile var lastPeerId: String? = null

    @JvmField val connectionState = MutableStateFlow(ConnectionState.Idle)
    val connectionStateFlow: StateFlow<ConnectionState> = connectionState.asStateFlow()

    @JvmField val unreadCount = MutableStateFlow(0)
    val unreadCountFlow: StateFlow<Int> = unreadCount.asStateFlow()

    val messageEvents = MutableSharedFlow<ChatEvent>(extraBufferCapacity = 64)
    val messageEventFlow: SharedFlow<ChatEvent> get() = messageEvents
    val events: MutableSharedFlow<ChatEvent> get() = messageEvents

    private val messageHandler = object : MessageHandler {
        override fun onMessageReceived(event: MessageReceivedEvent) {
            messageEvents.tryEmit(Received(event.message))
            refreshUnreadCount()
        }

        override fun onMessagesUpdated(event: MessagesUpdatedEvent) {
            messageEvents.tryEmit(Updated(event.messages))
        }

        override fun onMessageMetadataUpdated(event: MessageMetadataUpdatedEvent) {
            event.message?.let { messageEvents.tryEmit(MessageMetadata(it, event.metadata)) }
        }

        override fun onMessageReceiptResponse(event: MessageReceiptResponseEvent) {
            val read = event.responses.filter { it.readCount > 0 }.map { it.messageId }.toSet()
            if (read.isNotEmpty()) messageEvents.tryEmit(Receipts(read))
        }

        override fun onMessageDeleted(event: MessageDeletedEvent) {
            event.messages?.let { messageEvents.tryEmit(Deleted(it)) }
        }
    }

    /** Starts connecting unless nobody is signed in, a connect is under way, or it is connected. */
    fun ensureConnected() {
        synchronized(this) {
            if (prefs.authToken() == null || connecting || reconnectJob?.isActive == true) return
            reconnectJob = scope.launch { startWithAppKey() }
        }
    }

    suspend fun fetchAppKey(): String = apiCall { api.config() }.drasafenAppKey

    /** A chat token for the signed-in user, kept under "chat_token" for the next start. */
    suspend fun fetchChatToken(forceRefresh: Boolean): String {
        val token = apiCall { api.chatToken(TokenRequest(forceRefresh)) }.token
        prefs.put("chat_token", token)
        return token
    }

    /** Starts the engine once: the three order cards as custom messages, then the handlers. */
    fun initializeEngine(appKey: String) {
        if (initialized) return
        NCEngine.initialize(InitParams(context.applicationContext, appKey))
        NCEngine.registerCustomMessages(
            listOf(CartCardMessage::class.java, BillCardMessage::class.java, StatusCardMessage::class.java),
        )
        NCEngine.addConnectionStatusHandler(HANDLER_ID, ConnectionStatusListener(this))
        NCEngine.addChannelHandler(HANDLER_ID, TypingStatusHandler(this))
        NCEngine.addMessageHandler(HANDLER_ID, messageHandler)
        initialized = true
    }

    fun connectNow(token: String) {
        connecting = true
        connectionState.value = ConnectionState.Connecting
        NCEngine.connect(ConnectParams(token), ConnectCallback(this, 0))
    }

    /** Connects again with a new token after a wait that doubles with each try, up to a minute. */
    fun scheduleRetry() {
        connecting = false
        val attempt = ++retryCount
        reconnectJob?.cancel()
        reconnectJob = scope.launch {
            delay(minOf(60_000L, 2_000L shl minOf(attempt - 1, 5)))
            if (prefs.authToken() != null) startWithToken()
        }
    }

    /** Connects again now (the Retry and "Stay signed in" buttons). */
    fun reconnect() {
        reconnectJob?.cancel()
        retryCount = 0
        reconnectJob = scope.launch {
            if (initialized) {
                startWithToken()
            } else {
                connecting = false
                startWithAppKey()
            }
        }
    }

    /** After a connect or a database open: the unread count is read again. */
    fun refresh() {
        refreshUnreadCount()
    }

    fun refreshUnreadCount() {
        if (!initialized) return
        // ConnectCallback is a raw OperationHandler in Java; id 0 reads the result as the Int count.
        @Suppress("UNCHECKED_CAST")
        BaseChannel.getTotalUnreadCount(
            ChannelsUnreadCountParams(listOf(ChannelType.DIRECT), emptyList()),
            ConnectCallback(this, 0) as OperationHandler<Int>,
        )
    }

    /** Sign-out: the connection is dropped and the stored chat token and counts are cleared. */
    fun reset() {
        reconnectJob?.cancel()
        reconnectJob = null
        if (initialized) NCEngine.disconnect(false)
        prefs.put("chat_token", null)
        connecting = false
        retryCount = 0
        lastPeerId = null
        connectionState.value = ConnectionState.Idle
        unreadCount.value = 0
    }

    /** The direct chats on this phone, the most recent first (one page of the engine's list). */
    suspend fun loadConversations(): List<Conversation> {
        val channels = suspendCancellableCoroutine<List<BaseChannel>> { cont ->
            ChannelsQuery(ChannelsQueryParams(listOf(ChannelType.DIRECT))).loadNextPage(ResumeCallback(cont, 3))
        }
        return channels.map { Conversation(it.channelId, it.latestMessage, it.unreadCount, it.operationTime) }
    }

    /** Sends [text] to [peerId], asking for a read receipt; the progress and result come as message events. */
    fun sendText(peerId: String, text: String) {
        val params = SendMessageParams(TextMessage(text)).apply { needReceipt = true }
        DirectChannel(peerId).sendMessage(params, MessageSendCallback(this, peerId, 0))
    }

    /** Uploads and sends a photo or voice note to [peerId]; [pushText] is what a push notification shows for it. */
    fun sendMediaMessage2(peerId: String, content: MediaMessageContent, pushText: String) {
        val params = SendMediaMessageParams(content).apply {
            needReceipt = true
            pushConfig = PushConfig().apply { pushContent = pushText }
        }
        DirectChannel(peerId).sendMediaMessage(params, MessageSendCallback(this, peerId, 0))
    }

    /**
     * Shares [location] with [peerId]: the server sends it as a location message (with a small map preview),
     * which arrives here like any other; a failure is reported as a SendError.
     */
    suspend fun sendLocation(peerId: String, location: LocationMessage) {
        try {
            apiCall { LocationShareJob(0, this, peerId, location.latitude, location.longitude, location.poi).execute() }
        } catch (e: Exception) {
            messageEvents.tryEmit(SendError(peerId, e.message ?: "Couldn't share the location."))
        }
    }

    fun describeSendError(error: NCError): String =
        error.message?.takeIf { it.isNotBlank() } ?: "Error ${error.code}."

    private companion object {
        const val HANDLER_ID = "localcart"
    }
}
