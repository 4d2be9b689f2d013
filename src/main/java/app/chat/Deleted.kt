/*
 * A ChatEvent value holding a list of Messages, compared by content as a data class.
 */
package app.chat

import ai.drasafen.chat.message.Message

data class Deleted(val messages: List<Message>) : ChatEvent
