package ai.drasafen.imlib.model.ultragroup;

/**
 * Codes are ints, and fromValue never returns null.
 */
public enum UltraGroupTypingStatus {
    /**
     * 文本输入状态
     */
    Text(0);

    private final int value;
    UltraGroupTypingStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Text is the only constant, so every input, 0 or not, returns Text.
     */
    public static UltraGroupTypingStatus fromValue(int value) {
        UltraGroupTypingStatus[] values = UltraGroupTypingStatus.values();
        for (UltraGroupTypingStatus status : values) {
            if (value == status.getValue()) {
                return status;
            }
        }
        return Text;
    }
}
