/*
 * Message content with no fields of its own, printed as a fixed string.
 */
package ai.drasafen.chat.message;

public final class UnknownMessage extends MessageContent {
    @Override
    public String toString() {
        return "UnknownMessage()";
    }
}
