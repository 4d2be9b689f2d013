/*
 * Bundles a list of messages into one combined message backed by a file. Each message is converted
 * to its IM form and encoded to JSON, and the results are written as an array to a file under the
 * app's files directory. obtain drives the flow: it prepares the items, writes the file, then
 * fills a CombineMessage with the file path, counts and preview items. Messages that lack content,
 * an object name or valid JSON are dropped without notice. Summaries are kept only for messages
 * that remain, matched by their original index.
 */
package ai.drasafen.chat.message

import ai.drasafen.chat.channel.ChannelType
import ai.drasafen.chat.internal.converter.MessageConverter
import ai.drasafen.chat.message.model.CombineMsgItem

import android.content.Context

import java.io.File

import org.json.JSONArray
import org.json.JSONObject

/**
 * 消息合并
 */
class CombineMessage : MediaMessageContent() {

    var jsonMsgKey: String? = null
        internal set

    var nameList: List<String> = emptyList()

    var summaryList: List<String> = emptyList()

    var channelType: ChannelType? = null
        internal set

    var msgNum: Int = 0

    var msgList: List<CombineMsgItem> = emptyList()
        internal set

    override fun toString(): String {
        return "CombineMessage(channelType=$channelType, nameList=$nameList, summaryList=$summaryList, " +
                "msgNum=$msgNum, msgList.size=${msgList.size}, localPath=$localPath, remoteUrl=$remoteUrl)"
    }

    companion object {
        /**
         * Pairs the in-memory preview with its JSON form and keeps the message's position in the
         * input, so summaries can be realigned after messages are skipped.
         */
        data class PreparedCombinedItem(
            val sourceIndex: Int,
            val previewItem: CombineMsgItem,
            val payloadItem: JSONObject,
        )

        private fun prepareCombinedItems(
            messages: List<Message>,
        ): List<PreparedCombinedItem> {
            val prepared = ArrayList<PreparedCombinedItem>()
            messages.forEachIndexed { index, message ->
                val content = message.content ?: return@forEachIndexed
                val imMessage = MessageConverter.toRongMessage(message)
                val imContent = imMessage.content ?: return@forEachIndexed
                // Falls back to the object name resolved from the content when the converted
                // message has none or an empty one.
                val objectName = imMessage.objectName?.takeIf { it.isNotEmpty() }
                    ?: MessageConverter.resolveObjectName(imContent).takeIf { it.isNotEmpty() }
                    ?: return@forEachIndexed

                val contentJson = try {
                    JSONObject(imContent.encode())
                } catch (e: Exception) {
                    return@forEachIndexed
                }

                prepared += PreparedCombinedItem(
                    sourceIndex = index,
                    previewItem = CombineMsgItem().apply {
                        fromUserId = message.senderUserId
                        targetId = message.channelIdentifier.channelId
                        timestamp = message.sentTime
                        this.objectName = objectName
                        hasChanged = message.hasChanged
                        this.content = content
                    },
                    payloadItem = JSONObject().apply {
                        // fromUserId is left out, not written as null, when the sender is unknown.
                        message.senderUserId?.let { put("fromUserId", it) }
                        put("targetId", message.channelIdentifier.channelId)
                        put("timestamp", message.sentTime)
                        put("objectName", objectName)
                        put("hasChanged", message.hasChanged)
                        put("content", contentJson)
                    },
                )
            }
            return prepared
        }

        private fun writeCombinedPayload(
            context: Context,
            fileName: String,
            items: List<PreparedCombinedItem>,
        ): String? {
            return try {
                val dir = File(context.filesDir, "RongCloud/Combine")
                if (!dir.exists() && !dir.mkdirs()) return null
                val file = File(dir, fileName)
                val array = JSONArray()
                items.forEach { array.put(it.payloadItem) }
                // Any IO or JSON failure yields null, which makes obtain return null.
                file.writeText(array.toString(), Charsets.UTF_8)
                file.absolutePath
            } catch (_: Exception) {
                null
            }
        }

        @JvmStatic
        fun obtain(
            context: Context,
            messages: List<Message>,
            nameList: List<String>,
            summaryList: List<String>,
            channelType: ChannelType,
        ): CombineMessage? {
            // An empty input, or one in which every message is dropped, returns null.
            if (messages.isEmpty()) return null
            val preparedItems = prepareCombinedItems(messages)
            if (preparedItems.isEmpty()) return null

            // The file name comes from the current time in milliseconds and is also stored as the
            // message name.
            val name = "combine_" + System.currentTimeMillis() + ".json"
            val localPath = writeCombinedPayload(context, name, preparedItems) ?: return null

            return CombineMessage().apply {
                this.nameList = nameList
                // If messages 0 and 2 remain but 1 is dropped, summaries 0 and 2 are kept; indices
                // past the end of summaryList are skipped.
                val preparedSummaryList = preparedItems.mapNotNull { item ->
                    summaryList.getOrNull(item.sourceIndex)
                }
                this.summaryList = preparedSummaryList
                // Counts the prepared items, not the input, so dropped messages are excluded.
                this.msgNum = preparedItems.size
                this.channelType = channelType
                this.name = name
                this.localPath = localPath
                this.msgList = preparedItems.map { item -> item.previewItem }
            }
        }
    }
}
