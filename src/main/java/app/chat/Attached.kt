/*
 * A ChatEvent value holding one Message, compared by content as a data class.
 */
package app.chat

import ai.drasafen.chat.message.Message

data class Attached(val message: Message) : ChatEvent
