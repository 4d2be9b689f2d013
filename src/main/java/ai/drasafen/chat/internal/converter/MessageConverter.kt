/*
 * Converts messages and their content both ways between the chat SDK model and the imlib
 * MessageBox/MessageContent model. Each known content type is mapped field by field, and unknown
 * types go through custom JSON or a registry. Outgoing conversion also prepares local media: it
 * copies content URIs into the app cache, downscales and re-encodes images as JPEG, and fills in
 * thumbnails, sizes and video durations from the files when they are missing. Cache files made
 * along the way are recorded in an OutgoingTemporaryFiles set, which the Prepared* wrappers give
 * to callers so that cleanup() can delete them once sending is done. Compression limits live in
 * volatile fields that applyCompressOptions replaces and that the image, thumbnail and location
 * code reads at call time.
 */
package ai.drasafen.chat.internal.converter

import ai.drasafen.chat.channel.BaseChannel
import ai.drasafen.chat.channel.ChannelType
import ai.drasafen.chat.channel.CommunityChannel
import ai.drasafen.chat.channel.CommunitySubChannel
import ai.drasafen.chat.channel.model.ChannelIdentifier
import ai.drasafen.chat.channel.model.CommunitySubChannelIdentifier
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.internal.util.ContextHolder
import ai.drasafen.chat.message.CombineMessage
import ai.drasafen.chat.message.CustomMediaMessageContent
import ai.drasafen.chat.message.CustomMessageContent
import ai.drasafen.chat.message.GIFMessage
import ai.drasafen.chat.message.HDVoiceMessage
import ai.drasafen.chat.message.ImageMessage
import ai.drasafen.chat.message.MediaMessageContent
import ai.drasafen.chat.message.Message
import ai.drasafen.chat.message.MessageContent
import ai.drasafen.chat.message.ShortVideoMessage
import ai.drasafen.chat.message.UnknownMessage
import ai.drasafen.chat.message.model.BlockedMessageInfo
import ai.drasafen.chat.message.model.CombineMsgItem
import ai.drasafen.chat.message.model.MessageDirection
import ai.drasafen.chat.message.model.MessageReceivedStatusInfo
import ai.drasafen.chat.message.model.MessageUpdateInfo
import ai.drasafen.chat.message.model.MessageUpdateStatus
import ai.drasafen.chat.message.model.ReferenceMessageStatus
import ai.drasafen.chat.message.model.SentStatus
import ai.drasafen.chat.message.model.SpeechToTextInfo
import ai.drasafen.chat.message.model.SpeechToTextStatus
import ai.drasafen.chat.message.model.StreamMessageRequestChunkInfo
import ai.drasafen.chat.message.model.StreamReferenceInfo
import ai.drasafen.chat.params.CompressOptions
import ai.drasafen.chat.user.model.UserType
import ai.drasafen.imlib.message.CombineV2Message
import ai.drasafen.imlib.message.FileMessage
import ai.drasafen.imlib.message.GifMessage
import ai.drasafen.imlib.message.HQVoiceMessage
import ai.drasafen.imlib.message.InformationNtfMessage
import ai.drasafen.imlib.message.LocationMessage
import ai.drasafen.imlib.message.RecallNotificationMessage
import ai.drasafen.imlib.message.ReferenceMessage
import ai.drasafen.imlib.message.SightMessage
import ai.drasafen.imlib.message.StreamMessage
import ai.drasafen.imlib.message.TextMessage
import ai.drasafen.imlib.message.UnknowMessage
import ai.drasafen.imlib.model.ConversationType
import ai.drasafen.imlib.model.MentionedInfo
import ai.drasafen.imlib.model.MentionedType
import ai.drasafen.imlib.model.MessageBox
import ai.drasafen.imlib.model.MessageExpansionKvInfo
import ai.drasafen.imlib.model.MessageModifyStatus
import ai.drasafen.imlib.model.MessageTag
import ai.drasafen.imlib.model.ReceivedStatus
import ai.drasafen.imlib.model.UserInfo
import ai.drasafen.imlib.model.message.CombinedMsgInfo
import ai.drasafen.imlib.model.message.MessageBlockInfo
import ai.drasafen.imlib.model.message.StreamMessageChunkInfo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.webkit.MimeTypeMap

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import org.json.JSONObject

/**
 * SDK 消息模型与底层 imlib 消息模型（MessageBox/MessageContent）之间的转换器
 */
internal object MessageConverter {

    private const val TAG = "MessageConverter"
    /**
     * File name prefixes for cache files this object creates. Together with a check on the cache
     * directory, isTemporaryMediaFile uses them to decide which paths an outgoing conversion may
     * claim and later delete.
     */
    private const val COMPRESSED_IMAGE_CACHE_PREFIX = "nc-image-"
    private const val CONTENT_URI_CACHE_PREFIX = "nc-media-"
    /**
     * The kit class is matched by exact class name and built by reflection, so this converter has
     * no compile-time link to it. When the class cannot be loaded, incoming notifications become
     * UnknownMessage.
     */
    private const val KIT_INFORMATION_NOTIFICATION_MESSAGE_CLASS =
        "ai.drasafen.chatui.message.InformationNotificationMessage"

    /**
     * isSyncReadStatusMessage compares this value with the box's objectName or, when that is
     * empty, with the content's MessageTag object name.
     */
    private const val SYNC_READ_STATUS_MESSAGE_TYPE = "RC:SRSMsg"

    /**
     * These defaults apply when applyCompressOptions receives null and before it is first called.
     * Images fit in 1080 by 1080 and use quality 85 once the source exceeds 200 KB. Thumbnails aim
     * for a 240 long edge and a 100 short edge at quality 30.
     */
    private const val LEGACY_IMAGE_MAX_SIZE = 1080
    private const val LEGACY_IMAGE_QUALITY = 85
    private const val LEGACY_IMAGE_MAX_ORIGINAL_SIZE_KB = 200
    private const val LEGACY_SIGHT_THUMB_MAX_SIZE = 240
    private const val LEGACY_SIGHT_THUMB_MIN_SIZE = 100
    private const val LEGACY_SIGHT_THUMB_QUALITY = 30

    /**
     * Each config field is replaced as a whole and never mutated. A reader that copies the
     * reference into a local variable therefore works with one consistent set of values for its
     * whole run.
     */
    @Volatile
    private var sightThumbnailCompressConfig = SightThumbnailCompressConfig(
        LEGACY_SIGHT_THUMB_MAX_SIZE,
        LEGACY_SIGHT_THUMB_MIN_SIZE,
        LEGACY_SIGHT_THUMB_QUALITY
    )

    @Volatile
    private var imageCompressConfig = ImageCompressConfig(
        LEGACY_IMAGE_MAX_SIZE,
        LEGACY_IMAGE_MAX_SIZE,
        LEGACY_IMAGE_QUALITY,
        LEGACY_IMAGE_MAX_ORIGINAL_SIZE_KB,
        LEGACY_SIGHT_THUMB_MAX_SIZE,
        LEGACY_SIGHT_THUMB_MIN_SIZE,
        LEGACY_SIGHT_THUMB_QUALITY
    )

    /**
     * Normalized copy of the last options passed in. Only compressLocationThumbnail reads its
     * location fields, and currentCompressOptions hands out copies of it.
     */
    @Volatile
    private var effectiveCompressOptions: CompressOptions = CompressOptions()

    /**
     * Image limits in pixels plus JPEG qualities on a 0 to 100 scale. maxOriginalSizeKb is the
     * file size above which the configured quality is used instead of 100.
     */
    internal data class ImageCompressConfig(
        val maxWidth: Int,
        val maxHeight: Int,
        val quality: Int,
        val maxOriginalSizeKb: Int,
        val thumbnailMaxSize: Int,
        val thumbnailMinSize: Int,
        val thumbnailQuality: Int
    )

    /**
     * Thumbnail limits for video frames, kept apart from ImageCompressConfig even though
     * applyCompressOptions fills both from the same thumbnail options.
     */
    internal data class SightThumbnailCompressConfig(
        val maxSize: Int,
        val minSize: Int,
        val quality: Int
    )

    /**
     * Collects cache files created or claimed during one conversion so they can be deleted later.
     * The linked set keeps insertion order and ignores a file that is added twice.
     */
    class OutgoingTemporaryFiles {
        val files = linkedSetOf<File>()

        // Returns its argument, so a file can be created and registered in one expression.
        fun own(file: File): File {
            files.add(file)
            return file
        }
    }

    /**
     * Holds converted content together with the cache files made for it. The caller runs cleanup()
     * once those files are no longer read; later calls do nothing because the first one empties
     * the set.
     */
    class PreparedOutgoingContent internal constructor(
        val content: ai.drasafen.imlib.message.MessageContent,
        private val ownedFiles: MutableSet<File>
    ) {
        fun cleanup() {
            deleteOwnedFiles(ownedFiles)
        }
    }

    internal data class PreparedOutgoingImage(
        val localPath: String?,
        val thumbnailBase64: String?,
        val thumbnailWidth: Int?,
        val thumbnailHeight: Int?
    )

    /**
     * Same as PreparedOutgoingContent but for a whole MessageBox, with a second cleanup mode that
     * keeps the file the box will send.
     */
    class PreparedOutgoingMessage internal constructor(
        val messageBox: MessageBox,
        private val ownedFiles: MutableSet<File>
    ) {
        fun cleanup() {
            deleteOwnedFiles(ownedFiles)
        }

        /**
         * Deletes every owned file except the one named by the content's localPath. For example,
         * if a content URI was copied to an nc-media- file and then compressed to an nc-image-
         * file, only the compressed file is left. That file stays owned, so cleanup() still
         * removes it later. Uri.parse on a plain absolute path returns that same path from .path,
         * so the File comparison matches.
         */
        fun cleanupIntermediateFiles() {
            val localFile = (messageBox.content as? ai.drasafen.imlib.message.MediaMessageContent)
                ?.localPath
                ?.path
                ?.let(::File)
            deleteOwnedFiles(ownedFiles, retainedFile = localFile)
        }
    }

    /**
     * Rebuilds both configs from options, or restores the legacy defaults when options is null.
     * Sizes are raised to at least 1 and the original-size limit to at least 0. Qualities from 0
     * to 1 become ints from 0 to 100: imageQuality 0.85 gives 85, and 1.7 is clamped to 100.
     */
    internal fun applyCompressOptions(options: CompressOptions?) {
        sightThumbnailCompressConfig = if (options != null) {
            SightThumbnailCompressConfig(
                options.thumbnailMaxSize.coerceAtLeast(1),
                options.thumbnailMinSize.coerceAtLeast(1),
                (options.thumbnailQuality * 100).toInt().coerceIn(0, 100)
            )
        } else {
            SightThumbnailCompressConfig(
                LEGACY_SIGHT_THUMB_MAX_SIZE,
                LEGACY_SIGHT_THUMB_MIN_SIZE,
                LEGACY_SIGHT_THUMB_QUALITY
            )
        }
        imageCompressConfig = if (options != null) {
            ImageCompressConfig(
                options.imageWidth.coerceAtLeast(1),
                options.imageHeight.coerceAtLeast(1),
                (options.imageQuality * 100f).toInt().coerceIn(0, 100),
                options.maxOriginalImageSize.coerceAtLeast(0),
                options.thumbnailMaxSize.coerceAtLeast(1),
                options.thumbnailMinSize.coerceAtLeast(1),
                (options.thumbnailQuality * 100f).toInt().coerceIn(0, 100)
            )
        } else {
            ImageCompressConfig(
                LEGACY_IMAGE_MAX_SIZE,
                LEGACY_IMAGE_MAX_SIZE,
                LEGACY_IMAGE_QUALITY,
                LEGACY_IMAGE_MAX_ORIGINAL_SIZE_KB,
                LEGACY_SIGHT_THUMB_MAX_SIZE,
                LEGACY_SIGHT_THUMB_MIN_SIZE,
                LEGACY_SIGHT_THUMB_QUALITY
            )
        }
        // Kept separately because location thumbnails and currentCompressOptions read the float
        // form, not the derived int configs.
        effectiveCompressOptions = normalizedCompressOptions(options)
    }

    /**
     * Returns a copy, so a caller never holds the stored instance itself.
     */
    internal fun currentCompressOptions(): CompressOptions = effectiveCompressOptions.copy()

    internal fun imageCompressConfig(): ImageCompressConfig = imageCompressConfig

    internal fun sightThumbnailCompressConfig(): SightThumbnailCompressConfig = sightThumbnailCompressConfig

    /**
     * Clamps each size and quality field the same way as the configs above but keeps qualities as
     * floats from 0 to 1. Null options become the defaults of a fresh CompressOptions.
     */
    private fun normalizedCompressOptions(options: CompressOptions?): CompressOptions {
        val source = options ?: CompressOptions()
        return CompressOptions(
            imageWidth = source.imageWidth.coerceAtLeast(1),
            imageHeight = source.imageHeight.coerceAtLeast(1),
            imageQuality = source.imageQuality.coerceIn(0f, 1f),
            maxOriginalImageSize = source.maxOriginalImageSize.coerceAtLeast(0),
            thumbnailMaxSize = source.thumbnailMaxSize.coerceAtLeast(1),
            thumbnailMinSize = source.thumbnailMinSize.coerceAtLeast(1),
            thumbnailQuality = source.thumbnailQuality.coerceIn(0f, 1f),
            sightCompressWidth = source.sightCompressWidth.coerceAtLeast(1),
            sightCompressHeight = source.sightCompressHeight.coerceAtLeast(1),
            locationImageWidth = source.locationImageWidth.coerceAtLeast(1),
            locationImageHeight = source.locationImageHeight.coerceAtLeast(1),
            locationImageQuality = source.locationImageQuality.coerceIn(0f, 1f)
        )
    }

    /**
     * SDK 模型 Message → 底层 MessageBox
     */
    fun toRongMessage(message: Message): MessageBox =
        toRongMessage(message, files = null)

    /**
     * Converts content while recording the cache files it makes. The caller owns the returned
     * wrapper and calls cleanup() when the upload no longer needs those files.
     */
    internal fun prepareOutgoingContent(content: MessageContent): PreparedOutgoingContent {
        val files = OutgoingTemporaryFiles()
        return PreparedOutgoingContent(
            content = toRongMessageContent(content, files),
            ownedFiles = files.files
        )
    }

    /**
     * Message-level counterpart of prepareOutgoingContent. cleanupIntermediateFiles() drops only
     * the working copies, and cleanup() drops everything.
     */
    internal fun prepareOutgoingMessage(message: Message): PreparedOutgoingMessage {
        val files = OutgoingTemporaryFiles()
        return PreparedOutgoingMessage(
            messageBox = toRongMessage(message, files),
            ownedFiles = files.files
        )
    }

    /**
     * Builds a MessageBox that identifies an existing message for an operation: channel,
     * sub-channel, object name, client id, sender, sent time and UID. Direction, statuses, receipt
     * flags and metadata are not copied.
     */
    fun toRongMessageForOperation(channel: BaseChannel, message: Message): MessageBox {
        val files = OutgoingTemporaryFiles()
        val content: ai.drasafen.imlib.message.MessageContent = message.content
            ?.let { toRongMessageContent(it, files) }
            ?: UnknowMessage(message.messageType, "")
        // Cache files made during conversion are deleted right away. Any local path left in the
        // returned content may therefore name a file that no longer exists.
        deleteOwnedFiles(files.files)

        val subChannelId = getSubChannelId(channel)

        return MessageBox(
            channel.channelId,
            ChannelConverter.toConversationType(channel.channelType),
            content
        ).apply {
            // An empty sub-channel id leaves channelId untouched.
            if (subChannelId.isNotEmpty()) {
                channelId = subChannelId
            }
            // An explicit messageType wins. Otherwise the object name comes from the converted
            // content; for UnknowMessage that is its own objectName field.
            objectName = message.messageType.takeIf { it.isNotEmpty() }
                ?: resolveObjectName(content)
            // Client ids of 0 or below leave messageId as the constructor set it.
            if (message.clientId > 0) {
                messageId = message.clientId.toLong()
            }
            senderId = message.senderUserId
            sentTime = message.sentTime
            uid = message.messageId
        }
    }

    /**
     * A CommunityChannel without a sub-channel, and any other channel type, both give an empty
     * string, which callers check with isNotEmpty.
     */
    private fun getSubChannelId(channel: BaseChannel): String = when (channel) {
        is CommunitySubChannel -> channel.subChannelId
        is CommunityChannel -> channel.subChannelId ?: ""
        else -> ""
    }

    fun toRongMessageContent(content: MessageContent): ai.drasafen.imlib.message.MessageContent =
        toRongMessageContent(content, files = null)

    /**
     * Full outgoing conversion behind toRongMessage and prepareOutgoingMessage. When files is
     * null, cache files are still created, but no set records them.
     */
    private fun toRongMessage(message: Message, files: OutgoingTemporaryFiles?): MessageBox {
        // Missing content is sent as an UnknowMessage that carries the message type and an empty
        // body.
        val content: ai.drasafen.imlib.message.MessageContent = message.content
            ?.let { toRongMessageContent(it, files) }
            ?: UnknowMessage(message.messageType, "")

        val channelId = message.channelIdentifier
        return MessageBox(
            channelId.channelId,
            ChannelConverter.toConversationType(channelId.channelType),
            content
        ).apply {
            // For a sub-channel identifier, the box's channelId becomes the sub-channel id, while
            // the constructor's first argument holds the parent channel id.
            if (channelId is CommunitySubChannelIdentifier) {
                this.channelId = channelId.subChannelId
            }
            this.objectName = message.messageType.takeIf { it.isNotEmpty() }
                ?: resolveObjectName(content)
            if (message.clientId > 0) this.messageId = message.clientId.toLong()
            this.direction = toBaseMessageDirection(message.direction)
            this.senderId = message.senderUserId
            this.sentStatus = toBaseSentStatus(message.sentStatus)
            this.receivedStatus = toRSIMReceivedStatus(message.receivedStatusInfo)
            this.sentTime = message.sentTime
            this.uid = message.messageId
            this.isNeedReceipt = message.needReceipt
            this.hasSentReceipt = message.sentReceipt
            this.isNotificationDisabled = message.disableNotification
            this.isDisableUpdateLastMessage = message.disableUpdateLastMessage
            this.expiry = message.expiry
            // Metadata is written as a JSON object only when the map is non-empty. A null or empty
            // map leaves extContent and isExtSupported untouched.
            message.metadata?.takeIf { it.isNotEmpty() }?.let {
                this.extContent = JSONObject(it).toString()
                this.isExtSupported = true
            }
        }
    }

    /**
     * Maps each SDK content type to its imlib counterpart and recurses for nested content in
     * references, combined lists and stream references. A branch yields null when it cannot build
     * a usable message, for instance a file with neither a resolvable local path nor a remote URL.
     * Null falls through to the kit notification check, then custom content, and finally an empty
     * UnknowMessage.
     */
    private fun toRongMessageContent(
        content: MessageContent,
        files: OutgoingTemporaryFiles?
    ): ai.drasafen.imlib.message.MessageContent {
        val result: ai.drasafen.imlib.message.MessageContent? = when (content) {
            is ai.drasafen.chat.message.TextMessage -> TextMessage(content.text)

            is ImageMessage -> {
                // Resolves or compresses the local file and infers a thumbnail before the imlib
                // object is built, so the thumbnail fields below can use the prepared values.
                val prepared = prepareOutgoingImageContent(content, files)
                ai.drasafen.imlib.message.ImageMessage().also {
                    it.isOriginal = content.original
                    prepared.thumbnailBase64?.let { base64 -> it.base64 = base64 }
                    // Non-positive dimensions are skipped, so the imlib defaults stay in place.
                    prepared.thumbnailWidth?.takeIf { width -> width > 0 }?.let { width ->
                        it.thumbnailWidth = width
                    }
                    prepared.thumbnailHeight?.takeIf { height -> height > 0 }?.let { height ->
                        it.thumbnailHeight = height
                    }
                    fillMediaFields(it, content, files, prepared.localPath)
                    prepared.localPath?.let { path -> it.localPath = Uri.parse(path) }
                }
            }

            is ai.drasafen.chat.message.FileMessage -> {
                // An http or https localPath resolves to null here. It then counts as missing, and
                // only remoteUrl can keep the message.
                val localPath = content.localPath?.let { resolveOutgoingLocalMediaPath(it, files) }
                if (localPath == null && content.remoteUrl.isNullOrBlank()) {
                    null
                } else {
                    FileMessage().also {
                        if (localPath != null) it.localPath = Uri.parse(localPath)
                        content.remoteUrl?.let { url -> it.remoteUrl = Uri.parse(url) }
                        // The name falls back from the given name, to the last segment of the
                        // local path, to the last segment of the remote URL. With no name and
                        // localPath /cache/a.pdf, the name is a.pdf.
                        it.name = content.name?.takeIf { name -> name.isNotBlank() }
                            ?: localPath?.let(::inferLocalFileName)
                            ?: content.remoteUrl?.let(::inferRemoteFileName)
                        it.fileType = content.fileType
                        it.size = content.size
                    }
                }
            }

            is HDVoiceMessage -> {
                // Same checks as the file branch. A blank remoteUrl counts as absent above and is
                // not copied below.
                val localPath = content.localPath?.let { resolveOutgoingLocalMediaPath(it, files) }
                if (localPath == null && content.remoteUrl.isNullOrBlank()) {
                    null
                } else {
                    HQVoiceMessage().also {
                        if (localPath != null) it.localPath = Uri.parse(localPath)
                        content.remoteUrl?.takeIf { url -> url.isNotBlank() }?.let { url ->
                            it.remoteUrl = Uri.parse(url)
                        }
                        it.name = content.name?.takeIf { name -> name.isNotBlank() }
                            ?: localPath?.let(::inferLocalFileName)
                            ?: content.remoteUrl?.let(::inferRemoteFileName)
                        it.duration = content.duration
                        it.numberOfChannels = content.numberOfChannels
                        it.sampleRate = content.sampleRate
                        it.format = content.format
                    }
                }
            }

            is GIFMessage -> {
                // Only emptiness is checked here; resolution happens in toLocalMediaUri. If a
                // non-empty path fails to resolve while a remote URL exists, the message is built
                // with localPath unset.
                val localPath = content.localPath?.takeIf { it.isNotEmpty() }
                if (localPath == null && content.remoteUrl.isNullOrBlank()) {
                    null
                } else {
                    GifMessage().also {
                        localPath?.let { source ->
                            toLocalMediaUri(source, files)?.let { uri -> it.localPath = uri }
                        }
                        it.width = content.width
                        it.height = content.height
                        // A missing or non-positive dataSize is replaced by the size of the
                        // resolved local file, or by 0 when there is no such file.
                        it.size = content.dataSize?.takeIf { size -> size > 0 }
                            ?: localMediaFileSize(it.localPath?.toString())
                        // The already resolved path is passed on, so fillMediaFields does not
                        // resolve the source path a second time.
                        fillMediaFields(it, content, files, it.localPath?.toString())
                    }
                }
            }

            is ShortVideoMessage -> {
                val localPath = content.localPath?.takeIf { it.isNotEmpty() }
                if (localPath == null && content.remoteUrl.isNullOrEmpty()) {
                    null
                } else {
                    // The path is resolved once and reused for the thumbnail, size, duration and
                    // media fields, so a content URI is copied to the cache only once.
                    val preparedLocalPath = localPath?.let { path -> resolveOutgoingLocalMediaPath(path, files) }
                    SightMessage().also {
                        // A thumbnail is taken from a video frame only when none was supplied. If
                        // extraction fails, base64 stays null.
                        it.base64 = content.thumbnailBase64?.takeIf { base64 -> base64.isNotBlank() }
                            ?: inferShortVideoThumbnailBase64(preparedLocalPath)
                        it.size = content.size?.takeIf { size -> size > 0 } ?: localMediaFileSize(preparedLocalPath)
                        // A missing or non-positive duration is read from the local file instead.
                        it.duration = content.duration?.takeIf { duration -> duration > 0 }
                            ?: localVideoDurationSeconds(preparedLocalPath)
                        fillMediaFields(it, content, files, preparedLocalPath)
                    }
                }
            }

            is ai.drasafen.chat.message.LocationMessage -> LocationMessage().also {
                it.latitude = content.latitude
                it.longitude = content.longitude
                it.poi = content.poi
                // The supplied thumbnail is re-encoded to the configured location size and
                // quality. Input that cannot be decoded passes through unchanged.
                it.base64 = compressLocationThumbnail(content.thumbnailBase64)
            }

            is ai.drasafen.chat.message.ReferenceMessage -> {
                // The referenced content is converted first. Without it, or without a sender id,
                // the branch yields null.
                val referMsg = content.referMsg?.let { toRongMessageContent(it, files) }
                val senderId = content.referMsgSenderId
                if (senderId == null || referMsg == null) {
                    null
                } else {
                    ReferenceMessage(senderId, referMsg, content.referMsgId).also {
                        it.content = content.content
                        // referMsgType, when set, is used as the object name instead of the one
                        // derived from the converted referenced content.
                        it.referObjName = content.referMsgType ?: resolveObjectName(referMsg)
                        it.referMsgStatus = ai.drasafen.imlib.model.message.ReferenceMessageStatus.fromValue(
                            content.referMsgStatus.value
                        )
                    }
                }
            }

            is ai.drasafen.chat.message.CombineMessage -> CombineV2Message().also {
                // Channel types with no imlib counterpart map to NotSupportedYet.
                it.convType = content.channelType
                    ?.let { type -> ConversationType.fromValue(type.value) }
                    ?: ConversationType.NotSupportedYet
                it.summaryVec = content.summaryList
                it.nameVec = content.nameList
                it.msgCount = content.msgNum
                // Items with neither an object name nor convertible content are dropped, so
                // msgList can end up shorter than msgNum, which is copied unchanged.
                it.msgList = content.msgList.mapNotNull { item ->
                    val itemContent = item.content?.let { itemContent -> toRongMessageContent(itemContent, files) }
                    val objectName = item.objectName
                    if (objectName.isNullOrEmpty() && itemContent == null) {
                        null
                    } else {
                        CombinedMsgInfo().apply {
                            fromUserId = item.fromUserId
                            targetId = item.targetId
                            timestamp = item.timestamp
                            // An item's own object name takes priority over the one read from its
                            // converted content.
                            this.objectName = item.objectName ?: itemContent?.let(::resolveObjectName)
                            isHasChanged = item.hasChanged
                            this.content = itemContent
                        }
                    }
                }
                it.jsonMsgKey = content.jsonMsgKey
                // Called without a prepared path, so the default argument resolves the combined
                // message's local path inside fillMediaFields.
                fillMediaFields(it, content, files)
            }

            is ai.drasafen.chat.message.StreamMessage -> StreamMessage().also {
                it.content = content.content
                it.type = content.type
                it.isComplete = content.isComplete
                it.completeReason = content.completeReason
                it.stopReason = content.stopReason
                it.isSynced = content.sync
                // The reference keeps only the sender, UID and converted content. Its object name
                // is derived from that content and is null when there is no content.
                it.referMsg = content.referenceInfo?.let { ref ->
                    StreamMessage.ReferenceInfo().apply {
                        senderId = ref.senderUserId
                        messageUId = ref.messageId
                        val refContent = ref.content?.let { refContent -> toRongMessageContent(refContent, files) }
                        objectName = refContent?.let(::resolveObjectName)
                        this.content = refContent
                    }
                }
            }

            else -> null
        }

        // Only results from the type branches above reach this point. The fallbacks below copy the
        // same base fields themselves.
        if (result != null) {
            fillBaseContentBaseFields(result, content)
            return result
        }

        // The kit notification class is recognised by its name, and its text is read by
        // reflection.
        if (content.isKitInformationNotificationMessage()) {
            return InformationNtfMessage().also {
                it.message = content.getKitInformationNotificationText()
                fillBaseContentBaseFields(it, content)
            }
        }

        // Custom content is sent as an UnknowMessage. Its object name is the custom type, and its
        // body is JSON of the encoded fields plus the base and media fields.
        if (content is CustomMessageContent) {
            return UnknowMessage(content.messageType(), buildCustomJson(content.encodeFields(), content)).also {
                fillBaseContentBaseFields(it, content)
            }
        }
        if (content is CustomMediaMessageContent) {
            return UnknowMessage(content.messageType(), buildCustomJson(content.encodeFields(), content)).also {
                fillBaseContentBaseFields(it, content)
            }
        }

        // Anything else becomes an UnknowMessage with an empty object name and body, and without
        // base fields.
        return UnknowMessage("", "")
    }

    /**
     * 底层 MessageBox → SDK 模型 Message
     */
    fun fromRongMessage(baseMessage: MessageBox): Message {
        // Envelope fields are filled first and the content is converted separately. Null content
        // becomes an UnknowMessage that carries the box's object name, so the registry or
        // UnknownMessage path below still applies to it.
        val message = Message()
        fillMessageFields(message, baseMessage)
        val content = fromRongMessageContent(baseMessage.content ?: UnknowMessage(baseMessage.objectName ?: "", ""))
        message.content = content
        fillContentBaseFields(content, baseMessage.content)
        return message
    }

    /**
     * 底层消息内容 → SDK 模型 MessageContent
     */
    fun fromRongMessageContent(content: ai.drasafen.imlib.message.MessageContent): MessageContent {
        // Reverses toRongMessageContent for known types. Other types go to CustomMessageRegistry
        // with their object name and encode() output, and fall back to UnknownMessage when the
        // registry returns null.
        val result = when (content) {
            is TextMessage ->
                ai.drasafen.chat.message.TextMessage(content.content ?: "")

            is ai.drasafen.imlib.message.ImageMessage -> ImageMessage().also { m ->
                m.thumbnailBase64 = content.base64
                m.localPath = exposeLocalMediaPath(content.localPath?.toString())
                m.remoteUrl = content.remoteUrl?.toString()
                m.name = content.name
                m.original = content.isOriginal
                // Missing thumbnail dimensions are reported as 0.
                m.thumWidth = content.thumbnailWidth ?: 0
                m.thumHeight = content.thumbnailHeight ?: 0
            }

            is FileMessage -> ai.drasafen.chat.message.FileMessage().also { m ->
                m.name = content.name
                m.size = content.size
                m.fileType = content.fileType
                m.localPath = exposeLocalMediaPath(content.localPath?.toString())
                m.remoteUrl = content.remoteUrl?.toString()
            }

            is HQVoiceMessage -> HDVoiceMessage().also { m ->
                m.duration = content.duration
                m.numberOfChannels = content.numberOfChannels
                m.sampleRate = content.sampleRate
                m.format = content.format
                m.localPath = exposeLocalMediaPath(content.localPath?.toString())
                m.remoteUrl = content.remoteUrl?.toString()
                m.name = content.name
            }

            is GifMessage -> GIFMessage().also { m ->
                m.width = content.width
                m.height = content.height
                m.dataSize = content.size
                m.localPath = exposeLocalMediaPath(content.localPath?.toString())
                m.remoteUrl = content.remoteUrl?.toString()
                m.name = content.name
            }

            is SightMessage -> ShortVideoMessage().also { m ->
                m.duration = content.duration
                m.size = content.size
                m.thumbnailBase64 = content.base64
                m.localPath = exposeLocalMediaPath(content.localPath?.toString())
                m.remoteUrl = content.remoteUrl?.toString()
                m.name = content.name
            }

            is LocationMessage -> ai.drasafen.chat.message.LocationMessage().also { m ->
                m.latitude = content.latitude
                m.longitude = content.longitude
                m.poi = content.poi
                m.thumbnailBase64 = content.base64
            }

            is ReferenceMessage -> ai.drasafen.chat.message.ReferenceMessage().also { m ->
                m.content = content.content
                m.referMsgSenderId = content.referMsgUserId
                m.referMsgType = content.referObjName
                m.referMsgId = content.referMsgUid
                m.referMsgStatus = ReferenceMessageStatus.fromValue(content.referMsgStatus.value)
                m.localPath = null
                m.remoteUrl = null
                m.name = null
                // Nested content is converted recursively, and base fields from the nested imlib
                // object are copied onto it.
                m.referMsg = content.referMsg
                    ?.let { fromRongMessageContent(it).also { refContent -> fillContentBaseFields(refContent, it) } }
            }

            is CombineV2Message -> CombineMessage().also { m ->
                m.channelType = ChannelType.fromValue(content.convType.value)
                // Null name and summary lists become empty lists, and so does a null message list
                // below.
                m.nameList = content.nameVec ?: emptyList()
                m.summaryList = content.summaryVec ?: emptyList()
                m.msgNum = content.msgCount
                m.msgList = content.msgList?.map { item ->
                    CombineMsgItem().also { listItem ->
                        listItem.fromUserId = item.fromUserId
                        listItem.targetId = item.targetId
                        listItem.timestamp = item.timestamp
                        listItem.objectName = item.objectName
                        listItem.hasChanged = item.isHasChanged
                        listItem.content = item.content?.let { itemContent ->
                            fromRongMessageContent(itemContent).also { converted ->
                                fillContentBaseFields(converted, itemContent)
                            }
                        }
                    }
                } ?: emptyList()
                m.jsonMsgKey = content.jsonMsgKey
                m.localPath = exposeLocalMediaPath(content.localPath?.toString())
                m.remoteUrl = content.remoteUrl?.toString()
                m.name = content.name
            }

            is StreamMessage -> ai.drasafen.chat.message.StreamMessage().also { m ->
                m.content = content.content ?: ""
                m.type = content.type ?: ""
                m.isComplete = content.isComplete
                m.completeReason = content.completeReason
                m.stopReason = content.stopReason
                m.sync = content.isSynced
                // Missing sender and message ids become empty strings; a missing reference stays
                // null.
                m.referenceInfo = content.referMsg?.let { ref ->
                    StreamReferenceInfo().apply {
                        senderUserId = ref.senderId ?: ""
                        messageId = ref.messageUId ?: ""
                        this.content = ref.content?.let { refContent ->
                            fromRongMessageContent(refContent).also { converted ->
                                fillContentBaseFields(converted, refContent)
                            }
                        }
                    }
                }
            }

            is RecallNotificationMessage ->
                ai.drasafen.chat.message.RecallNotificationMessage(content.operatorId, content.isAdmin)

            is InformationNtfMessage ->
                createKitInformationNotificationMessage(content.message ?: "")

            else -> CustomMessageRegistry.decodeContentFromRawJson(resolveObjectName(content), content.encode())
                ?: UnknownMessage()
        }
        // Applied to every result, including registry-decoded and unknown content.
        fillContentBaseFields(result, content)
        return result
    }

    /**
     * Compares the runtime class name exactly, so subclasses of the kit class do not match.
     */
    private fun MessageContent.isKitInformationNotificationMessage(): Boolean =
        javaClass.name == KIT_INFORMATION_NOTIFICATION_MESSAGE_CLASS

    /**
     * Any reflection failure, including a missing getMessage method, gives an empty string. A null
     * or non-string result does the same.
     */
    private fun MessageContent.getKitInformationNotificationText(): String {
        val text = try {
            javaClass.getMethod("getMessage").invoke(this) as? String
        } catch (_: Exception) {
            return ""
        }
        return text ?: ""
    }

    /**
     * Loads the kit class by name and calls its String constructor even when that constructor is
     * not public. Any failure, including a missing class or one that is not a MessageContent,
     * yields UnknownMessage.
     */
    private fun createKitInformationNotificationMessage(message: String): MessageContent {
        return try {
            val constructor = Class.forName(KIT_INFORMATION_NOTIFICATION_MESSAGE_CLASS)
                .asSubclass(MessageContent::class.java)
                .getDeclaredConstructor(String::class.java)
            constructor.isAccessible = true
            constructor.newInstance(message)
        } catch (_: Exception) {
            UnknownMessage()
        }
    }

    /**
     * Returns false for null; otherwise compares the resolved object name with
     * SYNC_READ_STATUS_MESSAGE_TYPE.
     */
    internal fun isSyncReadStatusMessage(rongMessage: MessageBox?): Boolean {
        if (rongMessage == null) {
            return false
        }

        return resolveMessageObjectName(rongMessage) == SYNC_READ_STATUS_MESSAGE_TYPE
    }

    /**
     * Uses the box's non-empty objectName first, then the content's. Returns null when both are
     * empty or missing.
     */
    private fun resolveMessageObjectName(rongMessage: MessageBox): String? {
        return rongMessage.objectName?.takeIf { it.isNotEmpty() }
            ?: rongMessage.content?.let(::resolveObjectName)?.takeIf { it.isNotEmpty() }
    }

    /**
     * Copies envelope fields from the box into the SDK message. Unmapped conversation types become
     * DIRECT, and a COMMUNITY box with a non-empty channelId gets a sub-channel identifier.
     */
    private fun fillMessageFields(message: Message, rongMessage: MessageBox) {
        val channelType = ChannelConverter.toChannelType(rongMessage.convType) ?: ChannelType.DIRECT
        val channelId = rongMessage.targetId ?: ""
        message.channelIdentifier =
            if (channelType == ChannelType.COMMUNITY && !rongMessage.channelId.isNullOrEmpty()) {
                CommunitySubChannelIdentifier(channelId, rongMessage.channelId!!)
            } else {
                ChannelIdentifier(channelType, channelId)
            }
        message.clientId = rongMessage.messageId.toInt()
        message.direction = fromBaseMessageDirection(rongMessage.direction)
        message.senderUserId = rongMessage.senderId
        message.receivedStatusInfo = fromRSIMReceivedStatus(rongMessage.receivedStatus)
        message.sentStatus = fromBaseSentStatus(rongMessage.sentStatus)
        message.sentTime = rongMessage.sentTime
        message.messageId = rongMessage.uid ?: ""
        message.messageType = resolveMessageObjectName(rongMessage) ?: ""
        message.metadata = metadataFromExtContent(rongMessage.extContent)
        message.updateInfo = fromUpdateInfo(rongMessage)
        // hasChanged is true only when modify info exists with a positive timestamp.
        message.hasChanged = message.updateInfo?.let { it.timestamp > 0L } == true
        message.needReceipt = rongMessage.isNeedReceipt
        message.sentReceipt = rongMessage.hasSentReceipt
        message.disableNotification = rongMessage.isNotificationDisabled
        message.disableUpdateLastMessage = rongMessage.isDisableUpdateLastMessage
        message.expiry = rongMessage.expiry
        // The flag is read as bits. The 1 bit sets isPersisted, the 1 and 2 bits together set
        // isCounted, and only the exact value 16 sets isStatusMessage. With the default 3 a
        // message is persisted and counted; with 1 it is persisted but not counted.
        val flag = resolveMessageFlag(rongMessage)
        message.isPersisted = flag and 1 == 1
        message.isCounted = flag and 3 == 3
        message.isStatusMessage = flag == 16
    }

    /**
     * Copies base fields from imlib content to SDK content, and does nothing when the imlib
     * content is null.
     */
    private fun fillContentBaseFields(
        content: MessageContent,
        rongContent: ai.drasafen.imlib.message.MessageContent?
    ) {
        if (rongContent == null) return
        content.extra = rongContent.extra
        content.isDestruct = rongContent.isDestruct
        content.destructTime = rongContent.destructTime
        content.mentionedInfo = fromMentionedInfo(rongContent.mentionedInfo)
        content.senderUserInfo = fromBaseUserInfo(rongContent.userInfo)
    }

    /**
     * A flag registered for a custom object name wins over the MessageTag annotation on the
     * content class. With neither, the default 3 is used.
     */
    private fun resolveMessageFlag(rongMessage: MessageBox): Int {
        val objectName = resolveMessageObjectName(rongMessage)
        CustomMessageRegistry.findByObjectName(objectName)?.let {
            return it.persistentFlag
        }
        rongMessage.content
            ?.javaClass
            ?.getAnnotation(MessageTag::class.java)
            ?.let { return it.flag }
        // 默认：存储并计数
        return 3
    }

    /**
     * UnknowMessage carries its own object name. Other content reads it from the MessageTag
     * annotation, and an unannotated class gives an empty string.
     */
    internal fun resolveObjectName(content: ai.drasafen.imlib.message.MessageContent): String {
        if (content is UnknowMessage) return content.objectName ?: ""
        return content.javaClass.getAnnotation(MessageTag::class.java)?.objectName ?: ""
    }

    /**
     * Returns null when the box has no modify info. Edited content is decoded into a new instance
     * of the original content's class, made with its no-argument constructor, and then converted.
     * Any failure leaves editedContent null, while the timestamp and status are still reported.
     */
    private fun fromUpdateInfo(rongMessage: MessageBox): MessageUpdateInfo? {
        val modifyInfo = rongMessage.modifyInfo ?: return null
        val editedContent = modifyInfo.editContent
            ?.takeIf { it.isNotEmpty() }
            ?.let { editContent ->
                runCatching {
                    val decoder = rongMessage.content
                        ?.javaClass
                        ?.getDeclaredConstructor()
                        ?.newInstance()
                        ?: return@runCatching null
                    decoder.decode(editContent)
                    fromRongMessageContent(decoder)
                }.getOrNull()
            }

        // Any status other than Updating or Failed, including null, counts as SUCCESS.
        val status = when (modifyInfo.status) {
            MessageModifyStatus.Updating -> MessageUpdateStatus.UPDATING
            MessageModifyStatus.Failed -> MessageUpdateStatus.FAILED
            else -> MessageUpdateStatus.SUCCESS
        }
        return MessageUpdateInfo(modifyInfo.timestamp, editedContent, status)
    }

    /**
     * Parses extContent as a JSON object and keeps only string values, so {"a":"1","b":2} gives
     * {a=1}. Blank input, invalid JSON or an object with no string values gives null.
     */
    private fun metadataFromExtContent(extContent: String?): Map<String, String>? {
        if (extContent.isNullOrBlank()) return null
        return runCatching {
            val json = JSONObject(extContent)
            buildMap {
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    json.opt(key)?.let { value ->
                        if (value is String) put(key, value)
                    }
                }
            }.takeIf { it.isNotEmpty() }
        }.getOrNull()
    }

    /**
     * Builds the JSON body for custom content. Encoded fields come first, then extra, then
     * burn-after-read fields (only when destruct is on or a duration is set), then mentions,
     * sender and, for media content, localPath, remoteUrl and name. putOpt skips a null extra, and
     * the later puts overwrite any encoded field with the same key.
     */
    private fun buildCustomJson(map: Map<String, Any?>, content: MessageContent): String =
        JSONObject(map).apply {
            putOpt("extra", content.extra)
            if (content.isDestruct || content.destructTime > 0) {
                put("isBurnAfterRead", content.isDestruct)
                put("burnDuration", content.destructTime)
            }
            toMentionedInfo(content.mentionedInfo)?.let {
                put("mentionedInfo", JSONObject().apply {
                    put("type", it.type?.value)
                    put("userIdList", it.userIdList)
                    put("mentionedContent", it.mentionedContent)
                })
            }
            toBaseUserInfo(content.senderUserInfo)?.let { put("user", buildUserJson(it)) }
            if (content is MediaMessageContent) {
                content.localPath?.let { put("localPath", it) }
                content.remoteUrl?.let { put("remoteUrl", it) }
                content.name?.let { put("name", it) }
            }
        }.toString() ?: ""

    /**
     * id and name are always put, but org.json removes a key whose value is null, so they can
     * still be absent. Other fields are added only when non-null.
     */
    private fun buildUserJson(userInfo: UserInfo): JSONObject = JSONObject().apply {
        put("id", userInfo.id)
        put("name", userInfo.name)
        userInfo.portrait?.let { put("portrait", it) }
        userInfo.portraitUri?.let { put("portraitUri", it) }
        userInfo.icon?.let { put("icon", it) }
        userInfo.alias?.let { put("alias", it) }
        userInfo.extra?.let { put("extra", it) }
        userInfo.time?.let { put("time", it) }
        userInfo.userType?.let { put("userType", it) }
    }

    /**
     * Takes a snapshot and clears the set before deleting anything, so a second cleanup call never
     * retries files that are already gone. A retained file that was owned goes back into the set,
     * so it stays owned and a later cleanup() still deletes it.
     */
    private fun deleteOwnedFiles(files: MutableSet<File>, retainedFile: File? = null) {
        val ownedFiles = files.toList()
        files.clear()
        retainedFile?.takeIf { it in ownedFiles }?.let(files::add)
        // Missing files are skipped, and a failed delete is only logged, so file errors never
        // throw out of cleanup.
        ownedFiles.forEach { file ->
            if (file != retainedFile && file.exists() && !file.delete()) {
                Log.w(TAG, "Failed to delete outgoing temporary file: ${file.absolutePath}")
            }
        }
    }

    /**
     * Copies base fields from SDK content onto imlib content for every outgoing result.
     */
    private fun fillBaseContentBaseFields(
        content: ai.drasafen.imlib.message.MessageContent,
        rsimContent: MessageContent
    ) {
        content.extra = rsimContent.extra
        content.isDestruct = rsimContent.isDestruct
        content.destructTime = rsimContent.destructTime
        content.mentionedInfo = toMentionedInfo(rsimContent.mentionedInfo)
        content.userInfo = toBaseUserInfo(rsimContent.senderUserInfo)
    }

    /**
     * Sets localPath only when a prepared path exists and remoteUrl only when it is non-null,
     * leaving imlib defaults otherwise; the name is copied even when null. The default argument
     * resolves the SDK path when the caller has not prepared one.
     */
    private fun fillMediaFields(
        content: ai.drasafen.imlib.message.MediaMessageContent,
        rsimContent: MediaMessageContent,
        files: OutgoingTemporaryFiles?,
        preparedLocalPath: String? =
            rsimContent.localPath?.let { resolveOutgoingLocalMediaPath(it, files) }
    ) {
        preparedLocalPath?.let { content.localPath = Uri.parse(it) }
        rsimContent.remoteUrl?.let { content.remoteUrl = Uri.parse(it) }
        content.name = rsimContent.name
    }

    /**
     * Resolves the local path and compresses it unless the original is requested. A thumbnail is
     * inferred unless the caller supplied base64 and both dimensions as positive values.
     */
    private fun prepareOutgoingImageContent(
        content: ImageMessage,
        files: OutgoingTemporaryFiles?
    ): PreparedOutgoingImage {
        val resolvedLocalPath = content.localPath
            ?.takeIf { it.isNotBlank() }
            ?.let { resolveOutgoingLocalMediaPath(it, files) }
        val preparedLocalPath = if (content.original || resolvedLocalPath == null) {
            resolvedLocalPath
        } else {
            // A failed compression keeps the resolved path, so the uncompressed file is sent
            // instead.
            compressOutgoingImageIfNeeded(resolvedLocalPath, files) ?: resolvedLocalPath
        }
        val hasProvidedThumbnail = !content.thumbnailBase64.isNullOrBlank() &&
            content.thumWidth > 0 &&
            content.thumHeight > 0
        // Partial thumbnail input, such as base64 with no width, still triggers inference. The
        // result mixes the two: base64 from the caller, and each missing dimension from inference.
        val inferredThumbnail = if (hasProvidedThumbnail) {
            null
        } else {
            // The thumbnail is built from the file that will be sent, whether compressed or not.
            inferImageThumbnail(preparedLocalPath ?: resolvedLocalPath)
        }

        return PreparedOutgoingImage(
            localPath = preparedLocalPath,
            thumbnailBase64 = if (!content.thumbnailBase64.isNullOrBlank()) {
                content.thumbnailBase64
            } else {
                inferredThumbnail?.first
            },
            thumbnailWidth = content.thumWidth.takeIf { it > 0 } ?: inferredThumbnail?.second,
            thumbnailHeight = content.thumHeight.takeIf { it > 0 } ?: inferredThumbnail?.third
        )
    }

    /**
     * userType is sent as its numeric value, and portraitUri fills both portrait fields of the
     * imlib user.
     */
    private fun toBaseUserInfo(userInfo: ai.drasafen.chat.user.model.UserInfo?): UserInfo? {
        if (userInfo == null) {
            return null
        }

        return UserInfo().also {
            it.id = userInfo.userId
            it.userType = userInfo.userType.value
            it.name = userInfo.name
            it.portraitUri = userInfo.portraitUri
            it.portrait = userInfo.portraitUri
            it.alias = userInfo.alias
            it.extra = userInfo.extra
        }
    }

    /**
     * Blank input gives null. An absolute path is wrapped with Uri.fromFile, which may
     * percent-escape characters such as spaces; anything else, including existing URIs, passes
     * through.
     */
    private fun exposeLocalMediaPath(localPath: String?): String? {
        val normalized = localPath?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        return if (normalized.startsWith("/")) Uri.fromFile(File(normalized)).toString() else normalized
    }

    /**
     * Returns the input unchanged when it is blank, not valid base64 or not a decodable image.
     * Otherwise the image is only ever shrunk to fit the location size. With a 480 by 480 limit, a
     * 960 by 640 bitmap gets scale min(0.5, 0.75, 1) = 0.5 and becomes 480 by 320, then is
     * re-encoded as JPEG at the location quality.
     */
    private fun compressLocationThumbnail(base64: String?): String? {
        val source = base64?.takeIf { it.isNotBlank() } ?: return base64
        val bytes = try {
            Base64.decode(source, Base64.DEFAULT)
        } catch (_: IllegalArgumentException) {
            return source
        }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return source
        val options = effectiveCompressOptions
        return try {
            val scale = min(
                options.locationImageWidth.toFloat() / bitmap.width,
                min(options.locationImageHeight.toFloat() / bitmap.height, 1f)
            )
            val scaled = scaleBitmap(bitmap, scale)
            val encoded = bitmapToBase64(
                scaled,
                quality = (options.locationImageQuality * 100).toInt().coerceIn(0, 100)
            )
            // The scaled bitmap is recycled here and the decoded one in finally. The identity
            // check skips the scaled bitmap when scaleBitmap returned its input.
            if (scaled !== bitmap && !scaled.isRecycled) scaled.recycle()
            encoded
        } finally {
            if (!bitmap.isRecycled) bitmap.recycle()
        }
    }

    /**
     * Returns the same instance for a scale of exactly 1 or a non-positive scale, and callers
     * depend on that in their identity checks before recycling. Each edge is rounded and kept at
     * least 1 pixel.
     */
    private fun scaleBitmap(bitmap: Bitmap, scale: Float): Bitmap {
        if (scale <= 0f || scale == 1f) return bitmap
        return Bitmap.createScaledBitmap(
            bitmap,
            max(1, (bitmap.width * scale).roundToInt()),
            max(1, (bitmap.height * scale).roundToInt()),
            true
        )
    }

    /**
     * Encodes as JPEG at the given quality and returns base64 without line breaks.
     */
    private fun bitmapToBase64(bitmap: Bitmap, quality: Int): String =
        ByteArrayOutputStream().use { stream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
        }

    /**
     * Downscales a local image to fit the configured width and height, writes it as JPEG to a new
     * cache file and returns that path. A path it cannot read or decode, or a failed write, gives
     * back sourcePath unchanged.
     */
    private fun compressOutgoingImageIfNeeded(
        sourcePath: String,
        files: OutgoingTemporaryFiles? = null
    ): String? {
        // Non-local sources, such as relative paths or content URIs that cannot be copied, are
        // returned as given.
        val localPath = localMediaFilePath(sourcePath) ?: return sourcePath
        val file = File(localPath)
        if (!file.isFile) return sourcePath
        val config = imageCompressConfig

        // The first pass reads only the dimensions, so a sample factor can be chosen before any
        // pixels are loaded.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(localPath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return sourcePath

        // Sampling uses the larger limit on both axes and leaves the exact fit to the scaling step
        // below.
        val maxRequestedSize = max(config.maxWidth, config.maxHeight)
        val decodeOptions = BitmapFactory.Options().apply {
            inSampleSize = calculateInSampleSize(
                bounds.outWidth,
                bounds.outHeight,
                maxRequestedSize,
                maxRequestedSize
            )
        }
        val decoded = BitmapFactory.decodeFile(localPath, decodeOptions) ?: return sourcePath

        // The scale is capped at 1, so images are never enlarged. A 2000 by 1500 decode with 1080
        // limits gives min(0.54, 0.72, 1) = 0.54 and a 1080 by 810 result.
        val scale = minOf(
            config.maxWidth.toFloat() / decoded.width.toFloat(),
            config.maxHeight.toFloat() / decoded.height.toFloat(),
            1f
        )
        val bitmap = scaleBitmap(decoded, scale)

        // Write failures are caught by the outer catch, which returns sourcePath. The finally
        // block recycles both bitmaps in every case, checking identity because scaleBitmap may
        // return the decoded bitmap itself.
        return try {
            // With the 200 KB default, a 150 KB file is still resized but written at quality 100,
            // while a 500 KB file uses the configured quality.
            val quality = if (file.length() / 1024L > config.maxOriginalSizeKb) {
                config.quality
            } else {
                100
            }
            // The nc-image- prefix and the cache directory let isTemporaryMediaFile recognise this
            // file later.
            val output = File.createTempFile(COMPRESSED_IMAGE_CACHE_PREFIX, ".jpg", ContextHolder.context.cacheDir)
            try {
                output.outputStream().use { stream ->
                    check(bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                        "Failed to compress outgoing image"
                    }
                }
                // Ownership is recorded only after a successful write. A failed write deletes the
                // partial file before rethrowing to the outer catch.
                files?.own(output)
                output.absolutePath
            } catch (throwable: Throwable) {
                output.delete()
                throw throwable
            }
        } catch (_: Throwable) {
            sourcePath
        } finally {
            if (bitmap !== decoded && !bitmap.isRecycled) bitmap.recycle()
            if (!decoded.isRecycled) decoded.recycle()
        }
    }

    /**
     * Returns base64, width and height of a thumbnail built from a local image. Returns null when
     * the path is not local or the file does not decode. Sampling targets thumbnailMaxSize, and
     * buildThumbnail then applies the exact long-edge and short-edge limits.
     */
    private fun inferImageThumbnail(sourcePath: String?): Triple<String, Int, Int>? {
        val localPath = localMediaFilePath(sourcePath) ?: return null
        val config = imageCompressConfig
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(localPath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null

        val decodeOptions = BitmapFactory.Options().apply {
            inSampleSize = calculateInSampleSize(
                bounds.outWidth,
                bounds.outHeight,
                config.thumbnailMaxSize,
                config.thumbnailMaxSize
            )
        }
        val decoded = BitmapFactory.decodeFile(localPath, decodeOptions) ?: return null
        return buildThumbnail(decoded, config.thumbnailMaxSize, config.thumbnailMinSize).let { thumbnail ->
            try {
                Triple(
                    bitmapToBase64(thumbnail, config.thumbnailQuality),
                    thumbnail.width,
                    thumbnail.height
                )
            } finally {
                // Recycling is identity-guarded because buildThumbnail may return the decoded
                // bitmap itself.
                if (thumbnail !== decoded && !thumbnail.isRecycled) thumbnail.recycle()
                if (!decoded.isRecycled) decoded.recycle()
            }
        }
    }

    /**
     * Takes the retriever's default frame and turns it into a thumbnail with the video config. Any
     * failure yields null, and the retriever is released on every path once created.
     */
    private fun inferShortVideoThumbnailBase64(sourcePath: String?): String? {
        val localPath = localMediaFilePath(sourcePath) ?: return null
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(localPath)
            retriever.getFrameAtTime()?.let(::toLegacySightThumbnailBase64)
        } catch (_: Throwable) {
            null
        } finally {
            runCatching { retriever.release() }
        }
    }

    /**
     * Builds the thumbnail and encodes it with sightThumbnailCompressConfig. The input bitmap is
     * recycled afterwards, so callers must not use it after this call.
     */
    internal fun toLegacySightThumbnailBase64(bitmap: Bitmap): String {
        val config = sightThumbnailCompressConfig
        return buildThumbnail(
            bitmap,
            config.maxSize,
            config.minSize
        ).let { compressed ->
            try {
                bitmapToBase64(compressed, config.quality)
            } finally {
                if (compressed !== bitmap && !compressed.isRecycled) compressed.recycle()
                if (!bitmap.isRecycled) bitmap.recycle()
            }
        }
    }

    /**
     * Fits a thumbnail between a short-edge minimum and a long-edge maximum, swapping the two if
     * they are given in the wrong order. Very elongated images are scaled so the short edge meets
     * the minimum and are then center-cropped; others shrink to the maximum or grow to the
     * minimum. With 240 and 100: 1000 by 200 has ratio 5, above 2.4, so it scales to 500 by 100
     * and crops to 240 by 100. 400 by 300 scales by 0.6 to 240 by 180, and 80 by 60 grows to 133
     * by 100.
     */
    private fun buildThumbnail(bitmap: Bitmap, maxSize: Int, minSize: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        if (width <= 0 || height <= 0) return bitmap

        val actualMaxSize = max(maxSize, minSize)
        val actualMinSize = min(maxSize, minSize)
        return when {
            max(width, height).toFloat() / min(width, height).toFloat() >
                actualMaxSize.toFloat() / actualMinSize.toFloat() -> {
                val shortEdgeScale = actualMinSize.toFloat() / min(width, height).toFloat()
                val scaled = scaleBitmap(bitmap, shortEdgeScale)
                try {
                    centerCropLongEdge(scaled, actualMaxSize, actualMinSize)
                } finally {
                    if (scaled !== bitmap && !scaled.isRecycled) scaled.recycle()
                }
            }

            max(width, height) > actualMaxSize -> scaleBitmap(
                bitmap,
                actualMaxSize.toFloat() / max(width, height).toFloat()
            )
            min(width, height) < actualMinSize -> scaleBitmap(
                bitmap,
                actualMinSize.toFloat() / min(width, height).toFloat()
            )
            else -> bitmap
        }
    }

    /**
     * Crops from the center to reqWidth along the long edge and reqHeight along the short edge,
     * whatever the orientation; each crop size is capped by the bitmap's own edge. For 500 by 100
     * with limits 240 and 100, left is 130 and top is 0.
     */
    private fun centerCropLongEdge(bitmap: Bitmap, reqWidth: Int, reqHeight: Int): Bitmap {
        if (bitmap.width <= 0 || bitmap.height <= 0) return bitmap
        val cropWidth = if (bitmap.width >= bitmap.height) {
            min(reqWidth, bitmap.width)
        } else {
            min(reqHeight, bitmap.width)
        }
        val cropHeight = if (bitmap.width >= bitmap.height) {
            min(reqHeight, bitmap.height)
        } else {
            min(reqWidth, bitmap.height)
        }
        val left = max(0, (bitmap.width - cropWidth) / 2)
        val top = max(0, (bitmap.height - cropHeight) / 2)
        return Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight)
    }

    /**
     * Chooses a whole-number sample factor from the rounded ratio of each edge to its limit and
     * takes the smaller of the two. Images within both limits keep 1. For 4000 by 3000 against
     * 1080, the height ratio rounds to 3 and the width ratio to 4, so the factor is 3.
     */
    private fun calculateInSampleSize(
        width: Int,
        height: Int,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = (height.toFloat() / reqHeight.toFloat()).roundToInt().let {
                if (it < 1) 1 else it
            }
            val halfWidth = (width.toFloat() / reqWidth.toFloat()).roundToInt().let {
                if (it < 1) 1 else it
            }
            inSampleSize = min(halfHeight, halfWidth)
        }
        return if (inSampleSize < 1) 1 else inSampleSize
    }

    /**
     * Turns a caller-supplied local path into a file path. http and https give null, and file URIs
     * are stripped and percent-decoded. Content URIs are copied into the cache, and absolute paths
     * and other strings pass through unchanged.
     */
    private fun resolveOutgoingLocalMediaPath(
        localPath: String,
        files: OutgoingTemporaryFiles?
    ): String? {
        val normalized = localPath.trim()
        if (normalized.isEmpty()) {
            return null
        }

        val resolved = when {
            normalized.startsWith("http://") || normalized.startsWith("https://") -> null
            normalized.startsWith("file://") -> normalizeLocalMediaPathForRSIM(normalized)
            normalized.startsWith("content://") -> resolveContentUriToCachePath(normalized, files)
            normalized.startsWith("/") -> normalized
            else -> normalizeLocalMediaPathForRSIM(normalized)
        } ?: return null

        // A resolved path that is already one of this object's cache files is claimed too. A cache
        // file from an earlier conversion that is passed in again is therefore deleted by this
        // conversion's cleanup.
        ownIfTemporaryMediaFile(resolved, files)
        return resolved
    }

    private fun ownIfTemporaryMediaFile(path: String, files: OutgoingTemporaryFiles?) {
        if (files != null && isTemporaryMediaFile(path)) {
            files.own(File(path))
        }
    }

    /**
     * Resolves without recording cache files; a content URI still produces a cache copy that no
     * set owns.
     */
    internal fun resolveOutgoingLocalMediaPath(path: String): String? =
        resolveOutgoingLocalMediaPath(path, files = null)

    internal fun normalizeLocalMediaPathForRSIM(path: String): String {
        return when {
            path.startsWith("file://") -> path
                .removePrefix("file://")
                .let(::decodePercentEncodedPath)
                .let { decodedPath -> if (decodedPath.startsWith("/")) decodedPath else "/$decodedPath" }

            else -> path
        }
    }

    /**
     * Decodes %XX escapes. Consecutive escaped bytes are buffered, so a multi-byte UTF-8 character
     * is decoded as a whole. A % not followed by two hex digits stays as text: a%20b becomes a b,
     * and 100%zz stays as it is.
     */
    private fun decodePercentEncodedPath(path: String): String {
        if (!path.contains('%')) {
            return path
        }

        val output = StringBuilder(path.length)
        val bytes = ByteArrayOutputStream()

        // Bytes are flushed before each literal character and at the end, so escaped and plain
        // text keep their order.
        fun flushBytes() {
            if (bytes.size() > 0) {
                output.append(String(bytes.toByteArray(), Charsets.UTF_8))
                bytes.reset()
            }
        }

        var index = 0
        while (index < path.length) {
            val char = path[index]
            // The length check makes sure both hex digits exist before they are read.
            if (char == '%' && index + 2 < path.length) {
                val high = path[index + 1].digitToIntOrNull(16)
                val low = path[index + 2].digitToIntOrNull(16)
                if (high != null && low != null) {
                    bytes.write((high shl 4) + low)
                    index += 3
                    continue
                }
            }

            flushBytes()
            output.append(char)
            index += 1
        }

        flushBytes()
        return output.toString()
    }

    /**
     * Copies a content URI into a new nc-media- cache file. The extension comes from the MIME
     * type, then from the URI, then falls back to tmp. Returns null when the context is not ready,
     * when the resolver gives no stream, or when anything fails; a half-written file is deleted
     * first.
     */
    private fun resolveContentUriToCachePath(
        sourceUri: String,
        files: OutgoingTemporaryFiles? = null
    ): String? {
        if (!ContextHolder.isInitialized) {
            Log.w(TAG, "ContextHolder is not initialized, cannot resolve content uri: $sourceUri")
            return null
        }

        return try {
            val context = ContextHolder.context
            val uri = Uri.parse(sourceUri)
            val resolver = context.contentResolver
            val mimeType = resolver.getType(uri)
            val extension = mimeType
                ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
                ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString())?.takeIf { it.isNotBlank() }
                ?: "tmp"

            // If openInputStream returns null, the whole expression is null and no file is
            // created.
            resolver.openInputStream(uri)?.use { input ->
                File.createTempFile(CONTENT_URI_CACHE_PREFIX, ".$extension", context.cacheDir).also { output ->
                    try {
                        output.outputStream().use { stream ->
                            input.copyTo(stream)
                        }
                        files?.own(output)
                    } catch (throwable: Throwable) {
                        output.delete()
                        throw throwable
                    }
                }.absolutePath
            }
        } catch (throwable: Throwable) {
            Log.w(TAG, "Failed to resolve content uri to cache file: $sourceUri, error=${throwable.message}")
            null
        }
    }

    /**
     * True only for names with one of this object's prefixes that sit directly in the current
     * cache directory. A same-named file elsewhere is never claimed, and nothing is claimed before
     * the context is set up.
     */
    private fun isTemporaryMediaFile(path: String): Boolean {
        if (!ContextHolder.isInitialized) {
            return false
        }

        val file = File(path)
        val fileName = file.name
        return (fileName.startsWith(CONTENT_URI_CACHE_PREFIX) || fileName.startsWith(COMPRESSED_IMAGE_CACHE_PREFIX)) &&
            file.parentFile?.absolutePath == ContextHolder.context.cacheDir.absolutePath
    }

    /**
     * Stricter than resolveOutgoingLocalMediaPath: relative and remote paths give null. A content
     * URI is copied to a fresh cache file on each call, and no set owns that copy.
     */
    private fun localMediaFilePath(sourcePath: String?): String? {
        val normalized = sourcePath?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        return when {
            normalized.startsWith("file://") -> normalizeLocalMediaPathForRSIM(normalized)
            normalized.startsWith("content://") -> resolveContentUriToCachePath(normalized)
            normalized.startsWith("/") -> normalized
            else -> null
        }
    }

    /**
     * Returns the last path segment, or null for blank input or a trailing slash; /a/b.pdf gives
     * b.pdf.
     */
    private fun inferLocalFileName(localPath: String): String? {
        val normalized = localPath.trim().takeIf { it.isNotEmpty() } ?: return null
        return normalized.substringAfterLast('/').takeIf { it.isNotEmpty() }
    }

    /**
     * Uses the URI's last path segment; a URL with no path gives null.
     */
    private fun inferRemoteFileName(remoteUrl: String): String? =
        Uri.parse(remoteUrl).lastPathSegment?.takeIf { it.isNotEmpty() }

    /**
     * Returns 0 when the path is not local or is not a regular file.
     */
    private fun localMediaFileSize(sourcePath: String?): Long {
        val localPath = localMediaFilePath(sourcePath) ?: return 0L
        val file = File(localPath)
        return if (file.isFile) file.length() else 0L
    }

    /**
     * Reads the duration in milliseconds and rounds up to whole seconds, so 1500 gives 2 and 2000
     * gives 2. Missing metadata or any failure gives 0.
     */
    private fun localVideoDurationSeconds(sourcePath: String?): Int {
        val localPath = localMediaFilePath(sourcePath) ?: return 0
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(localPath)
            val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull()
            durationMs
                ?.let { ((it + 999L) / 1000L).toInt() }
                ?: 0
        } catch (_: Throwable) {
            0
        } finally {
            runCatching { retriever.release() }
        }
    }

    /**
     * Returns null when the path resolves to nothing, for example an http URL or a content URI
     * that cannot be copied.
     */
    private fun toLocalMediaUri(sourcePath: String, files: OutgoingTemporaryFiles?): Uri? {
        val preparedPath = resolveOutgoingLocalMediaPath(sourcePath, files) ?: return null
        return Uri.parse(preparedPath)
    }

    /**
     * Checks that the local source can be opened. Returns null when it can, or when the path is
     * blank or remote. file URIs and relative paths are normalized first and then checked as
     * files.
     */
    private fun validateReadableLocalMediaPath(localPath: String): NCError? {
        val normalized = localPath.trim().takeIf { it.isNotEmpty() } ?: return null
        return when {
            normalized.startsWith("content://") -> validateReadableContentUri(normalized)
            normalized.startsWith("file://") -> validateReadableFilePath(
                normalizeLocalMediaPathForRSIM(normalized)
            )

            normalized.startsWith("/") -> validateReadableFilePath(normalized)
            normalized.startsWith("http://") || normalized.startsWith("https://") -> null
            else -> validateReadableFilePath(normalizeLocalMediaPathForRSIM(normalized))
        }
    }

    /**
     * Existence and file type are checked before readability, so a directory gets the
     * does-not-exist error.
     */
    private fun validateReadableFilePath(localPath: String): NCError? {
        val file = File(localPath)
        if (!file.exists() || !file.isFile) {
            return NCError(
                34252,
                "Local media file does not exist"
            )
        }
        if (!file.canRead()) {
            return NCError(
                34018,
                "Local media file is not readable"
            )
        }
        return null
    }

    /**
     * Opens and closes a stream to confirm the URI can be read. SecurityException,
     * FileNotFoundException and any other failure each map to their own NCError.
     */
    private fun validateReadableContentUri(sourceUri: String): NCError? {
        if (!ContextHolder.isInitialized) {
            return NCError(
                33003,
                "Context is not initialized; cannot read local media URI"
            )
        }

        return try {
            val stream = ContextHolder.context.contentResolver.openInputStream(Uri.parse(sourceUri))
                ?: return NCError(
                    34018,
                    "Local media URI is not readable"
                )
            stream.close()
            null
        } catch (_: SecurityException) {
            NCError(
                34234,
                "Local media URI permission denied"
            )
        } catch (_: FileNotFoundException) {
            NCError(
                34252,
                "Local media file does not exist"
            )
        } catch (_: Throwable) {
            NCError(
                34018,
                "Local media file is not readable"
            )
        }
    }

    /**
     * Validation is skipped when there is no local path or when a non-blank remote URL is present.
     */
    internal fun validateOutgoingMediaContent(content: MediaMessageContent): NCError? {
        val localPath = content.localPath?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        if (!content.remoteUrl.isNullOrBlank()) return null
        return validateReadableLocalMediaPath(localPath)
    }

    private fun toBaseMessageDirection(direction: MessageDirection): ai.drasafen.imlib.model.MessageDirection =
        when (direction) {
            MessageDirection.SEND -> ai.drasafen.imlib.model.MessageDirection.Send
            MessageDirection.RECEIVE -> ai.drasafen.imlib.model.MessageDirection.Receive
        }

    /**
     * A null direction is read as SEND.
     */
    private fun fromBaseMessageDirection(direction: ai.drasafen.imlib.model.MessageDirection?): MessageDirection =
        when (direction) {
            ai.drasafen.imlib.model.MessageDirection.Receive -> MessageDirection.RECEIVE
            ai.drasafen.imlib.model.MessageDirection.Send -> MessageDirection.SEND
            null -> MessageDirection.SEND
        }

    /**
     * NONE and SENDING both map to SENDING, so NONE does not survive a round trip; a null status
     * from imlib comes back as NONE.
     */
    private fun toBaseSentStatus(status: SentStatus): ai.drasafen.imlib.model.SentStatus =
        when (status) {
            SentStatus.NONE, SentStatus.SENDING -> ai.drasafen.imlib.model.SentStatus.SENDING
            SentStatus.FAILED -> ai.drasafen.imlib.model.SentStatus.FAILED
            SentStatus.SENT -> ai.drasafen.imlib.model.SentStatus.SENT
            SentStatus.RECEIVED -> ai.drasafen.imlib.model.SentStatus.RECEIVED
            SentStatus.READ -> ai.drasafen.imlib.model.SentStatus.READ
            SentStatus.DESTROYED -> ai.drasafen.imlib.model.SentStatus.DESTROYED
            SentStatus.CANCELED -> ai.drasafen.imlib.model.SentStatus.CANCELED
        }

    private fun fromBaseSentStatus(status: ai.drasafen.imlib.model.SentStatus?): SentStatus =
        when (status) {
            ai.drasafen.imlib.model.SentStatus.SENDING -> SentStatus.SENDING
            ai.drasafen.imlib.model.SentStatus.FAILED -> SentStatus.FAILED
            ai.drasafen.imlib.model.SentStatus.SENT -> SentStatus.SENT
            ai.drasafen.imlib.model.SentStatus.RECEIVED -> SentStatus.RECEIVED
            ai.drasafen.imlib.model.SentStatus.READ -> SentStatus.READ
            ai.drasafen.imlib.model.SentStatus.DESTROYED -> SentStatus.DESTROYED
            ai.drasafen.imlib.model.SentStatus.CANCELED -> SentStatus.CANCELED
            null -> SentStatus.NONE
        }

    /**
     * Returns the first value that is neither null nor empty; blank strings count as present.
     */
    private fun firstNonEmpty(vararg values: String?): String? {
        for (value in values) {
            if (!value.isNullOrEmpty()) {
                return value
            }
        }
        return null
    }

    /**
     * portraitUri takes the first non-empty value of portraitUri, portrait and icon. A missing
     * userType is read as NORMAL.
     */
    private fun fromBaseUserInfo(userInfo: UserInfo?): ai.drasafen.chat.user.model.UserInfo? {
        if (userInfo == null) {
            return null
        }

        return ai.drasafen.chat.user.model.UserInfo(
            userId = userInfo.id,
            userType = UserType.fromValue(userInfo.userType?.toInt() ?: UserType.NORMAL.value),
            name = userInfo.name,
            portraitUri = firstNonEmpty(userInfo.portraitUri, userInfo.portrait, userInfo.icon),
            alias = userInfo.alias,
            extra = userInfo.extra
        )
    }

    /**
     * USERS maps to PART, and the when covers every SDK mention type without an else.
     */
    private fun toMentionedInfo(mentionedInfo: ai.drasafen.chat.message.model.MentionedInfo?): MentionedInfo? {
        if (mentionedInfo == null) {
            return null
        }

        return MentionedInfo().also {
            it.type = when (mentionedInfo.type) {
                ai.drasafen.chat.message.model.MentionedType.ALL -> MentionedType.ALL
                ai.drasafen.chat.message.model.MentionedType.USERS -> MentionedType.PART
            }
            it.userIdList = mentionedInfo.userIdList
            it.mentionedContent = mentionedInfo.mentionedContent
        }
    }

    /**
     * Any type other than ALL or PART, including null, returns null for the whole mention info
     * through the return inside the when.
     */
    private fun fromMentionedInfo(mentionedInfo: MentionedInfo?): ai.drasafen.chat.message.model.MentionedInfo? {
        if (mentionedInfo == null) {
            return null
        }

        return ai.drasafen.chat.message.model.MentionedInfo(
            type = when (mentionedInfo.type) {
                MentionedType.ALL -> ai.drasafen.chat.message.model.MentionedType.ALL
                MentionedType.PART -> ai.drasafen.chat.message.model.MentionedType.USERS
                else -> return null
            },
            userIdList = mentionedInfo.userIdList,
            mentionedContent = mentionedInfo.mentionedContent
        )
    }

    /**
     * Produces one key-value entry per metadata pair, in the map's iteration order.
     */
    fun toRSIMMessageExpansionKvInfoArray(metadata: Map<String, String>): Array<MessageExpansionKvInfo> =
        metadata.map { (key, value) ->
            MessageExpansionKvInfo().also {
                it.key = key
                it.value = value
            }
        }.toTypedArray()

    /**
     * A null array gives an empty map. Entries without a key are dropped, null values become empty
     * strings, and a repeated key keeps its last value.
     */
    fun fromRSIMMessageExpansionKvInfoArray(metadataArray: Array<MessageExpansionKvInfo>?): Map<String, String> =
        metadataArray.orEmpty().mapNotNull { item ->
            val key = item.key ?: return@mapNotNull null
            key to (item.value ?: "")
        }.toMap()

    fun toRSIMReceivedStatus(statusInfo: MessageReceivedStatusInfo): ReceivedStatus =
        ReceivedStatus().also {
            it.isRead = statusInfo.isRead
            it.isListened = statusInfo.isListened
            it.isDownload = statusInfo.isDownloaded
            it.isRetrieved = statusInfo.isRetrieved
            it.isMultipleReceived = statusInfo.isMultipleReceive
        }

    /**
     * Sets on a fresh info object only the flags that are true on the imlib side; a null status
     * leaves all of them unset.
     */
    private fun fromRSIMReceivedStatus(status: ReceivedStatus?): MessageReceivedStatusInfo =
        MessageReceivedStatusInfo().also {
            status?.let { s ->
                if (s.isRead) it.setRead()
                if (s.isListened) it.setListened()
                if (s.isDownload) it.setDownloaded()
                if (s.isRetrieved) it.setRetrieved()
                if (s.isMultipleReceived) it.setMultipleReceive()
            }
        }

    fun fromRSIMSpeechToTextInfo(info: ai.drasafen.imlib.model.message.SpeechToTextInfo): SpeechToTextInfo =
        SpeechToTextInfo().also {
            // A null status is read as NOT_CONVERTED, and null text as an empty string.
            it.status = SpeechToTextStatus.fromValue(info.status?.value ?: SpeechToTextStatus.NOT_CONVERTED.value)
            it.text = info.text ?: ""
            it.isVisible = info.isVisible
        }

    fun fromRSIMStreamMessageChunkInfo(info: StreamMessageChunkInfo): StreamMessageRequestChunkInfo =
        StreamMessageRequestChunkInfo().also { it.content = info.content ?: "" }

    /**
     * Builds the channel identifier by the same rule as fillMessageFields. A missing block type
     * falls back to value 1, a missing source type to 0, and null ids to empty strings.
     */
    fun fromRSIMMessageBlockInfo(info: MessageBlockInfo): BlockedMessageInfo {
        val ct = ChannelConverter.toChannelType(info.convType) ?: ChannelType.DIRECT
        val ch = info.targetId ?: ""
        val channelIdentifier: ChannelIdentifier =
            if (ct == ChannelType.COMMUNITY && !info.channelId.isNullOrEmpty()) {
                CommunitySubChannelIdentifier(ch, info.channelId!!)
            } else {
                ChannelIdentifier(ct, ch)
            }
        return BlockedMessageInfo(
            channelIdentifier,
            info.uid ?: "",
            ai.drasafen.chat.message.model.MessageBlockType.fromValue(info.blockType?.value ?: 1),
            info.extra,
            info.sourceType?.value ?: 0,
            info.sourceContent
        )
    }
}
