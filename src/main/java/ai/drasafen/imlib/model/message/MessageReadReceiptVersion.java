package ai.drasafen.imlib.model.message;

/**
 * The enum Message read receipt version.
 */
public enum MessageReadReceiptVersion {
    /**
     * V1
     */
    V1(0),

    /**
     * V2
     */
    V2(1),

    /**
     * V4
     */
    V4(3),

    /**
     * V5
     */
    V5(4);

    /**
     * The names do not match the codes: V4 is 3 and V5 is 4, and no constant uses 2. V4's ordinal
     * is 2, so always persist getValue(), never ordinal().
     */
    private final int value;

    MessageReadReceiptVersion(int value) {
        this.value = value;
    }

    /**
     * From value message read receipt version.
     *
     * @param value the value
     * @return the message read receipt version
     */
    public static MessageReadReceiptVersion fromValue(int value) {
        // fromValue(2) finds no match and returns V1, as does any value outside 0, 1, 3 and 4.
        for (MessageReadReceiptVersion version :
                MessageReadReceiptVersion.values()) {
            if (value == version.getValue()) {
                return version;
            }
        }
        return V1;
    }

    public int getValue() {
        return value;
    }
}
