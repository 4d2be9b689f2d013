/*
 * Pairs each edit status with the code 0, 4 or 5; fromValue scans the constants and returns
 * Success for any other code, so fromValue(1) gives Success.
 */
package ai.drasafen.imlib.model;

public enum MessageModifyStatus {

    Success(0),
    Updating(4),
    Failed(5);
    private final int value;

    MessageModifyStatus(int value) {
        this.value = value;
    }

    public static MessageModifyStatus fromValue(int value) {
        for (MessageModifyStatus status : MessageModifyStatus.values()) {
            if (value == status.getValue()) return status;
        }
        return Success;
    }

    public int getValue() {
        return value;
    }
}
