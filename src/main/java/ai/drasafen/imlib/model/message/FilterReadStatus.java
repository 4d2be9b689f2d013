/*
 * Encodes a read-status filter as code 1 or 2; fromValue returns the matching constant, or Read
 * when nothing matches.
 */
package ai.drasafen.imlib.model.message;

/**
 * The enum Filter read status.
 */
public enum FilterReadStatus {
    /**
     * 全部已读
     */
    Read(1),

    /**
     * 有未读反馈
     */
    Unread(2);

    private final int value;

    FilterReadStatus(int value) {
        this.value = value;
    }

    public static FilterReadStatus fromValue(int value) {
        for (FilterReadStatus status :
                FilterReadStatus.values()) {
            if (value == status.getValue()) {
                return status;
            }
        }
        // So fromValue(0) gives Read, the all-read filter.
        return Read;
    }

    public int getValue() {
        return value;
    }
}
