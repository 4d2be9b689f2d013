/*
 * Mutable holder naming a referenced message by its sender user ID and message ID, with optional
 * content.
 */
package ai.drasafen.chat.message.model

import ai.drasafen.chat.message.MessageContent

public class StreamReferenceInfo {
    public var senderUserId: String = ""
    public var messageId: String = ""
    public var content: MessageContent? = null

    /**
     * Content is printed through its own toString, or as null when no content is set.
     */
    override fun toString(): String {
        return "StreamReferenceInfo" +
            "(senderUserId='$senderUserId'" +
            ", messageId='$messageId'" +
            ", content=$content)"
    }
}
