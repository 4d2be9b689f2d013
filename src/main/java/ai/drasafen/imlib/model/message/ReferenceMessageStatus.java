package ai.drasafen.imlib.model.message;

/**
 * The enum Reference message status.
 */
public enum ReferenceMessageStatus {
    /**
     * 正常状态
     */
    NORMAL(0),

    /**
     * 已修改
     */
    MODIFIED(1),

    /**
     * 已撤回
     */
    RECALLED(2),

    /**
     * 已删除
     */
    DELETED(3);

    private final int value;

    ReferenceMessageStatus(int value) {
        this.value = value;
    }

    /**
     * From value reference message status.
     *
     * @param value the value
     * @return the reference message status
     */
    public static ReferenceMessageStatus fromValue(int value) {
        // Any value outside 0 to 3 falls back to NORMAL. An unknown status therefore reads as an
        // unmodified, present message.
        for (ReferenceMessageStatus status :
                ReferenceMessageStatus.values()) {
            if (value == status.getValue()) {
                return status;
            }
        }
        return NORMAL;
    }

    public int getValue() {
        return value;
    }
}
