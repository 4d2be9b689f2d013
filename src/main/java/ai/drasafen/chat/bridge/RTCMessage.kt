package ai.drasafen.chat.bridge

/**
 * A message as an RTC extension module sees it (RTCExtensionModule.onReceiveMessage).
 */
interface RTCMessage {
    val targetId: String
    val conversationType: Int
    val messageContent: RTCMessageContent?
    val senderUserId: String
    val objectName: String
    val uid: String
    val receivedTime: Long
    val sentTime: Long
    val messageDirection: Int
    val sentStatus: Int
    val messageId: Int
    val offline: Boolean
}
