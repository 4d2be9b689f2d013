package ai.drasafen.imlib.model.message;

/**
 * The enum Message block source type.
 */
public enum MessageBlockSourceType {
    /**
     * 默认
     */
    Default(0),

    /**
     * 扩展
     */
    Extension(1),

    /**
     * 修改
     */
    Modification(2);

    /**
     * Persist or send getValue(), not the name or ordinal. The codes here happen to equal the
     * ordinals, but nothing enforces that.
     */
    private final int value;

    MessageBlockSourceType(int value) {
        this.value = value;
    }

    /**
     * From value message block source type.
     *
     * @param value the value
     * @return the message block source type
     */
    public static MessageBlockSourceType fromValue(int value) {
        // Any value outside 0 to 2, such as 3, reads as Default instead of failing.
        for (MessageBlockSourceType type :
                MessageBlockSourceType.values()) {
            if (value == type.getValue()) {
                return type;
            }
        }
        return Default;
    }

    public int getValue() {
        return value;
    }
}
