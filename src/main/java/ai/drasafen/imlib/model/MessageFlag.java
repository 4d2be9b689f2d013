/*
 * Pairs each message flag with an int code; fromValue matches exact codes only and returns None
 * otherwise, so a combined value such as 17 gives None.
 */
package ai.drasafen.imlib.model;

public enum MessageFlag {
    None(0),
    Save(1),
    Count(3),
    Status(16);
    private final int value;

    MessageFlag(int value) {
        this.value = value;
    }

    public static MessageFlag fromValue(int value) {
        for (MessageFlag flag : MessageFlag.values()) {
            if (value == flag.getValue()) return flag;
        }
        return None;
    }

    public int getValue() {
        return value;
    }
}
