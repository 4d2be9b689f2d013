/*
 * Holds the state of one direct chat with `peerId` in a `MutableStateFlow<ChatState>` and turns
 * screen calls into chat-SDK and repository calls. Pages of messages come from a `MessagesQuery`
 * and pass through `mergeMessages`, which keys them, bumps versions on replacement and keeps them
 * newest first. `loadInitialMessages` must succeed before `loadOlder` can do anything, because it
 * is what stores the query. Text, photos, voice notes and locations go out through
 * `chatRepository`, and order-card actions go to `messageSender` under per-order keys.
 * `makingCartFor` lets only one shop action run at a time, and the draft is kept in
 * `SavedStateHandle` under "draft".
 */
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
import ai.drasafen.chat.message.ImageMessage
import ai.drasafen.chat.message.LocationMessage
import ai.drasafen.chat.message.TextMessage
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import androidx.core.content.FileProvider
import app.localcart.data.api.OrderDto
import app.localcart.ui.EditLine
import app.localcart.ui4.PermissionResult
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.callback.ReceiptCallback
import ai.drasafen.chat.handler.OperationHandler
import app.chat.ConnectCallback
import app.chat.ConnectionState
import app.chat.OrderIdProvider
import app.di.AppContainer
import app.localcart.ui.OrdersViewModel
import app.net.callback.ResumeCallback
import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.math.max

class ChatViewModel(
    val container: AppContainer,
    val peerId: String,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * `chatManager` is only another getter for this same object.
     */
    val chatRepository = container.chatManager
    val chatManager get() = chatRepository
    /**
     * The peer is looked up once, when the view model is built, and `loading` starts out true.
     */
    val state = MutableStateFlow(
        ChatState(
            peer = container.peerRepository.getPeer(peerId),
            loading = true,
        ),
    )
    val stateReadOnly: StateFlow<ChatState> = state.asStateFlow()
    var loadJob: Job? = null
    /**
     * This stays null until the first page has loaded, and `loadOlder` returns early while it is
     * null.
     */
    private var messagesQuery: MessagesQuery? = null
    var recordingJob: Job? = null
    /**
     * Each order id is refreshed at most once for the life of this view model.
     */
    private val seenOrderIds = mutableSetOf<String>()
    internal val messageSender = OrdersViewModel(viewModelScope, container.localCartRepository)
    /**
     * Restored from the saved-state key "draft", which `onDraftChanged` writes back on every
     * change.
     */
    private val draftText = MutableStateFlow(savedStateHandle.get<String>("draft") ?: "")

    init {
        // This marks the chat as the open one; `onCleared` and `setActiveChat(false)` clear the
        // mark only if it still names this peer.
        chatRepository.lastPeerId = peerId
        // These three coroutines run in `viewModelScope`, so they are cancelled when the view
        // model is cleared.
        viewModelScope.launch { ChatSyncWorker(this@ChatViewModel, 0).run() }
        viewModelScope.launch { VoiceRecordingTimer(0, this@ChatViewModel).run() }
        viewModelScope.launch { PollingLoop(this@ChatViewModel).run() }
    }

    suspend fun loadInitialMessages(): Boolean {
        try {
            val params =
                MessagesQueryParams(ChannelIdentifier(ChannelType.DIRECT, peerId)).apply {
                    pageSize = 30
                    // A descending query yields the newest 30 messages first, which matches the
                    // newest-first order of the merged list.
                    isAscending = false
                }
            val query = BaseChannel.createMessagesQuery(params)
            // The coroutine suspends until the callback resumes it; an error passed to the
            // callback lands in the catch below.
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
            // Order ids are tracked only after the page is in the state.
            messages.forEach(this::trackOrderMessage)
            sendReadReceipts()
            viewModelScope.launch { ChatSyncWorker(this@ChatViewModel, 2).run() }
            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Entries from `list` are indexed by key. Each entry of `list2` replaces the one with the same
     * key, taking the old version plus one; for example, a stored key at version 2 becomes version
     * 3. The values are then sorted newest first by `sentTime`, and only the first entry for each
     * message id is kept.
     */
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
        // `sortedByDescending` is stable, so entries with equal `sentTime` keep their map
        // insertion order.
        val gr = merged.values.sortedByDescending { it.message.sentTime }
        // Drop later entries that repeat an already seen message id
        val seen = HashSet<String?>()
        val deduped = ArrayList<UiMessage>()
        for (item in gr) {
            // Entries with a null id are all kept. Two keys that share one id keep only the one
            // with the later `sentTime`.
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
        // Resetting here ends any recording still in progress when the screen goes away.
        container.recorder.reset()
    }


    fun trackOrderMessage(message: Message) {
        val content = message.content
        val orderIded = content as? OrderIdProvider
        val orderId = orderIded?.orderId

        // The set's `add` returns false for an id already seen, which stops repeat refreshes.
        // Blank ids and content without an order id are ignored.
        if (orderIded == null || orderId.isNullOrBlank() || !this.seenOrderIds.add(orderId)) return
        viewModelScope.launch {
            // `runCatching` swallows refresh failures, and the id stays in the set afterwards, so
            // it is not retried.
            runCatching { container.localCartRepository.refreshOrder(orderId) }
        }
    }


    fun finishVoiceRecording(send: Boolean) {
        // The timer job is cancelled first, so it cannot update `recordSeconds` after the reset
        // below.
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
            // For example, 2 500 ms gives 2 seconds; 400 ms gives 0, and `max` raises that to 1.
            val elapsedTimeSecs = (SystemClock.elapsedRealtime() - recorder.startTime) / 1000
            recordedSeconds = max(1, elapsedTimeSecs.toInt())
            // The fields are cleared before `stop`, so the recorder no longer holds this instance
            // even if `stop` or `release` throws.
            recorder.mediaRecorder = null
            recorder.outputFile = null

            var hasError = false

            try {
                recorderObj.stop()
            } catch (e: Throwable) {
                // A throw from `stop` marks the output as unusable, and the file is deleted below.
                hasError = true
            }

            try {
                // Release is always attempted, and its failures are ignored.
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

        // `file` is also null when no recorder was running at all, and that case shows the same
        // notice.
        if (file == null) {
            showError("That voice note was too short. Hold on a little longer.", true)
        } else {
            val voiceMessage = HDVoiceMessage().apply {
                localPath = "file://" + file.absolutePath
                // Here `recordedSeconds` is always at least 1, because `file` is set only in the
                // branch that sets it.
                duration = if (recordedSeconds >= 1) recordedSeconds else 1
            }
            chatRepository.sendMediaMessage2(peerId, voiceMessage, "Sent a voice note")
        }
    }

    fun canStartShopChat(): Boolean {
        val auth = container.authSession.getUser()
        // A missing user gives false, since `null == false` is false.
        val customer = auth?.isShopkeeper == false
        val s = state.value
        val shopAction = s.peer?.kind == "shop"
        return customer && shopAction
    }

    /**
     * Messages are matched by channel id alone, not by channel type.
     */
    fun isForThisChannel(message: Message) =
        message.channelIdentifier.channelId == peerId

    fun refreshMessages() {
        viewModelScope.launch { ChatSyncWorker(this@ChatViewModel, 1).run() }
    }


    fun startShopAction(actionName: String, action: suspend (String) -> Any) {

        val peer = state.value.peer
        val shopId = peer?.shopId
        // Without a shop id no action starts and `makingCartFor` stays unchanged.
        if (shopId == null) {
            showError("Couldn't find this shop. Reopen the chat and try again.", true)
            return
        }
        // While another action is running, the call returns silently; `runShopAction` clears
        // `makingCartFor` when it ends.
        if (state.value.makingCartFor != null) return

        state.update {
            // Any current notice is cleared as the action starts.
            it.copy(makingCartFor = actionName, notice = null)
        }
        viewModelScope.launch { runShopAction(action, shopId) }
    }


    fun sendReadReceipts() {
        // The list is newest first, so these are the 50 newest messages.
        val visibleMessages = state.value.messages.take(50).map { it.message }
        // Before the chat SDK is initialized, neither the unread count nor receipts are touched.
        if (!this.chatRepository.initialized) {
            return
        }
        val channelInst = DirectChannel(peerId)

        channelInst.clearUnreadCount(
            ConnectCallback(
                chatRepository,
                1
            ) as OperationHandler<Boolean>
        )
        // Only received messages that ask for a receipt and have not had one sent qualify;
        // messages with a null id are then dropped.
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

    /**
     * Shows [message] above the input bar. An [autoDismiss] notice goes after a few seconds unless another replaced
     * it; one that stays ([autoDismiss] false, e.g. "Getting your location") is not styled as an error, and a
     * failed send ([queueRetryNotice]) stays until dismissed.
     */
    fun showError(message: String, isError: Boolean = true, autoDismiss: Boolean = true, queueRetryNotice: Boolean = false) {
        // A notice that stays is never styled as an error, even when `isError` is true.
        state.update { it.copy(notice = message, noticeIsError = isError && autoDismiss) }
        if (autoDismiss && !queueRetryNotice) {
            viewModelScope.launch {
                delay(4_000)
                // The notice is cleared only if it still shows this text, so a newer notice
                // survives the timer.
                state.update { if (it.notice == message) it.copy(notice = null) else it }
            }
        }
    }


    fun onDraftChanged(value: String) {
        draftText.value = value
        savedStateHandle["draft"] = value
        // A blank draft is saved but sends no typing status.
        if (value.isBlank()) return
        // Each non-blank change sends one typing status, but only while connected.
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
        // The draft is trimmed, so whitespace-only input sends nothing.
        val text = draftText.value.trim()
        if (text.isEmpty()) return
        chatRepository.sendText(peerId, text)
        // The draft is cleared after sending, which also clears the saved-state copy.
        onDraftChanged("")
        if (startShopChat) {
            // The nano-time key is new on each call. The lambda captures the trimmed `text`, which
            // does not change when the draft is cleared.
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
        // For example, a stored entry at version 4 is replaced by the new one at version 5.
        state.update { current ->
            val existMessage = current.messages.firstOrNull { p -> p.key == nchanid }
            // Resolve next version if entry exists
            val newV = when {
                existMessage != null -> message.copy(version = existMessage.version + 1)
                else -> message
            }

            // The old entry is removed before merging, so `mergeMessages` does not bump the
            // version a second time.
            val oldEntries = current.messages.filterNot { msg ->
                msg.key == nchanid
            }
            val itemToAdd = listOf(newV)
            current.copy(messages = mergeMessages(oldEntries, itemToAdd))
        }
    }

    // What the chat screen calls.

    internal val actions: OrdersViewModel get() = messageSender
    val draft: StateFlow<String> get() = draftText

    /** The screen is in front: this is the open chat, and what the peer sent is marked read. */
    fun markRead() = setActiveChat(true)

    /** Loads the next page of older messages, unless a page is loading or there are no more. */
    fun loadOlder() {
        val query = messagesQuery ?: return
        // This also returns when the initial load reported no more pages.
        if (state.value.loadingMore || !state.value.hasMore) return
        // `loadingMore` is set before the launch, so a second call right away returns at the guard
        // above.
        state.update { it.copy(loadingMore = true) }
        viewModelScope.launch {
            try {
                val older = suspendCancellableCoroutine<List<Message>> { cont -> query.loadNextPage(ResumeCallback(cont, 4)) }
                state.update { current ->
                    val page = older.map { UiMessage(messageKey(it), it) }
                    current.copy(messages = mergeMessages(current.messages, page), loadingMore = false, hasMore = query.hasMore)
                }
                older.forEach(this@ChatViewModel::trackOrderMessage)
            } catch (e: Exception) {
                // On failure `hasMore` is left unchanged, so a later call can try again.
                state.update { it.copy(loadingMore = false) }
            }
        }
    }

    /**
     * A message with a null id is never read.
     */
    fun isRead(item: UiMessage): Boolean = item.message.messageId?.let { it in state.value.readIds } == true

    /** A text, or a voice note whose recording is still here, that this customer sent to a shop can become a cart. */
    fun canMakeCart(item: UiMessage): Boolean {
        val message = item.message
        // Failed sends, received messages and non-customers are excluded before the content is
        // checked.
        if (!canStartShopChat() || message.direction != MessageDirection.SEND || item.failure != null) return false
        return when (val content = message.content) {
            is HDVoiceMessage -> content.localPath?.removePrefix("file://")?.let { File(it).exists() } == true
            is TextMessage -> content.text.isNotBlank()
            else -> false
        }
    }

    fun isMakingCart(item: UiMessage): Boolean = state.value.makingCartFor == item.key

    fun makeCart(item: UiMessage) = ChatMessageAction(this, item, 0).invoke()

    fun retry(item: UiMessage) = ChatMessageAction(this, item, 1).invoke()

    /** Opens a photo, or a shared location in a maps app. */
    fun openAttachment(context: Context, attachment: Any) {
        // A photo's remote URL is preferred over its local path. A location at 12.9, 77.6 becomes
        // "geo:12.9,77.6?q=12.9,77.6", and any other attachment does nothing.
        val uri = when (attachment) {
            is ImageMessage -> attachment.remoteUrl ?: attachment.localPath
            is LocationMessage -> "geo:${attachment.latitude},${attachment.longitude}?q=${attachment.latitude},${attachment.longitude}"
            else -> null
        } ?: return
        // A phone without an app for the link must not crash the chat.
        try {
            // `FLAG_ACTIVITY_NEW_TASK` lets `startActivity` work when `context` is not an
            // Activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            showError("No app on this phone can open that.")
        }
    }

    fun dismissNotice() = state.update { it.copy(notice = null) }

    fun isCustomer(): Boolean = container.session.currentUser()?.isShopkeeper == false

    fun onDraftChange(value: String) = onDraftChanged(value)

    fun send() = sendDraft(false)

    /** Sends the draft and makes a cart from it. */
    fun scanDraft() = sendDraft(true)

    fun sendImage(context: Context, uri: Uri) = BillPermissionCallback(this, context, 0).invoke(uri)

    /** Copies the picked or taken photo into the app's cache and sends it as an image message. */
    suspend fun sendDocument(context: Context, uri: Uri) {
        try {
            // The copy runs on the IO dispatcher. A null stream from `openInputStream` throws at
            // `!!` and ends in the notice below.
            val file = withContext(Dispatchers.IO) {
                val target = newPhotoFile(context)
                context.contentResolver.openInputStream(uri)!!.use { input -> target.outputStream().use { input.copyTo(it) } }
                target
            }
            val image = ImageMessage().apply { localPath = "file://" + file.absolutePath }
            chatRepository.sendMediaMessage2(peerId, image, "Sent a photo")
        } catch (e: Exception) {
            showError("Couldn't read that photo.")
        }
    }

    /** A new file in the app's cache for the camera to write a photo to, shared through the app's FileProvider. */
    fun createPhotoUri(context: Context): Uri = FileProvider.getUriForFile(context, context.packageName + ".files", newPhotoFile(context))

    /** A new photo file in the app's cache/photos, the folder the FileProvider shares (res/xml/file_paths). */
    private fun newPhotoFile(context: Context) = File(File(context.cacheDir, "photos").apply { mkdirs() }, "photo-${UUID.randomUUID()}.jpg")

    fun shareLocation(context: Context) = BillPermissionCallback(this, context, 1).invoke(PermissionResult.Granted)

    fun startRecording(context: Context) = BillPermissionCallback(this, context, 2).invoke(PermissionResult.Granted)

    fun cancelRecording() = finishVoiceRecording(send = false)

    fun stopRecording(send: Boolean = true) = finishVoiceRecording(send)

    /** Shares where the phone is with the peer; the server sends it as a location message. */
    suspend fun sendCurrentLocation() {
        // When no location is found, nothing is sent and a notice explains why.
        val location = container.appRepository.getLocation()
        if (location == null) {
            showError("Couldn't find where you are. Try again outside or near a window.")
            return
        }
        // This clears any waiting notice, such as "Getting your location", before sending.
        dismissNotice()
        val message = LocationMessage().apply {
            latitude = location.latitude
            longitude = location.longitude
            poi = "Current location"
        }
        chatRepository.sendLocation(peerId, message)
    }

    suspend fun fetchOrder(orderId: String) {
        // Failures are swallowed. Unlike `trackOrderMessage`, this refreshes even an order id
        // already seen.
        runCatching { container.localCartRepository.refreshOrder(orderId) }
    }

    /** Reloads what the chat shows beside the messages (the peer's open orders). */
    fun refresh() = refreshMessages()

    /** Runs a make-cart call for this shop; the cart card the server posts then arrives in the chat. */
    private suspend fun runShopAction(action: suspend (String) -> Any, shopId: String) {
        try {
            action(shopId)
            refreshMessages()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showError(e.message ?: "Couldn't make a cart from that.")
        } finally {
            // `finally` frees the one-at-a-time guard after success, failure or cancellation
            // alike.
            state.update { it.copy(makingCartFor = null) }
        }
    }

    // The order actions of the cards, one at a time through the order action runner, under the keys the cards show
    // progress for (the action and the order id).

    /** Sends the draft cart to the shop. */
    fun acceptOrder(orderId: String) = messageSender.placeCart(orderId, "confirm-$orderId")

    /** The customer says the UPI payment is made. */
    fun markDelivered(orderId: String) = messageSender.markPaid(orderId, "paid-$orderId")

    /** The shop confirms the payment came. */
    fun markReceived(orderId: String) = messageSender.confirmPayment(orderId, "confirm-$orderId")

    /** The shop moves the order on to [next]. */
    fun replyToOrder(orderId: String, next: String) = messageSender.advance(orderId, next, "advance-$orderId")

    /**
     * Runs under the key "edit-" plus the order id, and `onDone` is passed through to `saveCart`.
     */
    fun editOrder(order: OrderDto, items: List<EditLine>, onDone: () -> Unit) = messageSender.saveCart(order.id, items, "edit-${order.id}", onDone)

    /**
     * Runs under the key "cancel-" plus the order id, with the customer's reason.
     */
    fun cancelOrder(order: OrderDto, reason: String) = messageSender.cancel(order.id, reason, "cancel-${order.id}")

    /** Accepts the bill, paying by [method] ("upi" or "cod"); [onAccepted] gets the accepted order. */
    fun acceptBill(order: OrderDto, method: String, onAccepted: (OrderDto) -> Unit) =
        messageSender.acceptBill(container, order.id, method, "accept-${order.id}", onAccepted)

    /**
     * Runs under the key "rate-" plus the order id, with the star count and comment.
     */
    fun rateOrder(order: OrderDto, stars: Int, comment: String) = messageSender.rate(order.id, stars, comment, "rate-${order.id}")
}
