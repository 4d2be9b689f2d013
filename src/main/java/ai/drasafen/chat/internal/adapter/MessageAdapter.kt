/*
 * Bridges the public chat message API onto the lower-level engine. It edits stored messages;
 * downloads, pauses and cancels media; changes message metadata; and persists reference-message
 * status, turning engine results and errors into public messages and NCError values. Engine calls
 * are asynchronous: each result flows from an engine callback into the caller's handler, sometimes
 * after a second engine call that rewrites or rereads the stored message. Media downloads take one
 * of two paths: the engine's stored-message download keyed by client id, or a direct file download
 * by remote URL under a sanitized storage name, which resolvePreviewDownloadedLocalPath later
 * looks for on disk. Community channels also receive update or metadata-change events after a
 * successful change.
 */
package ai.drasafen.chat.internal.adapter

import ai.drasafen.chat.NCEngine
import ai.drasafen.chat.channel.ChannelType
import ai.drasafen.chat.channel.model.ChannelIdentifier
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.DownloadMediaMessageHandler
import ai.drasafen.chat.handler.ErrorHandler
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.internal.NCCallbackDispatcher
import ai.drasafen.chat.internal.converter.ErrorConverter
import ai.drasafen.chat.internal.converter.MessageConverter
import ai.drasafen.chat.internal.util.ContextHolder
import ai.drasafen.chat.message.CustomMediaMessageContent
import ai.drasafen.chat.message.CustomMessageContent
import ai.drasafen.chat.message.FileMessage
import ai.drasafen.chat.message.GIFMessage
import ai.drasafen.chat.message.HDVoiceMessage
import ai.drasafen.chat.message.MediaMessageContent
import ai.drasafen.chat.message.Message
import ai.drasafen.chat.message.MessageContent
import ai.drasafen.chat.message.ReferenceMessage
import ai.drasafen.chat.message.ShortVideoMessage
import ai.drasafen.chat.message.TextMessage
import ai.drasafen.chat.message.model.MessageReceivedStatusInfo
import ai.drasafen.chat.message.model.ReferenceMessageStatus
import ai.drasafen.chat.params.UpdateMessageParams
import ai.drasafen.imlib.RSIMEngine
import ai.drasafen.imlib.RSIMError
import ai.drasafen.imlib.message.UnknowMessage
import ai.drasafen.imlib.model.MessageBox
import ai.drasafen.imlib.model.message.ModifyMessageParams
import ai.drasafen.imlib.model.message.StreamMessageRequestParams
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * A stateless singleton: every method works only on its arguments and the engine, so calls from
 * different threads share nothing here except what the engine and converters hold.
 */
internal object MessageAdapter {

    /**
     * Engine error code that both download callbacks treat as a cancellation, reported through
     * onCanceled instead of onError.
     */
    private const val REQUEST_CANCELED_CODE = 33200
    /**
     * Limit measured in UTF-8 bytes, not characters: 180 one-byte characters pass, 60 three-byte
     * characters pass, 61 do not.
     */
    private const val MAX_DOWNLOAD_STORAGE_FILE_NAME_BYTES = 180
    /**
     * findRenamedDownloadVariant tries suffixes (1) through (20) and no further, so a twenty-first
     * copy is not found.
     */
    private const val MAX_RENAMED_DOWNLOAD_VARIANTS = 20
    /**
     * An extension kept on a fallback name must be 1 to 16 ASCII letters or digits: "pdf" and
     * "mp4" pass, "tar~" and a 17-character extension do not.
     */
    private val SAFE_DOWNLOAD_STORAGE_EXTENSION = Regex("^[A-Za-z0-9]{1,16}$")

    /**
     * Read again on every call, so each operation uses whatever engine NCEngine holds at that
     * moment.
     */
    private fun getEngine(): RSIMEngine = NCEngine.engine

    /**
     * Edits a sent message by its uid. The modify call runs first; if it succeeds and returns a
     * local message id with a known object name, the local stored content is also rewritten, and
     * the message is then reread by uid before the handler is called. Otherwise the handler gets
     * the modified message directly.
     */
    fun updateMessage(
        params: UpdateMessageParams,
        channelIdentifier: ChannelIdentifier,
        handler: OperationHandler<Message>?,
    ) {

        // Preparation may create resources that cleanup releases, so cleanup is called on both
        // exits below, but only after encode and object-name resolution have finished reading the
        // prepared content.
        val prepared = MessageConverter.prepareOutgoingContent(params.content)
        val messageContent = prepared.content
        // Content the converter could not map has no object name, and the engine could not store
        // it; the request is rejected before any engine call.
        if (messageContent is UnknowMessage && messageContent.objectName.isNullOrEmpty()) {
            prepared.cleanup()
            handler?.onResult(null, NCError(33003, "Unsupported message content type"))
            return
        }
        val engine = NCEngine.engine
        val contentBytes = messageContent.encode()
        val objectName = MessageConverter.resolveObjectName(messageContent)
        // Search text comes from the caller's original content, not the prepared copy, so it is
        // computed from the same value the caller passed.
        val searchableContent = resolveSearchableContent(params.content)
        prepared.cleanup()

        val modifyParams =
            ModifyMessageParams().apply {
                messageUid = params.messageId
                content = contentBytes
                searchContent = searchableContent
            }

        engine.modifyMessage(
            modifyParams
        ) { result, error ->
            if (error != null && !error.isSuccess) {
                // On failure the handler may still receive a converted message, if the engine
                // returned one, alongside the error.
                handler?.onResult(result?.let { MessageConverter.fromRongMessage(it) }, ErrorConverter.fromUpdateMessageError(error))
                return@modifyMessage
            }

            // The second write keeps the locally stored copy in step with the edit; a zero or
            // negative id means there is no local row to rewrite.
            if (result != null && result.messageId > 0L && objectName.isNotEmpty()) {
                engine.setMessageContent(
                    result.messageId,
                    contentBytes,
                    objectName,
                    searchableContent,
                ) { setContentResult ->
                    val setContentError = setContentResult?.takeUnless { it.isSuccess }
                    val updateError = setContentError?.let { ErrorConverter.fromUpdateMessageError(it) }

                    if (updateError != null) {
                        handler?.onResult(MessageConverter.fromRongMessage(result), updateError)
                        return@setMessageContent
                    }

                    // Passes on the handler, the modified message and the channel;
                    // updateMessageResult takes these same values plus the reread message and its
                    // lookup error.
                    engine.getLocalMessageByUid(params.messageId, MultiTypeResultCallback(handler, result, channelIdentifier, 3))
                }
                return@modifyMessage
            }

            // Reached when no local rewrite applies; a null result yields a null message with no
            // error.
            val convertedMessage = result?.let { MessageConverter.fromRongMessage(it) }
            dispatchCommunityMessageUpdatedIfNeeded(channelIdentifier, convertedMessage)
            handler?.onResult(convertedMessage, null)
        }
    }

    @JvmStatic
    fun updateMessageResult(
        handler: OperationHandler<Message>?,
        result: MessageBox,
        channelIdentifier: ChannelIdentifier,
        updatedMessage: MessageBox?,
        getMessageResult: RSIMError?,
    ) {
        // A lookup failure is reported together with the modified message, so the caller still
        // sees the edit even though the local reread failed.
        val getMessageError = getMessageResult?.takeUnless { it.isSuccess }
            ?.let { ErrorConverter.fromUpdateMessageError(it) }
        if (getMessageError != null) {
            handler?.onResult(MessageConverter.fromRongMessage(result), getMessageError)
        } else {
            // Fall back to the modified message when the local copy is missing.
            val convertedMessage = MessageConverter.fromRongMessage(updatedMessage ?: result)
            dispatchCommunityMessageUpdatedIfNeeded(channelIdentifier, convertedMessage)
            handler?.onResult(convertedMessage, null)
        }
    }

    /**
     * Without a positive client id the engine cannot address the download. The handler is then
     * notified on callbackExecutor instead, and the engine is never called.
     */
    fun pauseDownloadMediaMessage(message: Message, handler: ErrorHandler?) {


        val clientId = message.clientId
        if (clientId <= 0) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor, ErrorHandlerSupplier(handler, 2))
            return
        }
        getEngine().pauseDownloadMediaMessage(clientId.toLong(), ErrorCodeDispatcher(handler, 0))
    }

    /**
     * Same guard as pauseDownloadMediaMessage. A valid id goes to the engine's cancel, which, when
     * it stops a running download, leads that download's callback into its cancel branch.
     */
    fun cancelDownloadMediaMessage(message: Message, handler: ErrorHandler?) {
        val clientId = message.clientId
        if (clientId <= 0) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor, ErrorHandlerSupplier(handler, 3))
            return
        }
        getEngine().cancelDownloadMediaMessage(clientId.toLong(), ErrorCodeDispatcher(handler, 1))
    }

    /**
     * Chooses one of four routes in order. (1) Unsaved or unpersisted messages whose content is a
     * previewable type with a URL are fetched directly by URL. (2) Other messages without a client
     * id fail. (3) A reference to a file message is handled through the referenced file's URL. (4)
     * Previewable media whose name is unsafe as a file name is also fetched by URL. Everything
     * else uses the engine's download by client id.
     */
    fun downloadMediaMessage(message: Message, handler: DownloadMediaMessageHandler?) {
        val clientId = message.clientId
        val previewContent = message.content as? MediaMessageContent
        val previewRemoteUrl = previewContent?.remoteUrl?.trim().orEmpty()
        // A message that is not persisted may still carry a positive client id; the direct
        // download is used whenever either condition holds.
        if (
            previewContent != null &&
            (clientId <= 0 || !message.isPersisted) &&
            isDownloadablePreviewMedia(previewContent) &&
            previewRemoteUrl.isNotEmpty()
        ) {
            downloadPreviewMediaMessage(message, previewContent, previewRemoteUrl, handler)
            return
        }

        if (clientId <= 0) {
            NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor, DownloadMediaAction(handler, message, 0))
            return
        }

        val resolvedContent = message.content as? ReferenceMessage
        val referencedContent = resolvedContent?.referMsg as? FileMessage
        val referencedRemoteUrl = referencedContent?.remoteUrl?.trim().orEmpty()
        // For example, a referenced file named "a/b.pdf" with no URL fails here, because the
        // engine download would store it under that unsafe name.
        if (
            referencedContent != null &&
            isUnsafeDownloadStorageFileName(referencedContent.name, clientId) &&
            referencedRemoteUrl.isEmpty()
        ) {
            handler?.onError(message, NCError(33003, "Referenced media remoteUrl is required for safe download"))
            return
        }
        // Whenever the referenced file has a URL, it is downloaded directly, even if its name is
        // safe; its unique id is built from the referenced content's type.
        if (referencedContent != null && referencedRemoteUrl.isNotEmpty()) {
            downloadPreviewMediaMessage(message, referencedContent, referencedRemoteUrl, handler)
            return
        }

        val mediaContent = message.content as? MediaMessageContent
        val remoteUrl = mediaContent?.remoteUrl?.trim().orEmpty()
        // Only previewable types are checked here; other media with odd names still go to the
        // engine download below.
        val unsafePreviewStorageName =
            mediaContent != null &&
                isDownloadablePreviewMedia(mediaContent) &&
                isUnsafeDownloadStorageFileName(mediaContent.name, clientId)
        if (unsafePreviewStorageName && remoteUrl.isEmpty()) {
            handler?.onError(message, NCError(33003, "Media remoteUrl is required for safe download"))
            return
        }
        if (unsafePreviewStorageName) {
            // The override id ties this direct download to the message's client id, e.g.
            // "rc_message[42]", instead of a preview-style id.
            downloadPreviewMediaMessage(
                message,
                requireNotNull(mediaContent),
                remoteUrl,
                handler,
                "rc_message[$clientId]",
            )
            return
        }

        getEngine().downloadMediaMessage(
            clientId.toLong(),
            object : RSIMEngine.DownloadMediaMessageCallback {
                override fun onProgress(total: Long, progress: Int) {
                    handler?.onProgress(message, progress)
                }

                override fun onResult(localPath: String?, error: RSIMError) {
                    // After a successful download, the stored message is reread by id so the
                    // result carries the path the engine recorded; notifyDownloadedMessage takes
                    // the same message, path and handler plus the reread result.
                    if (error == RSIMError.Success) {
                        getEngine().getLocalMessageById(clientId.toLong(), MultiTypeResultCallback(message, localPath, handler, 4))
                        return
                    }

                    if (error.code == REQUEST_CANCELED_CODE) {
                        NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor, DownloadMediaAction(handler, message, 2))
                        return
                    }

                    // Any error other than success or the cancel code is converted and passed
                    // straight to the handler on this callback's thread.
                    handler?.onError(message, ErrorConverter.fromDownloadMediaError(error))
                }
            },
        )
    }

    @JvmStatic
    fun downloadWithoutClientId(handler: DownloadMediaMessageHandler?, message: Message) =
        handler?.onError(message, NCError(33003, "Message clientId is required for media download"))

    @JvmStatic
    fun notifyDownloaded(handler: DownloadMediaMessageHandler?, message: Message) = handler?.onSuccess(message)

    @JvmStatic
    fun notifyDownloadCanceled(handler: DownloadMediaMessageHandler?, message: Message) = handler?.onCanceled(message)

    /**
     * The downloaded message as stored, read back after the download: its content carries the
     * stored local path. If that read fails, the path is set on the caller's message instead.
     */
    @JvmStatic
    fun notifyDownloadedMessage(
        message: Message,
        localPath: String?,
        handler: DownloadMediaMessageHandler?,
        updatedMessage: MessageBox?,
        getMessageError: RSIMError?,
    ) {
        // Either way the result is dispatched on callbackExecutor, whereas the direct-download
        // path calls the handler from the engine callback itself.
        val resultMessage = if (getMessageError == null && updatedMessage != null) {
            MessageConverter.fromRongMessage(updatedMessage)
        } else {
            message.applyDownloadedPath(localPath)
        }
        NCCallbackDispatcher.dispatch(NCEngine.callbackExecutor, DownloadMediaAction(handler, resultMessage, 1))
    }

    /**
     * The four content types that may take the direct URL download; any other media subclass
     * returns false.
     */
    private fun isDownloadablePreviewMedia(mediaContent: MediaMessageContent): Boolean {
        return mediaContent is FileMessage ||
            mediaContent is ShortVideoMessage ||
            mediaContent is HDVoiceMessage ||
            mediaContent is GIFMessage
    }

    /**
     * A null name counts as safe, so no check is forced. A blank name, or one containing a slash
     * or backslash, is unsafe. Otherwise the name is unsafe exactly when sanitizing would change
     * it: with client id 5, "a.txt" stays "a.txt" and is safe, while a name with a tab becomes
     * "media_5.txt" and is unsafe. Surrounding spaces do not make a name unsafe, since both sides
     * are trimmed.
     */
    private fun isUnsafeDownloadStorageFileName(rawName: String?, clientId: Int): Boolean {
        val trimmedName = rawName?.trim() ?: return false
        if (trimmedName.isBlank() || '/' in trimmedName || '\\' in trimmedName) {
            return true
        }
        return resolveDownloadStorageFileName(trimmedName, clientId) != trimmedName
    }

    /**
     * Keeps only the last path segment, then accepts it if it fits the byte limit, has no control
     * characters and is not "." or "..". With client id 7, "dir/report.pdf" becomes "report.pdf",
     * and a blank or null name becomes "media_7".
     */
    private fun resolveDownloadStorageFileName(rawName: String?, clientId: Int): String {
        val fallbackName = "media_$clientId"
        val candidate = rawName?.trim()
            ?.substringAfterLast('/')
            ?.substringAfterLast('\\')
            ?.takeIf { it.isNotBlank() }
            ?: return fallbackName
        if (
            candidate.toByteArray(Charsets.UTF_8).size <= MAX_DOWNLOAD_STORAGE_FILE_NAME_BYTES &&
            candidate.none { it.isISOControl() } &&
            candidate != "." &&
            candidate != ".."
        ) {
            return candidate
        }
        // Keep only a short alphanumeric extension on the fallback name.
        val extension = candidate
            .substringAfterLast('.', missingDelimiterValue = "")
            .takeIf {
                it.isNotEmpty() &&
                    it != candidate &&
                    SAFE_DOWNLOAD_STORAGE_EXTENSION.matches(it)
            }
        return "$fallbackName${extension?.let { ".$it" }.orEmpty()}"
    }

    /**
     * Finds where a directly downloaded file should already be on disk, so it can be shown without
     * downloading again. It builds the storage name the same way downloadPreviewMediaMessage does,
     * and returns null for non-preview types, missing URLs, an uninitialized context or any
     * failure.
     */
    internal fun resolvePreviewDownloadedLocalPath(
        content: MediaMessageContent,
        clientId: Int,
    ): String? {
        if (!isDownloadablePreviewMedia(content)) {
            return null
        }
        val remoteUrl = content.remoteUrl?.trim()
        if (remoteUrl.isNullOrEmpty()) {
            return null
        }
        if (!ContextHolder.isInitialized) {
            return null
        }
        try {
            val context = ContextHolder.context
            // External app storage is preferred; when it is unavailable (null), internal files
            // storage is used.
            val filesDir = context.getExternalFilesDir(null) ?: context.filesDir
            val absolutePath = filesDir?.absolutePath
            if (absolutePath != null) {
                val downloadDir = File(absolutePath, "file/download/other")
                val safeName = resolveDownloadStorageFileName(content.name, clientId)
                // The exact name is checked first, then numbered copies; a directory with that
                // name does not count, because isFile must hold.
                val downloadedFile = File(downloadDir, safeName).takeIf { it.isFile }
                    ?: findRenamedDownloadVariant(downloadDir, safeName)
                if (downloadedFile != null) {
                    return downloadedFile.absolutePath
                }
            }
        } catch (e: Exception) {
            // No local file can be resolved; report none.
        }
        return null
    }

    // Looks for copies stored as "name(n).ext" when the plain name was taken.
    private fun findRenamedDownloadVariant(downloadDir: File, safeName: String): File? {
        // A dot at index 0 is not treated as an extension: ".cfg" gives "cfg"-free stem ".cfg" and
        // tries ".cfg(1)", while "report.pdf" tries "report(1).pdf" up to "report(20).pdf".
        val dotIndex = safeName.lastIndexOf('.')
        val stem = if (dotIndex > 0) safeName.substring(0, dotIndex) else safeName
        val extension = if (dotIndex > 0) safeName.substring(dotIndex) else ""
        for (variant in 1..MAX_RENAMED_DOWNLOAD_VARIANTS) {
            File(downloadDir, "$stem($variant)$extension").takeIf { it.isFile }?.let {
                return it
            }
        }
        return null
    }

    /**
     * Downloads by URL through the engine's file download, not the message download, so nothing is
     * written back to the stored message. On success only the in-memory message gets the local
     * path.
     */
    private fun downloadPreviewMediaMessage(
        message: Message,
        mediaContent: MediaMessageContent,
        remoteUrl: String,
        handler: DownloadMediaMessageHandler?,
        uniqueIdOverride: String? = null,
    ) {
        val uniqueId = uniqueIdOverride ?: resolvePreviewMediaUniqueId(mediaContent, message.clientId, remoteUrl)
        // The same sanitizing as resolvePreviewDownloadedLocalPath, so a later lookup searches for
        // the name this download stored under.
        val storageFileName = resolveDownloadStorageFileName(mediaContent.name, message.clientId)

        getEngine().downloadFileWithUniqueId(
            uniqueId,
            remoteUrl,
            storageFileName,
            object : RSIMEngine.DownloadFileCallback {
                override fun onProgress(uniqueId: String?, progress: Int) {
                    handler?.onProgress(message, progress)
                }

                override fun onResult(localPath: String?, error: RSIMError) {
                    if (error == RSIMError.Success) {
                        handler?.onSuccess(message.applyDownloadedPath(localPath))
                        return
                    }

                    if (error.code == REQUEST_CANCELED_CODE) {
                        handler?.onCanceled(message)
                        return
                    }

                    handler?.onError(message, ErrorConverter.fromDownloadMediaError(error))
                }
            },
        )
    }

    /**
     * Ids are prefixed by content type so different media from one source do not collide. With
     * client id 12, a file gives "preview-file:12"; with no positive id, the URL is used instead,
     * e.g. "preview-video:" followed by the URL.
     */
    private fun resolvePreviewMediaUniqueId(
        mediaContent: MediaMessageContent,
        clientId: Int,
        remoteUrl: String,
    ): String {
        val sourceId = if (clientId > 0) clientId.toString() else remoteUrl
        return when (mediaContent) {
            is FileMessage -> "preview-file:$sourceId"
            is ShortVideoMessage -> "preview-video:$sourceId"
            is HDVoiceMessage -> "preview-voice:$sourceId"
            is GIFMessage -> "preview-gif:$sourceId"
            else -> "preview-media:$sourceId"
        }
    }

    /**
     * Mutates the message's own content in place and returns the same instance. With no media
     * content or an empty path, the message is returned unchanged.
     */
    private fun Message.applyDownloadedPath(localPath: String?): Message {
        val mediaContent = content as? MediaMessageContent ?: return this
        if (localPath.isNullOrEmpty()) {
            return this
        }
        mediaContent.localPath = localPath
        ((mediaContent as? ReferenceMessage)?.referMsg as? MediaMessageContent)?.localPath = localPath
        return this
    }

    /**
     * Recurses into referenced content: a reference whose own text is "ok" and which quotes a text
     * "hi" yields "ok hi". Content types not listed yield an empty string, not null.
     */
    private fun resolveSearchableContent(content: MessageContent): String? {
        return when (content) {
            is TextMessage -> content.text
            is ReferenceMessage -> listOfNotNull(
                content.content,
                content.referMsg?.let { resolveSearchableContent(it) },
            ).joinToString(" ")
            is CustomMessageContent -> content.searchableWords().joinToString(" ")
            is CustomMediaMessageContent -> content.searchableWords().joinToString(" ")
            else -> ""
        }
    }

    /**
     * Community channels use the ultra-group expansion call; all other channels use the regular
     * one. On success the handler receives onError(null).
     */
    fun updateMetadata(
        message: Message,
        metadata: Map<String, String>,
        handler: ErrorHandler?,
    ) {


        val messageId = message.messageId ?: ""
        val channelIdentifier = message.channelIdentifier

        val infoArray = MessageConverter.toRSIMMessageExpansionKvInfoArray(metadata)

        val statusCallback = { error: RSIMError? ->
            val publicError = toPublicError(error)
            if (publicError == null && channelIdentifier.channelType == ChannelType.COMMUNITY) {
                val messageMetadata = message.metadata
                message.metadata = (messageMetadata ?: emptyMap()) + metadata
                ConnectionAdapter.dispatchCommunityChannelMessageMetadataChanged(message)
            }
            handler?.onError(publicError)
        }

        if (channelIdentifier.channelType == ChannelType.COMMUNITY) {
            getEngine().updateUltraGroupMessageExpansion(
                messageId,
                infoArray,
                MessageCodeCallback(statusCallback, 0),
            )
        } else {
            getEngine().updateMessageExpansion(
                messageId,
                infoArray,
                MessageCodeCallback(statusCallback, 1),
            )
        }
    }

    /**
     * Mirrors updateMetadata but deletes keys.
     */
    fun removeMetadata(
        message: Message,
        keys: List<String>,
        handler: ErrorHandler?,
    ) {


        val messageId = message.messageId ?: ""
        val channelIdentifier = message.channelIdentifier

        val statusCallback = { error: RSIMError? ->
            val publicError = toPublicError(error)
            if (publicError == null && channelIdentifier.channelType == ChannelType.COMMUNITY) {
                val messageMetadata = message.metadata
                // Keys absent from the map are ignored: {a=1, b=2} minus [b, c] gives {a=1}; a
                // null map becomes empty.
                message.metadata = (messageMetadata ?: emptyMap()) - keys
                ConnectionAdapter.dispatchCommunityChannelMessageMetadataChanged(message)
            }
            handler?.onError(publicError)
        }

        if (channelIdentifier.channelType == ChannelType.COMMUNITY) {
            getEngine().removeUltraGroupMessageExpansion(
                messageId,
                keys.toTypedArray(),
                MessageStatusCallback(statusCallback, 0),
            )
        } else {
            getEngine().removeMessageExpansion(
                messageId,
                keys.toTypedArray(),
                MessageStatusCallback(statusCallback, 1),
            )
        }
    }

    /**
     * Thin forwarding to the engine by message uid; the handler receives the engine's result
     * through the dispatcher.
     */
    fun requestSpeechToText(messageId: String, handler: ErrorHandler?) {
        getEngine().requestSpeechToTextByUid(messageId, ErrorCodeDispatcher(handler, 2))
    }

    fun requestStreamMessage(messageId: String, handler: ErrorHandler?) {
        val params = StreamMessageRequestParams().apply {
            messageUid = messageId
        }
        getEngine().requestStreamMessage(params, ErrorCodeDispatcher(handler, 3))
    }

    /**
     * Unlike the uid-based calls above, this addresses the message by local client id.
     */
    fun setSpeechToTextVisible(clientId: Int, visible: Boolean, handler: ErrorHandler?) {
        getEngine().setSpeechToTextVisibleById(clientId.toLong(), visible, ErrorCodeDispatcher(handler, 4))
    }

    fun setMessageReceivedStatus(
        clientId: Int,
        receivedStatus: MessageReceivedStatusInfo,
        handler: OperationHandler<Boolean>?,
    ) {


        // setMessageReceivedStatusCallback turns this call's outcome into true, or into a
        // converted error.
        getEngine().setMessageReceivedStatus(
            clientId.toLong(),
            MessageConverter.toRSIMReceivedStatus(receivedStatus),
            ChannelResultCallback<Any>(25, handler),
        )
    }

    @JvmStatic
    fun setMessageReceivedStatusCallback(handler: OperationHandler<Boolean>?, error: RSIMError?) {
        // A null error counts as success, so the handler receives true.
        if (error != null && !error.isSuccess) {
            handler?.onResult(null, ErrorConverter.from(error))
        } else {
            handler?.onResult(true, null)
        }
    }

    /**
     * Rewrites the stored content of each reference message so its reference status is persisted.
     * The handler is called exactly once, after every target has finished, with the first error
     * seen or null.
     */
    fun persistReferenceMessageStatus(
        messages: List<Message>,
        status: ReferenceMessageStatus,
        handler: ErrorHandler?,
    ) {
        // Messages without a local client id or without reference content are skipped. If none
        // remain, the handler gets null at once.
        val targets = messages.filter { it.clientId > 0 && it.content is ReferenceMessage }
        if (targets.isEmpty()) {
            handler?.onError(null)
            return
        }

        // The counter starts at the number of targets. Each target, valid or not, lowers it once,
        // and whichever reaches zero calls the handler. With 3 targets and one invalid, the
        // invalid one counts down synchronously and the two engine callbacks finish the count.
        val pending = AtomicInteger(targets.size)
        val firstError = AtomicReference<NCError?>()

        targets.forEach { message ->
            val referenceContent = message.content as ReferenceMessage
            // The status is only ever raised, never lowered. It is changed on the caller's message
            // before validation, so even targets rejected below keep the raised value in memory.
            if (referenceContent.referMsgStatus.value < status.value) {
                referenceContent.referMsgStatus = status
            }
            val prepared = referenceContent.referMsg?.let {
                MessageConverter.prepareOutgoingContent(it)
            }
            val referMsgContent = prepared?.content
            val referMsgSenderId = referenceContent.referMsgSenderId
            if (referMsgSenderId.isNullOrEmpty() || referMsgContent == null) {
                prepared?.cleanup()
                val error = NCError(33003, "Invalid reference message content")
                // Keep only the first error reported.
                while (!firstError.compareAndSet(null, error) && firstError.get() == null) {
                }
                if (pending.decrementAndGet() == 0) {
                    handler?.onError(firstError.get())
                }
                return@forEach
            }

            // Rebuilds the engine's own reference message from the public content. A missing
            // reference type falls back to the object name resolved from the referenced content.
            val rsimReferenceMsg = ai.drasafen.imlib.message.ReferenceMessage(
                referenceContent.referMsgSenderId,
                referMsgContent,
                referenceContent.referMsgId,
            ).also {
                it.content = referenceContent.content
                it.referObjName = referenceContent.referMsgType ?: MessageConverter.resolveObjectName(referMsgContent)
                it.referMsgStatus = ai.drasafen.imlib.model.message.ReferenceMessageStatus.fromValue(referenceContent.referMsgStatus.value)
            }

            val contentBytes = rsimReferenceMsg.encode()
            // Called only after encode, which still needs the prepared content.
            prepared?.cleanup()
            getEngine().setMessageContent(
                message.clientId.toLong(),
                contentBytes,
                "RC:ReferenceMsg",
                resolveSearchableContent(referenceContent),
                MultiTypeResultCallback<Any>(pending, handler, firstError, 5),
            )
        }
    }

    /**
     * One target of persistReferenceMessageStatus written: the handler is called once the last one
     * is, with the first error seen or null.
     */
    @JvmStatic
    fun persistReferenceStatusCallback(
        pending: AtomicInteger,
        handler: ErrorHandler?,
        firstError: AtomicReference<NCError?>,
        result: RSIMError?,
    ) {
        // A null result counts as success and adds no error.
        val error = result?.takeUnless { it.isSuccess }?.let { ErrorConverter.fromUpdateMessageError(it) }
        if (error != null) {
            // Keep only the first error reported.
            while (!firstError.compareAndSet(null, error) && firstError.get() == null) {
            }
        }
        if (pending.decrementAndGet() == 0) {
            handler?.onError(firstError.get())
        }
    }

    @JvmStatic
    fun forwardError(handler: ErrorHandler?, error: RSIMError?) = handler?.onError(toPublicError(error))

    /** A metadata change's result, handed to the status callback it was made with. */
    @JvmStatic
    fun deliverStatus(statusCallback: (RSIMError?) -> Unit, error: RSIMError?) = statusCallback(error)

    @JvmStatic
    fun pauseDownloadWithoutClientId(handler: ErrorHandler?) =
        handler?.onError(NCError(33003, "Message clientId is required for pause media download"))

    @JvmStatic
    fun cancelDownloadWithoutClientId(handler: ErrorHandler?) =
        handler?.onError(NCError(33003, "Message clientId is required for cancel media download"))

    /**
     * Null and success results both map to null, which handlers read as no error.
     */
    private fun toPublicError(error: RSIMError?): NCError? {
        if (error != null && !error.isSuccess) {
            return ErrorConverter.from(error)
        }
        return null
    }

    private fun dispatchCommunityMessageUpdatedIfNeeded(
        channelIdentifier: ChannelIdentifier,
        message: Message?,
    ) {
        // Other channel types get no event; a null message is passed through unchanged.
        if (channelIdentifier.channelType == ChannelType.COMMUNITY) {
            ConnectionAdapter.dispatchMessagesUpdated(message)
        }
    }
}
