package ai.drasafen.chat.message

import ai.drasafen.chat.message.model.MentionedInfo
import ai.drasafen.chat.user.model.UserInfo

/**
 * Base message content with common properties shared by all message types.
 *
 * All message content inherits from this class.
 *
 * ```kotlin
 * when (val content = message.content) {
 *     is TextMessage -> println(content.text)
 *     is ImageMessage -> println(content.localPath)
 * }
 * ```
 */
open class MessageContent {
    /** Extra info. */
    var extra: String? = null

    /** Mentioned info. */
    var mentionedInfo: MentionedInfo? = null

    /** Sender info. */
    var senderUserInfo: UserInfo? = null

    /** Whether this message self-destructs. */
    var isDestruct: Boolean = false

    /** Self-destruct time. */
    var destructTime: Long = 0

    /**
     * For an anonymous subclass, such as the placeholder from Message(), simpleName is null and
     * the string starts with "null".
     */
    override fun toString(): String {
        return this::class.simpleName + "(extra=$extra)"
    }
}
