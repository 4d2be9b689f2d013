package app.localcart.chat2

import ai.drasafen.chat.channel.BaseChannel
import ai.drasafen.chat.channel.ChannelType
import ai.drasafen.chat.channel.DirectChannel
import ai.drasafen.chat.channel.model.ChannelIdentifier
import ai.drasafen.chat.channel.query.MessagesQuery
import ai.drasafen.chat.message.HDVoiceMessage
import ai.drasafen.chat.message.Message
import ai.drasafen.chat.message.model.MessageDirection
import ai.drasafen.chat.params.MessagesQueryParams
import android.os.SystemClock
import app.callback.ReceiptCallback
import app.chat.ConnectCallback
import app.chat.ConnectionState
import app.chat.OrderIdProvider
import app.di.AppContainer
import app.localcart.assistant.AssistantWorker
import app.localcart.ui.OrdersViewModel
import app.net.callback.ResumeCallback
import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.math.max

class ChatViewModel(
    private val container: AppContainer,
    private val peerId: String,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val chatRepository = container.chatManager
    private val state = MutableStateFlow(
        ChatState(
            peer = container.peerRepository.getPeer(peerId),
            loading = true,
        ),
    )
    val stateReadOnly: StateFlow<ChatState> = state.asStateFlow()
    private var loadJob: Job? = null
    private var messagesQuery: MessagesQuery? = null
    private var recordingJob: Job? = null
    private val seenOrderIds = mutableSetOf<String>()
    private val messageSender = OrdersViewModel(viewModelScope, container.localCartRepository)
    private val draftText = MutableStateFlow(savedStateHandle.get<String>("draft") ?: "")

    init {
        chatRepository.lastPeerId = peerId
        viewModelScope.launch(block = ChatSyncWorker(this, null, 0))
        viewModelScope.launch(block = VoiceRecordingTimer(this, null, 0))
        viewModelScope.launch(block = PollingLoop(this, null))
    }

    suspend fun loadInitialMessages(): Boolean {
        try {
            val params =
                MessagesQueryParams(ChannelIdentifier(ChannelType.DIRECT, peerId)).apply {
                    pageSize = 30
                    isAscending = false
                }
            val query = BaseChannel.createMessagesQuery(params)
            val messages = suspendCancellableCoroutine<List<Message>> { cont ->
                query.loadNextPage(ResumeCallback(cont, 4))
            }
            messagesQuery = query
            state.update { current ->
                val uiMessages = messages.map { UiMessage(messageKey(it), it) }
                current.copy(
                    messages = mergeMessages(current.messages, uiMessages),
                    loading = false,
                    hasMore = query.hasMore,
                )
            }
            messages.forEach(this::trackOrderMessage)
            sendReadReceipts()
            viewModelScope.launch(block = ChatSyncWorker(this, null, 2))
            return true
        } catch (e: Exception) {
            return false
        }
    }

    fun mergeMessages(list: List<UiMessage>, list2: List<UiMessage>): ArrayList<UiMessage> {
        val merged = list.associateBy { it.key }.toMutableMap()
        for (next in list2) {
            val nextKey = next.key
            val result = merged[nextKey]
            val nextItem: UiMessage

            nextItem = if (result != null) {
                next.copy(version = result.version + 1)
            } else {
                next
            }
            merged[nextKey] = nextItem
        }
        val gr = merged.values.sortedBy { it.message.sentTime }
        // Drop later entries that repeat an already seen message id
        val seen = HashSet<String?>()
        val deduped = ArrayList<UiMessage>()
        for (item in gr) {
            if (item.message.messageId == null || seen.add(item.message.messageId)) {
                deduped.add(item)
            }
        }
        return deduped
    }

    override fun onCleared() {
        if (chatRepository.lastPeerId == peerId) {
            chatRepository.lastPeerId = null
        }
        container.recorder.reset()
    }


    fun trackOrderMessage(message: Message) {
        val content = message.content
        val orderIded = content as? OrderIdProvider
        val orderId = orderIded?.orderId

        if (orderIded == null || orderId.isNullOrBlank() || !this.seenOrderIds.add(orderId)) return
        viewModelScope.launch {
            runCatching { container.localCartRepository.cancelOrder(orderId) }
        }
    }


    fun finishVoiceRecording(send: Boolean) {
        recordingJob?.cancel()
        recordingJob = null
        state.update { it.copy(recording = false, recordSeconds = 0) }
        val recorder = container.recorder

        if (!send) {
            recorder.reset()
            return
        }

        val recorderObj = recorder.mediaRecorder
        var file: java.io.File? = null
        var recordedSeconds = 0

        if (recorderObj != null) {
            val outputFile = recorder.outputFile
            val elapsedTimeSecs = (SystemClock.elapsedRealtime() - recorder.startTime) / 1000
            recordedSeconds = max(1, elapsedTimeSecs.toInt())
            recorder.mediaRecorder = null
            recorder.outputFile = null

            var hasError = false

            try {
                recorderObj.stop()
            } catch (e: Throwable) {
                hasError = true
            }

            try {
                recorderObj.release()
            } catch (e: Throwable) {
            }

            // Recordings under 1000 bytes are treated as too short
            if (!hasError && outputFile != null && outputFile.exists() && outputFile.length() >= 1000L) {
                file = outputFile
            } else {
                outputFile?.delete()
            }
        }

        if (file == null) {
            showError("That voice note was too short. Hold on a little longer.", true)
        } else {
            val voiceMessage = HDVoiceMessage().apply {
                localPath = "file://" + file.absolutePath
                duration = if (recordedSeconds >= 1) recordedSeconds else 1
            }
            chatRepository.sendMediaMessage2(peerId, voiceMessage, "Sent a voice note")
        }
    }

    fun canStartShopChat(): Boolean {
        val auth = container.authSession.getUser()
        val customer = auth?.isShopkeeper == false
        val s = state.value
        val shopAction = s.peer?.kind == "shop"
        return customer && shopAction
    }

    fun isForThisChannel(message: Message) =
        message.channelIdentifier.channelId == peerId

    fun refreshMessages() {
        viewModelScope.launch(block = ChatSyncWorker(this, null, 1))
    }


    fun startShopAction(actionName: String, action: suspend (String) -> Any) {

        val peer = state.value.peer
        val shopId = peer?.shopId
        if (shopId == null) {
            showError("Couldn't find this shop. Reopen the chat and try again.", true)
            return
        }
        if (state.value.makingCartFor != null) return

        state.update {
            it.copy(makingCartFor = actionName, notice = null)
        }
        viewModelScope.launch(block = AssistantWorker(action, shopId, this, null))
    }


    fun sendReadReceipts() {
        val visibleMessages = state.value.messages.takeLast(50).map { it.message }
        if (!this.chatRepository.initialized) {
            return
        }
        val channelInst = DirectChannel(peerId)

        channelInst.clearUnreadCount(
            ConnectCallback(
                chatRepository,
                1
            )
        )
        val unreadList = visibleMessages.filter {
            it.direction === MessageDirection.RECEIVE && it.needReceipt && !it.sentReceipt
        }
        val unreadMessageIds = unreadList.mapNotNull { it.messageId }
        if (unreadMessageIds.isEmpty()) return
        channelInst.sendReadReceiptResponse(
            unreadMessageIds,

            ReceiptCallback(27)
        )
    }

    fun showError(message: String, isError: Boolean) {
        state.update { it.copy(notice = message, noticeIsError = isError) }
    }


    fun onDraftChanged(value: String) {
        draftText.value = value
        savedStateHandle["draft"] = value
        if (value.isBlank()) return
        if (chatRepository.connectionState.value == ConnectionState.Connected) {
            val dirChannel = DirectChannel(peerId)
            dirChannel.sendTypingStatus("RC:TxtMsg")
        }
    }

    fun setActiveChat(value: Boolean) {
        chatRepository.lastPeerId =
            if (value) peerId else chatRepository.lastPeerId.takeIf { it != peerId }
        if (value) sendReadReceipts()
    }


    fun sendDraft(startShopChat: Boolean) {
        val text = draftText.value.trim()
        if (text.isEmpty()) return
        chatRepository.sendText(peerId, text)
        onDraftChanged("")
        if (startShopChat) {
            startShopAction("draft-" + System.nanoTime()) { shopId ->
                container.localCartRepository.createDraft(
                    shopId,
                    text
                )
            }
        }
    }

    fun updateMessage(message: UiMessage) {
        val nchanid = message.key
        state.update { current ->
            val existMessage = current.messages.firstOrNull { p -> p.key == nchanid }
            // Resolve next version if entry exists
            val newV = when {
                existMessage != null -> message.copy(version = existMessage.version + 1)
                else -> message
            }

            val oldEntries = current.messages.filterNot { msg ->
                msg.key == nchanid
            }
            val itemToAdd = listOf(newV)
            current.copy(messages = mergeMessages(oldEntries, itemToAdd))
        }
    }

}
