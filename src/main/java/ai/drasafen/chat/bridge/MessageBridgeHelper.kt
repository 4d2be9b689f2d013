/*
 * Turns message JSON, or maps first converted to JSON, into chat-layer MessageContent objects.
 * Decoding first goes through the lazily attached preview MessageContentManager, whose result
 * MessageConverter converts; missing image, video and reference fields are then filled from
 * alternative JSON keys. When that decoder yields nothing, reference and combine types are parsed
 * by hand. Combine message lists are read from strings or arrays, and each item's type is taken
 * from a type key or inferred from which keys it holds before it goes through the same decode
 * path. Separate helpers work out a GIF's expected cache file name from its URL and the directory
 * it is stored in.
 */
package ai.drasafen.chat.bridge

import ai.drasafen.chat.internal.converter.MessageConverter
import ai.drasafen.chat.internal.util.ContextHolder
import ai.drasafen.chat.message.CombineMessage
import ai.drasafen.chat.message.ImageMessage
import ai.drasafen.chat.message.MessageContent
import ai.drasafen.chat.message.ReferenceMessage
import ai.drasafen.chat.message.ShortVideoMessage
import ai.drasafen.chat.message.model.CombineMsgItem
import ai.drasafen.imlib.message.CombineV2Message
import ai.drasafen.imlib.message.MessageContentManager
import ai.drasafen.imlib.message.UnknowMessage

import android.net.Uri
import android.util.Base64
import android.util.Log

import java.io.File
import java.security.MessageDigest
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * Helper object for message conversion and parsing utilities.
 * Handles decoding message contents from JSON, parsing combine/reference messages,
 * and extracting GIF metadata.
 */
object MessageBridgeHelper {

    private const val TAG = "MessageBridgeHelper"
    private const val GIF_SUFFIX = ".gif"

    /**
     * Engine value passed to MessageContentManager.attach and to both decode calls in this object
     * (the preview manager and CombineV2Message), so all of them use the same engine.
     */
    private const val PREVIEW_DECODE_ENGINE = -1L
    /**
     * Attached on first use. If attach returns null, the IllegalStateException reaches
     * tryDecodeViaLibcore, which catches it and returns null. Kotlin's lazy keeps no failed
     * result, so the attach is tried again on the next access.
     */
    private val previewMessageManager: MessageContentManager by lazy {
        MessageContentManager.attach(PREVIEW_DECODE_ENGINE)
            ?: throw IllegalStateException("Failed to initialize preview message manager")
    }

    /**
     * Fills fields that the decoder left empty, using the raw JSON. Only images, short videos and
     * references are touched; every other type passes through unchanged.
     */
    private fun enhanceMessageContent(
        content: MessageContent, messageJson: JSONObject,
    ) {
        when (content) {
            is ImageMessage -> {
                // Each lookup key is resolved against the top level of messageJson, taking the
                // first non-empty value as text.
                applyImageFieldOverrides(
                    content,
                ) { key -> firstNonEmptyString(messageJson, key) }
            }

            is ShortVideoMessage -> {
                // The keys are tried in this order and the first non-empty one wins. So a text
                // "content" value shadows "thumbUri" even when both are present.
                val thumbnailStr =
                    firstNonEmptyString(
                        messageJson, "content", "thumbUri", "thumbnailBase64", "base64",
                        "thumbnail",
                    )
                // Only non-URI text is taken as base64. A URL found under these keys is ignored,
                // and the existing thumbnail is left as it is.
                if (!thumbnailStr.isNullOrEmpty() && !isLikelyUri(thumbnailStr)) {
                    content.thumbnailBase64 = thumbnailStr
                }
            }

            is ReferenceMessage -> {
                val referContent = content.referMsg
                if (referContent != null) {
                    val referJson = optObjectOrStringObject(messageJson, "referMsg")
                    if (referJson != null) {
                        // Recurses on the quoted message so that its image, video or nested
                        // reference gets the same fill-in. This runs only when the decoded
                        // reference already has a referMsg and the JSON has a "referMsg" object or
                        // object string.
                        enhanceMessageContent(referContent, referJson)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Adds the suffix only when the name has no extension, meaning a dot that is neither the first
     * nor the last character. Examples: "photo" with ".gif" or "gif" gives "photo.gif"; "cat.png"
     * stays "cat.png"; ".hidden" gives ".hidden.gif". An empty name or an empty suffix returns the
     * name unchanged.
     */
    private fun ensureFileSuffix(fileName: String, fileSuffix: String): String {
        if (fileName.isEmpty() || fileSuffix.isEmpty()) return fileName
        return if (fileName.lastIndexOf('.') > 0 && fileName.lastIndexOf('.') < fileName.length - 1) {
            fileName
        } else if (fileSuffix.startsWith(".")) {
            fileName + fileSuffix
        } else {
            "$fileName.$fileSuffix"
        }
    }

    private fun extractGifFileNameFromUrl(
        url: String, fileSuffix: String,
    ): String {
        val uri = Uri.parse(url)
        val attname = uri.getQueryParameter("attname")
        if (!attname.isNullOrEmpty()) {
            return ensureFileSuffix(Uri.decode(attname), fileSuffix)
        }
        val path = uri.path
        if (!path.isNullOrEmpty()) {
            val lastSlash = path.lastIndexOf('/')
            // Requires at least one character after the last slash. A path such as "/x/" puts the
            // slash at the last index and so falls through to the hashed name.
            if (lastSlash in 0..<path.length - 1) {
                val segment = path.substring(lastSlash + 1)
                if (segment.isNotEmpty()) {
                    return ensureFileSuffix(Uri.decode(segment), fileSuffix)
                }
            }
        }
        return generateFallbackFileName(url, fileSuffix)
    }

    /**
     * Tries every key in json before any key in extra, and returns the first value that is a
     * Number or a string parsable as a whole number. For example,
     * {"timestamp":"abc","sentTime":42} skips "abc" and returns 42. When no key matches,
     * defaultValue is returned.
     */
    private fun extractLong(
        json: JSONObject, extra: JSONObject?,
        defaultValue: Long, vararg keys: String,
    ): Long {
        for (key in keys) {
            if (key.isEmpty()) continue
            val value = json.opt(key)
            // Non-integral numbers are truncated by toLong, so 1.9 becomes 1. A string such as
            // "12.5" throws NumberFormatException and is skipped.
            if (value is Number) return value.toLong()
            if (value is String) {
                try {
                    return value.toLong()
                } catch (_: NumberFormatException) {
                }
            }
        }

        if (extra != null) {
            for (key in keys) {
                if (key.isEmpty()) continue
                val value = extra.opt(key)
                if (value is Number) return value.toLong()
                if (value is String) {
                    try {
                        return value.toLong()
                    } catch (_: NumberFormatException) {
                    }
                }
            }
        }
        return defaultValue
    }

    private fun firstNonEmptyString(
        json: JSONObject, vararg keys: String,
    ): String? {
        // Takes the first key whose value is neither absent nor JSONObject.NULL and whose text
        // form is non-empty. Numbers and nested objects also count, through toString: 5 becomes
        // "5", and an object becomes its JSON text.
        for (key in keys) {
            val value = json.opt(key)
            if (value != null && value != JSONObject.NULL) {
                val s = value.toString()
                if (s.isNotEmpty()) return s
            }
        }
        return null
    }

    /**
     * Same first-non-empty rule as firstNonEmptyString, but it reads through a getter. This lets
     * applyImageFieldOverrides work from any key-to-string source.
     */
    private fun firstNonEmptyValue(
        valueGetter: (String) -> String?, vararg keys: String,
    ): String? {
        for (key in keys) {
            val value = valueGetter(key)
            if (!value.isNullOrEmpty()) return value
        }
        return null
    }

    /**
     * An MD5 digest of the URL is 16 bytes, which URL-safe base64 without padding turns into 22
     * characters. With ".gif" added that makes 26, so only the last 25 characters are kept. The
     * result is "0_" plus at most 25 characters. Any failure gives "0_unknown".
     */
    private fun generateFallbackFileName(url: String, fileSuffix: String): String {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            val hashBytes = digest.digest(url.toByteArray(Charsets.UTF_8))
            var encoded = Base64.encodeToString(
                hashBytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING,
            )
            if (fileSuffix.isNotEmpty()) encoded += fileSuffix
            if (encoded.length > 25) {
                encoded = encoded.substring(encoded.length - 25)
            }
            "0_$encoded"
        } catch (_: Exception) {
            "0_unknown"
        }
    }

    /**
     * Blank URLs and any exception during parsing give null instead of a name. Callers must handle
     * null.
     */
    @JvmStatic
    fun getGifExpectedFileName(remoteUrl: String): String? {
        if (remoteUrl.isBlank()) return null
        return try {
            extractGifFileNameFromUrl(remoteUrl, GIF_SUFFIX)
        } catch (e: Exception) {
            android.util.Log.e(TAG, "getGifExpectedFileName failed", e)
            null
        }
    }

    /**
     * Returns null before ContextHolder is initialized. Only the path is built; no directory is
     * created here.
     */
    @JvmStatic
    fun getGifMediaCacheDir(): String? {
        if (!ContextHolder.isInitialized) return null
        return try {
            val context = ContextHolder.context
            // Falls back to internal app storage when external files storage is unavailable, which
            // getExternalFilesDir reports as null.
            var baseDir: File? = context.getExternalFilesDir(null)
            if (baseDir == null) baseDir = context.filesDir
            val absolutePath = baseDir?.absolutePath
            if (absolutePath != null) {
                File(absolutePath, "RongCloud/file/download/image").absolutePath
            } else {
                null
            }
        } catch (e: Exception) {
            android.util.Log.e(TAG, "getGifMediaCacheDir failed", e)
            null
        }
    }

    /**
     * True when any key has a non-empty value in root, or failing that in payload. Lookup goes
     * through the two-object firstNonEmptyString overload.
     */
    private fun hasAny(
        root: JSONObject, payload: JSONObject,
        vararg keys: String,
    ): Boolean {
        val value = firstNonEmptyString(root, payload, *keys)
        return value != null && value.isNotEmpty()
    }

    /**
     * Guesses a message type from which keys are present. The content payload is searched first,
     * then the whole message. Returns "" when nothing matches. For example,
     * {"content":{"imageUri":"u"}} gives "RC:ImgMsg", and {"content":"hello"} gives "RC:TxtMsg".
     */
    @JvmStatic
    fun inferMessageType(jsonObject: JSONObject): String {
        val payload = parseContentJson(jsonObject)

        // Checked before the image test because video JSON may also carry "thumbUri" or
        // "thumbnailBase64", which would otherwise classify it as an image.
        if (hasAny(payload, jsonObject, "sightUrl", "videoUrl", "videoDuration")) {
            return "RC:SightMsg"
        }

        // Order matters: image, then file, then voice (needs both a duration and a media URL),
        // then combine lists, then text. The first match wins, and the catch-all "content" key is
        // tested last.
        return if (hasAny(payload, jsonObject, "imageUri", "imageUrl", "thumbUri", "thumbnailBase64")) {
            "RC:ImgMsg"
        } else if (isFileMessageJson(payload, jsonObject)) {
            "RC:FileMsg"
        } else if (hasAny(payload, jsonObject, "duration") &&
            hasAny(payload, jsonObject, "remoteUrl", "mediaUrl")
        ) {
            "RC:HQVCMsg"
        } else if (hasAny(payload, jsonObject, "msgList", "nameList", "summaryList")) {
            "RC:CombineV2Msg"
        } else if (parseContentRawString(jsonObject).isNotEmpty() ||
            hasAny(payload, jsonObject, "text", "message", "content")
        ) {
            "RC:TxtMsg"
        } else {
            ""
        }
    }

    /**
     * A "fileUrl" alone is enough. Otherwise the JSON needs all of name, size and either type or
     * localPath.
     */
    private fun isFileMessageJson(
        payload: JSONObject, root: JSONObject,
    ): Boolean {
        if (hasAny(payload, root, "fileUrl")) return true
        return hasAny(payload, root, "name") && hasAny(payload, root, "size") &&
                hasAny(payload, root, "type", "localPath")
    }

    /**
     * Case-insensitive scheme check against four prefixes. Locale.ROOT keeps lowercasing the same
     * on every device locale.
     */
    private fun isLikelyUri(str: String): Boolean {
        val lower = str.lowercase(Locale.ROOT)
        return lower.startsWith("http://") || lower.startsWith("https://") ||
                lower.startsWith("file://") || lower.startsWith("content://")
    }

    /**
     * Recursively converts nested maps and lists so the whole structure becomes JSON. Other
     * elements are put in as they are.
     */
    private fun listToJsonArray(list: List<*>): JSONArray {
        val array = JSONArray()
        for (item in list) {
            when (item) {
                is Map<*, *> -> {
                    @Suppress("UNCHECKED_CAST") val mapItem = item as Map<String, Any>
                    array.put(mapToJsonObject(mapItem))
                }

                is List<*> -> {
                    array.put(listToJsonArray(item))
                }

                else -> {
                    array.put(item)
                }
            }
        }
        return array
    }

    /**
     * Converts nested maps to JSONObject and lists to JSONArray at any depth. Leaf values go to
     * JSONObject.put, which may throw for values it rejects.
     */
    private fun mapToJsonObject(map: Map<String, Any>): JSONObject {
        val json = JSONObject()
        for ((key, value) in map) {
            when (value) {
                is Map<*, *> -> {
                    @Suppress("UNCHECKED_CAST") val mapValue = value as Map<String, Any>
                    json.put(key, mapToJsonObject(mapValue))
                }

                is List<*> -> {
                    json.put(key, listToJsonArray(value))
                }

                else -> {
                    json.put(key, value)
                }
            }
        }
        return json
    }

    /**
     * Decodes through the preview manager first. Only when that returns null (failure or an
     * unknown type) are reference and combine messages parsed by hand. Every other undecoded type,
     * and any exception, gives null.
     */
    @JvmStatic
    fun messageContentFromJson(
        messageType: String, contentJson: JSONObject,
    ): MessageContent? {
        try {
            val rongContent = tryDecodeViaLibcore(messageType, contentJson)
            if (rongContent != null) {
                val content = MessageConverter.fromRongMessageContent(rongContent)
                enhanceMessageContent(content, contentJson)
                Log.d(
                    TAG, "Decoded $messageType via preview manager: ${content.javaClass.simpleName}",
                )
                return content
            }

            // Manual paths for types the preview decoder could not handle. Reference parsing calls
            // back into this method for the quoted message.
            if ("RC:ReferenceMsg" == messageType) return parseReferenceMessage(contentJson)
            if ("RC:CombineV2Msg" == messageType) return parseCombineMessage(contentJson)
            Log.w(TAG, "Unknown message type: $messageType")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to decode message type $messageType", e)
        }
        return null
    }

    /**
     * Map entry point. The map is converted to JSON and passed on to messageContentFromJson, and
     * conversion errors are logged and give null.
     */
    @JvmStatic
    fun messageContentFromMap(
        messageType: String, contentMap: Map<String, Any>,
    ): MessageContent? {
        return try {
            messageContentFromJson(messageType, mapToJsonObject(contentMap))
        } catch (e: Exception) {
            Log.e(TAG, "Failed to convert map to JSON for type $messageType", e)
            null
        }
    }

    /**
     * Accepts an element that is either a JSON object or a string holding one, such as
     * "{\"a\":1}". Out-of-range indexes, other types and unparsable strings give null.
     */
    private fun optItemObject(array: JSONArray, index: Int): JSONObject? {
        if (index < 0 || index >= array.length()) return null
        val item = array.optJSONObject(index)
        if (item != null) return item
        val raw = array.opt(index)
        if (raw is String) {
            val trimmed = raw.trim()
            if (trimmed.isNotEmpty() && trimmed.startsWith("{")) {
                return try {
                    JSONObject(trimmed)
                } catch (_: Exception) {
                    null
                }
            }
        }
        return null
    }

    /**
     * Same object-or-object-string rule as optItemObject, applied to a keyed field. A null key or
     * a missing field gives null.
     */
    private fun optObjectOrStringObject(json: JSONObject, key: String?): JSONObject? {
        val nested = json.optJSONObject(key)
        if (nested != null) return nested
        val raw = json.opt(key)
        if (raw is String) {
            val trimmed = raw.trim()
            if (trimmed.startsWith("{")) {
                return try {
                    JSONObject(trimmed)
                } catch (_: Exception) {
                    null
                }
            }
        }
        return null
    }

    /**
     * Feeds the whole message JSON text to CombineV2Message.decode, then converts it. A converter
     * result that is not a CombineMessage is dropped as null.
     */
    private fun parseCombineMessage(messageJson: JSONObject): CombineMessage? {
        return try {
            val builder = CombineV2Message()
            builder.decode(PREVIEW_DECODE_ENGINE, messageJson.toString())
            val content = MessageConverter.fromRongMessageContent(builder)
            if (content is CombineMessage) content else null
        } catch (e: Exception) {
            Log.e(TAG, "Failed to parse CombineMessage", e)
            null
        }
    }

    /**
     * Builds one CombineMsgItem per element that parses as an object, has a resolvable type and
     * decodes to content. Every other element is skipped silently, so the result can be shorter
     * than the array.
     */
    @JvmStatic
    fun parseCombineMsgItemsFromJson(jsonArray: JSONArray): List<CombineMsgItem> {
        val results = ArrayList<CombineMsgItem>()
        val length = jsonArray.length()
        for (i in 0..<length) {
            val item = optItemObject(jsonArray, i) ?: continue
            val objectName = firstNonEmptyString(
                item, "objectName", "object_name", "messageType", "msgType", "type",
            )
            // With no explicit type key, the type is inferred from the item's fields. An empty
            // inference means the item is skipped.
            val resolvedObjectName =
                if (objectName.isNullOrEmpty()) inferMessageType(item) else objectName
            if (resolvedObjectName.isNullOrEmpty()) continue

            // Content is decoded from the item's "content" object, or from the item itself when no
            // usable content object exists. Sender, target and time are read from the item's top
            // level.
            val content = messageContentFromJson(resolvedObjectName, parseContentJson(item))
            if (content != null) {
                results.add(
                    CombineMsgItem().apply {
                        fromUserId = firstNonEmptyString(
                            item, "fromUserId",
                            "senderUserId", "userId", "fromId",
                        )
                        targetId = firstNonEmptyString(item, "targetId", "channelId")
                        // Falls back to 0 when neither key holds a whole number.
                        timestamp = extractLong(item, null, 0L, "timestamp", "sentTime")
                        hasChanged = item.optBoolean("hasChanged", false)
                        this.objectName = resolvedObjectName
                        this.content = content
                    },
                )
            }
        }
        return results
    }

    /**
     * Picks the content payload. A JSONObject value is returned as is, and a string starting with
     * "{" is parsed, giving an empty object when parsing fails. Any other present value (plain
     * text, NULL, arrays) or an absent key gives a separate copy of the whole message, e.g.
     * {"content":"hi","user":"x"} is returned as an equal copy.
     */
    private fun parseContentJson(messageJson: JSONObject): JSONObject {
        val contentValue = messageJson.opt("content")
        if (contentValue is JSONObject) {
            return contentValue
        }
        if (contentValue is String) {
            val trimmed = contentValue.trim()
            if (trimmed.isNotEmpty() && trimmed.startsWith("{")) {
                return try {
                    JSONObject(trimmed)
                } catch (_: Exception) {
                    JSONObject()
                }
            }
        }
        if (contentValue != null) {
            // Re-parsing the message text produces a separate copy, so putting "content" here
            // never changes the caller's object.
            val fallback = JSONObject(messageJson.toString())
            if (contentValue is String && contentValue.trim().isNotEmpty()) {
                fallback.put("content", contentValue)
            }
            return fallback
        }
        return JSONObject(messageJson.toString())
    }

    /**
     * Only a string "content" counts. A nested object or any other type gives "".
     */
    private fun parseContentRawString(messageJson: JSONObject): String {
        val contentValue = messageJson.opt("content")
        return if (contentValue is String) contentValue else ""
    }

    /**
     * Accepts either a top-level array or an object wrapping one. Inside an object, "msgList" as
     * an array is checked first, then "list", then "msgList" as an array string. Null, blank or
     * unparsable input gives null.
     */
    @JvmStatic
    fun parseMsgArrayFromString(msgListStr: String?): JSONArray? {
        if (msgListStr == null) return null
        val trimmed = msgListStr.trim()
        if (trimmed.isEmpty()) return null
        try {
            if (trimmed.startsWith("[")) {
                return JSONArray(trimmed)
            }
            if (trimmed.startsWith("{")) {
                val root = JSONObject(trimmed)
                val msgList = root.optJSONArray("msgList")
                if (msgList != null) {
                    return msgList
                }
                val list = root.optJSONArray("list")
                if (list != null) {
                    return list
                }
                // Covers a "msgList" that holds array text rather than a real array, e.g.
                // "[{...}]".
                val nested = root.opt("msgList")
                if (nested is String) {
                    val nestedTrimmed = nested.trim()
                    if (nestedTrimmed.isNotEmpty() && nestedTrimmed.startsWith("[")) {
                        return JSONArray(nestedTrimmed)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to parse JSON array from string", e)
        }
        return null
    }

    /**
     * Needs the quoted message's type, its JSON, and a successful decode of that JSON. If any of
     * the three is missing, the whole reference gives null rather than a partial message.
     */
    private fun parseReferenceMessage(messageJson: JSONObject): ReferenceMessage? {
        val referObjName = firstNonEmptyString(messageJson, "objName", "referObjName", "objectName")
        if (referObjName == null) return null
        val referJson = optObjectOrStringObject(messageJson, "referMsg")
        if (referJson == null) return null
        val referContent = messageContentFromJson(referObjName, referJson)
        if (referContent == null) return null
        val replyMessage = ReferenceMessage()
        // Reply text is optional: with neither key present it stays null, and the message is still
        // returned.
        replyMessage.content = firstNonEmptyString(messageJson, "content", "editSendText")
        replyMessage.referMsgSenderId =
            firstNonEmptyString(
                messageJson, "referMsgUserId",
                "userId", "senderUserId",
            )
        replyMessage.referMsgType = referObjName
        replyMessage.referMsg = referContent
        replyMessage.referMsgId = firstNonEmptyString(messageJson, "referMsgUid", "referMsgId", "messageUid")
        return replyMessage
    }

    /**
     * Returns the raw imlib content or null. Exceptions are logged only at debug level, because a
     * failure here just sends the caller to the manual parsing paths.
     */
    private fun tryDecodeViaLibcore(
        type: String, messageJson: JSONObject,
    ): ai.drasafen.imlib.message.MessageContent? {
        return try {
            val decoded = previewMessageManager.decode(
                PREVIEW_DECODE_ENGINE, type, messageJson.toString(),
            )
            // An UnknowMessage result is turned into null so that callers treat unrecognized types
            // the same as a failed decode.
            if (decoded is UnknowMessage) null else decoded
        } catch (e: Exception) {
            Log.d(TAG, "preview decode failed for type $type: ${e.message}")
            null
        }
    }

    /**
     * Fills remoteUrl, localPath and name only when they are empty, so decoded values are kept.
     * The thumbnail, however, is set whenever any thumbnail key has a value.
     */
    internal fun applyImageFieldOverrides(
        content: ImageMessage,
        fieldValue: (String) -> String?,
    ) {
        if (content.remoteUrl.isNullOrEmpty()) {
            content.remoteUrl =
                firstNonEmptyValue(
                    fieldValue,
                    "imageUri", "remoteUrl", "mediaUrl", "imageUrl",
                )
        }
        if (content.localPath.isNullOrEmpty()) {
            content.localPath = firstNonEmptyValue(fieldValue, "localPath", "localUri")
        }
        if (content.name.isNullOrEmpty()) {
            content.name = firstNonEmptyValue(fieldValue, "name")
        }
        // "content" is tried last, so a text content value becomes the thumbnail only when no
        // dedicated thumbnail key is set. URIs go to thumbnailUri and any other text goes to
        // thumbnailBase64.
        val thumbnail = firstNonEmptyValue(
            fieldValue, "thumbUri", "thumbnailUri", "thumbnailBase64", "base64", "thumbnail",
            "content",
        )
        if (!thumbnail.isNullOrEmpty()) {
            if (isLikelyUri(thumbnail)) {
                content.thumbnailUri = Uri.parse(thumbnail)
            } else {
                content.thumbnailBase64 = thumbnail
            }
        }
    }

    /** Looks the keys up in [json] first, then in [fallback]. */
    private fun firstNonEmptyString(
        json: JSONObject, fallback: JSONObject, vararg keys: String,
    ): String? {
        // Any key present in json wins over every key in fallback, even a key listed later. For
        // keys ("imageUri","thumbUri"), a json holding only "thumbUri" beats a fallback holding
        // "imageUri".
        val value = firstNonEmptyString(json, *keys)
        if (value != null) return value
        return firstNonEmptyString(fallback, *keys)
    }
}
