package ai.drasafen.imlib.model.message;

/**
 * The enum Message block type.
 */
public enum MessageBlockType {
    /**
     * 无屏蔽状态
     */
    None(0),

    /**
     * 全局屏蔽
     */
    BlockGlobal(1),

    /**
     * 自定义屏蔽
     */
    BlockCustom(2),

    /**
     * 第三方屏蔽
     */
    BlockThirdParty(3);

    private final int value;

    MessageBlockType(int value) {
        this.value = value;
    }

    /**
     * From value message block type.
     *
     * @param value the value
     * @return the message block type
     */
    public static MessageBlockType fromValue(int value) {
        // Any value outside 0 to 3 reads as None. An unrecognised block code is therefore treated
        // as no block at all.
        for (MessageBlockType type :
                MessageBlockType.values()) {
            if (value == type.getValue()) {
                return type;
            }
        }
        return None;
    }

    public int getValue() {
        return value;
    }
}
