/*
 * Wraps one immutable text string as message content; toString quotes it.
 */
package ai.drasafen.chat.message

class TextMessage(val text: String) : MessageContent() {
    override fun toString(): String = "TextMessage(text='$text')"
}
