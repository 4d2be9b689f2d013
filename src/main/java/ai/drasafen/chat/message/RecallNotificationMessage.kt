package ai.drasafen.chat.message

/**
 * Recall notification message — informs that a message has been recalled.
 */
class RecallNotificationMessage(
    var operatorId: String = "",
    var admin: Boolean = false,
) : MessageContent() {
    /**
     * Unlike the base toString, the inherited extra field is not printed.
     */
    override fun toString(): String {
        return "RecallNotificationMessage(operatorId='$operatorId', admin=$admin)"
    }
}
