/*
 * One reader's receipt entry; values default to empty or zero and can be set only within the
 * module.
 */
package ai.drasafen.chat.message.model

/**
 * Read receipt user information
 */
class ReadReceiptUser {
    var userId: String = ""
        internal set
    var timestamp: Long = 0
        internal set
    var isMentioned: Boolean = false
        internal set
}
