/*
 * Converts tag data in both directions between the imlib layer's TagInfo and ConversationTagInfo
 * and the chat layer's Tag and ChannelTagInfo. Incoming values are mapped field by field, with
 * null strings becoming empty strings and null lists becoming empty lists, while outgoing TagInfo
 * objects carry only an id and a name.
 */
package ai.drasafen.chat.internal.converter

import ai.drasafen.chat.params.CreateTagParams
import ai.drasafen.chat.tag.Tag
import ai.drasafen.chat.tag.model.ChannelTagInfo
import ai.drasafen.imlib.model.tag.ConversationTagInfo
import ai.drasafen.imlib.model.tag.TagInfo

object TagConverter {

    fun fromRSIMConversationTagInfo(info: ConversationTagInfo): ChannelTagInfo {
        // A ConversationTagInfo without tagInfo still yields a ChannelTagInfo, holding a Tag with
        // empty id and name, so callers never see a null tag.
        val tag = info.tagInfo?.let { fromRSIMTagInfo(it) } ?: Tag("", "")
        return ChannelTagInfo(tag = tag, isTop = info.isTop)
    }

    fun fromRSIMConversationTagInfoList(list: List<ConversationTagInfo>?): List<ChannelTagInfo> {
        if (list == null) return emptyList()
        return list.map { fromRSIMConversationTagInfo(it) }
    }

    fun fromRSIMTagInfo(info: TagInfo): Tag {
        val tag = Tag(
            tagId = info.tagId ?: "",
            tagName = info.tagName ?: "",
        )
        tag.channelCount = info.count
        tag.createTime = info.timestamp
        return tag
    }

    fun fromRSIMTagInfoList(list: List<TagInfo>?): List<Tag> {
        if (list == null) return emptyList()
        return list.map { fromRSIMTagInfo(it) }
    }

    /**
     * Only tagId and tagName are copied, and every other TagInfo field keeps whatever TagInfo()
     * starts with.
     */
    fun toRSIMTagInfo(params: CreateTagParams): TagInfo {
        val tagInfo = TagInfo()
        tagInfo.tagId = params.tagId
        tagInfo.tagName = params.tagName
        return tagInfo
    }

    fun toRSIMTagInfo(tagId: String, tagName: String): TagInfo {
        val tagInfo = TagInfo()
        tagInfo.tagId = tagId
        tagInfo.tagName = tagName
        return tagInfo
    }
}
