/*
 * Tells whether a translation result is a message, code 0, or custom text, code 1.
 */
package ai.drasafen.imlib.model.translate;

public enum TranslateResultType {
    Message(0),
    CustomText(1);

    private final int value;

    TranslateResultType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A code with no matching constant, for example -1, yields Message.
     */
    public static TranslateResultType fromValue(int value) {
        for (TranslateResultType resultType : TranslateResultType.values()) {
            if (value == resultType.getValue()) {
                return resultType;
            }
        }
        return TranslateResultType.Message;
    }
}
