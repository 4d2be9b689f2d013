package ai.drasafen.chat.message

import callbacks.callbackError

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.channel.ChannelType
import ai.drasafen.chat.channel.model.ChannelIdentifier
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.DownloadMediaMessageHandler
import ai.drasafen.chat.handler.ErrorHandler
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.NCCallbackDispatcher
import ai.drasafen.chat.internal.adapter.MessageAdapter
import ai.drasafen.chat.message.model.CombineMsgItem
import ai.drasafen.chat.message.model.MessageDirection
import ai.drasafen.chat.message.model.MessageReceivedStatusInfo
import ai.drasafen.chat.message.model.MessageUpdateInfo
import ai.drasafen.chat.message.model.SentStatus

import android.net.Uri

import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Represents a message.
 */
class Message {

    /**
     * Message identifier.
     */
    var messageId: String? = null
        internal set

    /**
     * Local client ID.
     */
    var clientId: Int = -1
        internal set

    /**
     * Channel identifier (type plus target).
     */
    var channelIdentifier: ChannelIdentifier
        internal set

    /**
     * Sender user ID.
     */
    var senderUserId: String? = null

    /**
     * Message direction.
     */
    var direction: MessageDirection = MessageDirection.SEND

    /**
     * Local receipt status snapshot for the current message.
     */
    var receivedStatusInfo: MessageReceivedStatusInfo = MessageReceivedStatusInfo()

    /**
     * Delivery status for outgoing messages.
     */
    var sentStatus: SentStatus = SentStatus.NONE

    /**
     * Message timestamp.
     */
    var sentTime: Long = 0

    /**
     * Whether the message is counted toward unread.
     */
    var isCounted: Boolean = true
        internal set

    /**
     * Message type identifier.
     */
    var messageType: String = ""
        internal set

    /**
     * Structured message body.
     */
    var content: MessageContent?

    /**
     * Whether the message is stored in the local database.
     */
    var isPersisted: Boolean = true
        internal set

    /**
     * User ids this message is directed at.
     */
    var directedUserIds: List<String>? = null

    /**
     * Whether push notification is disabled for this message.
     */
    var disableNotification: Boolean = false
        internal set

    /**
     * Whether the channel's last message should not be updated by this message.
     */
    var disableUpdateLastMessage: Boolean = false

    /**
     * Message expiry.
     */
    var expiry: Int = 0

    /**
     * Metadata attached to the message.
     */
    var metadata: Map<String, String>? = null

    /**
     * Extended message update info.
     */
    var updateInfo: MessageUpdateInfo? = null

    /**
     * Local flag indicating whether message content has changed.
     */
    var hasChanged: Boolean = false
        internal set

    /**
     * Whether this message was sent as a status message.
     */
    var isStatusMessage: Boolean = false
        internal set

    /**
     * Whether a receipt is needed for this message.
     */
    var needReceipt: Boolean = false

    /**
     * Whether a receipt has been sent for this message.
     */
    var sentReceipt: Boolean = false
        internal set

    /**
     * The placeholder content is an anonymous MessageContent subclass, so content is never null
     * after construction.
     */
    constructor() : this(ChannelIdentifier(ChannelType.DIRECT, ""), object : MessageContent() {})

    constructor(channelIdentifier: ChannelIdentifier, content: MessageContent) {
        this.channelIdentifier = channelIdentifier
        this.content = content
    }

    /**
     * Deletes metadata for this message.
     * Preconditions: this message must have a non-empty [messageId].
     * Side effects: removes the specified metadata keys for the current message.
     * Failure returns [ErrorHandler.onError].
     */
    fun deleteMetadata(keys: List<String>, errorHandler: ErrorHandler?) {
        // The error is delivered on the engine's callback executor, and the adapter is never
        // called when messageId is null or empty.
        if (messageId.isNullOrEmpty()) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor, MessageSupplier(errorHandler, 1))
            return
        }
        MessageAdapter.removeMetadata(this, keys, errorHandler)
    }

    companion object {
        @JvmStatic
        fun setMetadataErrorHandler(handler: ErrorHandler?) =
            handler?.onError(NCError(33003, "Message messageId is required for metadata operations"))

        @JvmStatic
        fun deleteMetadataErrorHandler(handler: ErrorHandler?) =
            handler?.onError(NCError(33003, "Message messageId is required for metadata operations"))

        @JvmStatic
        fun requestSpeechToTextErrorHandler(handler: ErrorHandler?) =
            handler?.onError(NCError(33003, "Message messageId is required for speech to text"))

        @JvmStatic
        fun requestStreamMessageErrorHandler(handler: ErrorHandler?) =
            handler?.onError(NCError(33003, "Message messageId is required for stream message request"))

        /**
         * Masking the current time to 31 bits starts the counter in 0..Int.MAX_VALUE, so its first
         * increments yield positive ids unless it wraps.
         */
        private val previewClientIdSeed = AtomicInteger((System.currentTimeMillis() and 0x7fffffff).toInt())

        /**
         * Creates a [Message] instance.
         */
        @JvmStatic
        fun createLocalMessage(channelIdentifier: ChannelIdentifier, content: MessageContent): Message {
            return Message(channelIdentifier, content)
        }

        /**
         * Create a lightweight [Message] for UI preview without requiring a database channel.
         *
         * The returned message is neither persisted nor counted toward unread.
         *
         * If [item.content] is null, returns null.
         */
        @JvmStatic
        fun createForPreview(item: CombineMsgItem, currentUserId: String?): Message? {
            return createForPreview(item, currentUserId, ChannelType.DIRECT, null)
        }

        @JvmStatic
        fun createForPreview(item: CombineMsgItem, currentUserId: String?, fallbackChannelType: ChannelType, channelId: String?): Message? {
            val content = item.content ?: return null
            val resolvedChannelId = when {
                // The item's own targetId wins over the caller's channelId; with neither, the
                // channel id is an empty string.
                !item.targetId.isNullOrEmpty() -> item.targetId!!
                !channelId.isNullOrEmpty() -> channelId
                else -> ""
            }
            // The no-argument constructor's placeholder channel and content are overwritten below.
            return Message().apply {
                channelIdentifier = ChannelIdentifier(fallbackChannelType, resolvedChannelId)
                this.content = content
                messageType = item.objectName ?: ""
                senderUserId = item.fromUserId
                sentTime = item.timestamp
                // A missing current user makes every item RECEIVE; SEND only when the current user
                // equals the sender.
                direction = if (currentUserId.isNullOrEmpty() || currentUserId != item.fromUserId)
                    MessageDirection.RECEIVE else MessageDirection.SEND
                sentStatus = SentStatus.READ
                hasChanged = item.hasChanged
                isPersisted = false
                isCounted = false
                // clientId must be assigned before the restore call below, which looks up the
                // downloaded path by clientId.
                clientId = stablePreviewClientId(item, fallbackChannelType, resolvedChannelId)
                restorePreviewDownloadedLocalPath()
            }
        }

        // Derives a positive id from the item's identity; falls back to a counter when the hash is zero.
        private fun stablePreviewClientId(item: CombineMsgItem, type: ChannelType, channelId: String?): Int {
            // The same item rendered with the same channel type and id always hashes to the same
            // clientId, so repeated previews of one item share it.
            val identitySeed = buildString {
                append(item.fromUserId.orEmpty())
                append('|')
                append(channelId)
                append('|')
                append(type.name)
                append('|')
                append(item.timestamp)
                append('|')
                append(item.objectName.orEmpty())
                append('|')
                append(previewContentSignature(item.content))
            }
            // Clearing the sign bit keeps the id in 0..Int.MAX_VALUE; a hashCode of -5
            // (0xFFFFFFFB) becomes 2147483643. Only an exact zero falls back to the counter.
            val stableId = identitySeed.hashCode() and 0x7fffffff
            return if (stableId == 0) nextPreviewClientId() else stableId
        }

        private fun nextPreviewClientId(): Int {
            val next = previewClientIdSeed.incrementAndGet()
            // incrementAndGet wraps from Int.MAX_VALUE to Int.MIN_VALUE, so a non-positive result
            // restarts the sequence at 1 and preview ids stay positive.
            if (next > 0) {
                return next
            }
            previewClientIdSeed.set(1)
            return 1
        }

        /**
         * Media types use remoteUrl, then localPath, then name, then a fixed label, so items that
         * differ only in content still get different ids.
         */
        private fun previewContentSignature(content: MessageContent?): String {
            if (content is TextMessage) {
                return content.text
            }
            if (content is ImageMessage) {
                return content.remoteUrl ?: content.localPath ?: content.name ?: "image"
            }
            if (content is GIFMessage) {
                return content.remoteUrl ?: content.localPath ?: content.name ?: "gif"
            }
            if (content is HDVoiceMessage) {
                return content.remoteUrl ?: content.localPath ?: content.name ?: "voice"
            }
            if (content is ShortVideoMessage) {
                return content.remoteUrl ?: content.localPath ?: content.name ?: "video"
            }
            if (content is FileMessage) {
                return content.remoteUrl ?: content.localPath ?: content.name ?: "file"
            }
            if (content is CombineMessage) {
                return "${content.jsonMsgKey.orEmpty()}|${content.remoteUrl.orEmpty()}|${content.msgNum}"
            }
            // Other content types contribute only their class name, and null content contributes
            // an empty string.
            return content?.javaClass?.name ?: ""
        }

        private fun isLocalFileReachable(value: String): Boolean {
            return try {
                when {
                    value.startsWith("file://") -> {
                        val path = Uri.parse(value).path
                        !path.isNullOrEmpty() && File(path).exists()
                    }
                    value.startsWith("/") -> File(value).exists()
                    else -> false
                }
            } catch (_: Exception) {
                false
            }
        }
    }

    /**
     * Starts downloading the media content of this message.
     */
    fun downloadMedia(handler: DownloadMediaMessageHandler?) {
        MessageAdapter.downloadMediaMessage(this, handler)
    }

    /**
     * Cancels the download task for this message.
     */
    fun cancelDownloadingMedia(handler: ErrorHandler?) {
        MessageAdapter.cancelDownloadMediaMessage(this, handler)
    }

    /**
     * Pauses an in-progress media download.
     */
    fun pauseDownloadingMedia(handler: ErrorHandler?) {
        MessageAdapter.pauseDownloadMediaMessage(this, handler)
    }

    /**
     * Requests stream message for this message.
     * Preconditions: this message must have a non-empty [messageId].
     * Failure returns [ErrorHandler.onError].
     */
    fun requestStreamMessage(handler: ErrorHandler?) {
        // Same precondition and error code 33003 as the metadata operations.
        if (messageId.isNullOrEmpty()) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor, MessageSupplier(handler, 3))
            return
        }
        // The check above returned for a null or empty messageId.
        MessageAdapter.requestStreamMessage(messageId!!, handler)
    }

    /**
     * Starts a speech-to-text request for this message.
     * Preconditions: this message must have a non-empty [messageId].
     * Failure returns [ErrorHandler.onError].
     */
    fun requestSpeechToText(handler: ErrorHandler?) {
        if (messageId.isNullOrEmpty()) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor, MessageSupplier(handler, 2))
            return
        }
        MessageAdapter.requestSpeechToText(messageId!!, handler)
    }

    /**
     * Toggles visibility of the speech-to-text result.
     */
    fun setSpeechToTextVisible(visible: Boolean, handler: ErrorHandler?) {
        // Keyed by clientId rather than messageId, and no id check is made before the adapter
        // call.
        MessageAdapter.setSpeechToTextVisible(clientId, visible, handler)
    }

    /**
     * Restores the local path of media content from a completed download.
     *
     * Returns true when the current local path is reachable or a downloaded path was found.
     */
    fun restorePreviewDownloadedLocalPath(): Boolean {
        // Content that is not media, including null content, returns false without any lookup.
        val media = content as? MediaMessageContent ?: return false
        val localPath = media.localPath
        // An existing reachable local path is kept and the adapter is not queried.
        if (!localPath.isNullOrEmpty() && isLocalFileReachable(localPath)) {
            return true
        }
        // When the adapter finds no downloaded path, localPath is left unchanged and false is
        // returned.
        val restoredPath = MessageAdapter.resolvePreviewDownloadedLocalPath(media, clientId) ?: return false
        media.localPath = restoredPath
        return true
    }

    override fun toString(): String {
        // Metadata, receipt flags and timing fields other than sentStatus are left out.
        return "Message(messageId=$messageId, clientId=$clientId, channelIdentifier=$channelIdentifier, sender=$senderUserId, direction=$direction, sentStatus=$sentStatus, type=$messageType, content=$content)"
    }

    /**
     * Sets metadata on the current message.
     * Preconditions: this message must have a non-empty [messageId].
     * Failure returns [ErrorHandler.onError].
     */
    fun setMetadata(metadata: Map<String, String>, handler: ErrorHandler?) {
        if (messageId.isNullOrEmpty()) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor, MessageSupplier(handler, 0))
            return
        }
        MessageAdapter.updateMetadata(this, metadata, handler)
    }

    /**
     * Sets the local receipt status for the current message.
     * Preconditions: this message must have a positive [clientId].
     */
    fun setReceivedStatusInfo(receivedStatusInfo: MessageReceivedStatusInfo, callback: OperationHandler<Boolean>?) {
        val id = clientId
        // The default clientId of -1 fails here; with a null callback the call returns without any
        // report.
        if (id <= 0) {
            callback?.let {
                // Unlike the messageId checks, this error is reported on the calling thread
                // rather than through the callback executor.
                callbackError(
                    33003,
                    "Message clientId is required for setting received status",
                    it,
                    null,
                )
            }
            return
        }
        MessageAdapter.setMessageReceivedStatus(id, receivedStatusInfo, callback)
    }
}
