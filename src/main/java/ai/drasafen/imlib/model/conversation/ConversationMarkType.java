/*
 * Enum of conversation marks with a single constant, Hidden, coded 0.
 */
package ai.drasafen.imlib.model.conversation;

public enum ConversationMarkType {
    Hidden(0),
    ;
    private final int value;

    private ConversationMarkType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Hidden is the only constant, so every input, matching or not, returns Hidden.
     */
    public static ConversationMarkType fromValue(int value) {
        for (ConversationMarkType v : values()) {
            if (value == v.getValue()) {
                return v;
            }
        }
        return Hidden;
    }
}
