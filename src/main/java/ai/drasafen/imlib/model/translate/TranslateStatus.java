/*
 * Tracks a message translation through the codes 0 to 3: none, translating, success and failed.
 */
package ai.drasafen.imlib.model.translate;

public enum TranslateStatus {
    /**
     * 无翻译状态
     */
    None(0),

    /**
     * 翻译中
     */
    Translating(1),

    /**
     * 消息翻译成功状态
     */
    Success(2),

    /**
     * 消息翻译失败
     */
    Failed(3);


    private final int value;

    TranslateStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns the first constant whose code matches. Any other code, such as 4, maps to None.
     */
    public static TranslateStatus fromValue(int value) {
        for (TranslateStatus item : TranslateStatus.values()) {
            if (value == item.getValue()) {
                return item;
            }
        }
        return TranslateStatus.None;
    }
}
