/*
 * Reports one received message; the other three fields are nullable and default to null, so
 * callers may leave any of them out.
 */
package ai.drasafen.chat.message.model

import ai.drasafen.chat.message.Message

data class MessageReceivedEvent(
    val message: Message,
    val left: Int? = null,
    val offline: Boolean? = null,
    val hasPackage: Boolean? = null
) {
    override fun toString(): String {
        return "MessageReceivedEvent(message=$message, left=$left, offline=$offline, hasPackage=$hasPackage)"
    }
}
