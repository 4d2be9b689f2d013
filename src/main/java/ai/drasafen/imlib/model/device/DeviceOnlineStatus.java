/*
 * Two device states, Offline (0) and Online (1), with lookup by integer code.
 */
package ai.drasafen.imlib.model.device;

public enum DeviceOnlineStatus {
    Offline(0),
    Online(1),
    ;
    private final int value;

    private DeviceOnlineStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code other than 0 or 1, such as 5 or -1, yields Offline.
     */
    public static DeviceOnlineStatus fromValue(int value) {
        for (DeviceOnlineStatus v : values()) {
            if (value == v.getValue()) {
                return v;
            }
        }
        return Offline;
    }
}
