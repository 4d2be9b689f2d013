/*
 * A ChatEvent value pairing a Message with an error text.
 */
package app.chat

import ai.drasafen.chat.message.Message

data class Failed(val message: Message, val error: String) : ChatEvent
