/*
 * Pairs each message direction with an int code; fromValue scans all constants and falls back to
 * Send, so fromValue(0) or fromValue(7) gives Send.
 */
package ai.drasafen.imlib.model;

public enum MessageDirection {
    Send(1),
    Receive(2);

    private final int value;

    MessageDirection(int value) {
        this.value = value;
    }

    public static MessageDirection fromValue(int value) {
        for (MessageDirection type : MessageDirection.values()) {
            if (value == type.getValue()) return type;
        }
        return Send;
    }

    public int getValue() {
        return value;
    }
}
