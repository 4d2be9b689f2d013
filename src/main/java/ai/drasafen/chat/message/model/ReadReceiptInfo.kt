/*
 * Carries read and unread counts for one message in a channel; setters are internal, so outside
 * the module the values stay as constructed.
 */
package ai.drasafen.chat.message.model

import ai.drasafen.chat.channel.ChannelType

/**
 * Read receipt information
 */
class ReadReceiptInfo @JvmOverloads constructor(
    channelType: ChannelType = ChannelType.DIRECT,
    channelId: String = "",
    messageId: String = "",
    unreadCount: Int = 0,
    readCount: Int = 0,
    totalCount: Int = 0,
    subChannelId: String = ""
) {
    var channelType: ChannelType = channelType
        internal set
    var channelId: String = channelId
        internal set
    var subChannelId: String = subChannelId
        internal set
    var messageId: String = messageId
        internal set
    /**
     * No relation among unread, read and total counts is enforced; each defaults to zero
     * independently.
     */
    var unreadCount: Int = unreadCount
        internal set
    var readCount: Int = readCount
        internal set
    var totalCount: Int = totalCount
        internal set
}
