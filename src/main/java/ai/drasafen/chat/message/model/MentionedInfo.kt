/*
 * Describes a mention by its type; userIdList and mentionedContent default to null.
 */
package ai.drasafen.chat.message.model

data class MentionedInfo(
    val type: MentionedType,
    val userIdList: List<String>? = null,
    val mentionedContent: String? = null
)
