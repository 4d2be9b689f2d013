package ai.drasafen.chat.tag

import ai.drasafen.chat.channel.model.ChannelIdentifier
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.ErrorHandler
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.params.CreateTagParams
import ai.drasafen.chat.params.TaggedChannelsQueryParams
import ai.drasafen.chat.params.UntaggedChannelsQueryParams
import ai.drasafen.chat.tag.query.TaggedChannelsQuery
import ai.drasafen.chat.tag.query.UntaggedChannelsQuery

/**
 * Equality and hash use only tagId, so two instances with the same id but different names or
 * counts are equal in sets and maps.
 */
class Tag(val tagId: String, val tagName: String) {
    /**
     * Both default to 0 until set, and take no part in equals or hashCode.
     */
    var channelCount: Int = 0
    var createTime: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tag) return false
        return tagId == other.tagId
    }

    override fun hashCode(): Int = tagId.hashCode()
    override fun toString(): String = "Tag(tagId='$tagId', tagName='$tagName', channelCount=$channelCount)"

    /**
     * These operations pass only tagId to the adapter, never this instance's name or counts.
     */
    fun clearChannels(clearDismissChannel: Boolean = false, handler: OperationHandler<Boolean>?) =
        ai.drasafen.chat.internal.adapter.TagAdapter.clearConversationsByTag(tagId, clearDismissChannel, handler)

    fun clearUnreadCount(handler: OperationHandler<Boolean>?) =
        ai.drasafen.chat.internal.adapter.TagAdapter.clearMessagesUnreadStatusByTag(tagId, handler)

    fun delete(handler: ErrorHandler?) =
        ai.drasafen.chat.internal.adapter.TagAdapter.removeTag(tagId, handler)

    fun addChannels(identifiers: List<ChannelIdentifier>, handler: ErrorHandler?) =
        ai.drasafen.chat.internal.adapter.TagAdapter.addConversationsToTag(tagId, identifiers, handler)

    fun deleteChannels(identifiers: List<ChannelIdentifier>, handler: ErrorHandler?) =
        ai.drasafen.chat.internal.adapter.TagAdapter.removeConversationsFromTag(tagId, identifiers, handler)

    fun getUnreadCount(includeSilentChannels: Boolean = false,
                       handler: OperationHandler<Int>?) =
        ai.drasafen.chat.internal.adapter.TagAdapter.getUnreadCountByTag(tagId, includeSilentChannels, handler)

    /**
     * tagName is a val, so this instance keeps its old name after the update.
     */
    fun update(tagName: String,
               handler: ErrorHandler?) = ai.drasafen.chat.internal.adapter.TagAdapter.updateTag(tagId, tagName, handler)

    companion object {
        @JvmStatic
        fun createTag(params: CreateTagParams, handler: OperationHandler<Tag>?) =
            ai.drasafen.chat.internal.adapter.TagAdapter.createTag(params, handler)

        /**
         * 拉取全部标签后按 tagId 查找；找不到时回调 34304 错误
         */
        @JvmStatic
        fun getTag(tagId: String, handler: OperationHandler<Tag>?) =
            ai.drasafen.chat.internal.adapter.TagAdapter.getTags(
                OperationHandler<List<Tag>> { tagList, error ->
                    when {
                        // A fetch error is passed on unchanged, and no lookup is done.
                        error != null -> handler?.onResult(null, error)
                        else -> {
                            // A null list is treated as empty and ends in the not-found error. If
                            // ids repeat, the first match wins.
                            val matchedTag = tagList?.firstOrNull { targetTag -> targetTag.tagId == tagId }
                            when {
                                matchedTag != null -> handler?.onResult(matchedTag, null)
                                else -> handler?.onResult(null, NCError(34304, "Tag not found: $tagId"))
                            }
                        }
                    }
                }
            )

        @JvmStatic
        fun getTags(handler: OperationHandler<List<Tag>>?) =
            ai.drasafen.chat.internal.adapter.TagAdapter.getTags(handler)

        @JvmStatic
        fun createTaggedChannelsQuery(params: TaggedChannelsQueryParams): TaggedChannelsQuery =
            TaggedChannelsQuery(params)

        @JvmStatic
        fun createUntaggedChannelsQuery(params: UntaggedChannelsQueryParams): UntaggedChannelsQuery =
            UntaggedChannelsQuery(params)
    }
}
