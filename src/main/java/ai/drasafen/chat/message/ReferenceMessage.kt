package ai.drasafen.chat.message

import ai.drasafen.chat.message.model.ReferenceMessageStatus

/**
 * Reference (quote/reply) message.
 */
class ReferenceMessage : MediaMessageContent() {
    /** Reference message status. */
    var referMsgStatus: ReferenceMessageStatus = ReferenceMessageStatus.DEFAULT

    /** Reference message sender ID. */
    var referMsgSenderId: String? = null

    /** Reference message type. */
    var referMsgType: String? = null

    /** Reference message text content. */
    var content: String? = null

    /** Reference message ID. */
    var referMsgId: String? = null

    /** Referenced message content. */
    var referMsg: MessageContent? = null

    /**
     * The quoted referMsg and inherited media fields are left out. Being a MediaMessageContent,
     * this content also goes through local-path restoration in Message.
     */
    override fun toString(): String {
        return "ReferenceMessage(content=$content, referMsgSenderId=$referMsgSenderId, referMsgType=$referMsgType, referMsgId=$referMsgId, referMsgStatus=$referMsgStatus)"
    }
}
