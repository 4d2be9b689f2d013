/*
 * Holds streamed-message state in mutable fields that start as empty, false, zero or null;
 * toString prints every field.
 */
package ai.drasafen.chat.message

import ai.drasafen.chat.message.model.StreamReferenceInfo

class StreamMessage : MessageContent() {
    var content: String = ""
    var type: String = ""
    var isComplete: Boolean = false
    var completeReason: Int = 0
    var stopReason: Int = 0
    var sync: Boolean = false
    /**
     * Stays null until a caller assigns it, and toString then prints null.
     */
    var referenceInfo: StreamReferenceInfo? = null

    override fun toString(): String {
        return "StreamMessage(content='$content', type='$type', isComplete=$isComplete, completeReason=$completeReason, stopReason=$stopReason, sync=$sync, referenceInfo=$referenceInfo)"
    }
}
