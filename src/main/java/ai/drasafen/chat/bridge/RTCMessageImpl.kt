package ai.drasafen.chat.bridge

/**
 * The RTCMessage that RTCAdapter builds from an engine or IMLib message.
 */
class RTCMessageImpl(
    override val targetId: String,
    override val conversationType: Int,
    override val messageContent: RTCMessageContent?,
) : RTCMessage {
    override var senderUserId: String = ""
    override var objectName: String = ""
    override var uid: String = ""
    override var receivedTime: Long = 0
    override var sentTime: Long = 0
    override var messageDirection: Int = 0
    override var sentStatus: Int = 0
    override var messageId: Int = 0
    override var offline: Boolean = false
}
