/*
 * Holds read-receipt counts and readers for one message; the setters are internal, so code outside
 * this module can read the fields but not change them.
 */
package ai.drasafen.chat.message.model

import ai.drasafen.chat.channel.model.ChannelIdentifier

class MessageReadReceiptResponse {
    var channelIdentifier: ChannelIdentifier? = null
        internal set
    var readCount: Int = 0
        internal set
    var totalCount: Int = 0
        internal set
    var unreadCount: Int = 0
        internal set
    var messageId: String = ""
        internal set
    var users: List<ReadReceiptUser> = emptyList()
        internal set
}
