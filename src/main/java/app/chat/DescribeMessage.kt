package app.chat

import ai.drasafen.chat.message.GIFMessage
import ai.drasafen.chat.message.HDVoiceMessage
import ai.drasafen.chat.message.ImageMessage
import ai.drasafen.chat.message.LocationMessage
import ai.drasafen.chat.message.Message
import ai.drasafen.chat.message.TextMessage

/** One line that tells what [message] is, for a notification or a banner. */
fun describeMessage(message: Message): String = when (val content = message.content) {
    is TextMessage -> content.text
    is ImageMessage, is GIFMessage -> "Photo"
    is HDVoiceMessage -> "Voice note"
    is LocationMessage -> "Shared a location"
    is OrderIdProvider -> "Order update"
    else -> "New message"
}
