/*
 * Two constants, Platform (0) and DeviceId (1), each tied to an integer code.
 */
package ai.drasafen.imlib.model.device;

public enum RemoveDeviceType {
    Platform(0),
    DeviceId(1),
    ;
    private final int value;

    private RemoveDeviceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unmatched code such as 2 or -1 maps to Platform, the constant whose code is 0.
     */
    public static RemoveDeviceType fromValue(int value) {
        for (RemoveDeviceType v : values()) {
            if (value == v.getValue()) {
                return v;
            }
        }
        return Platform;
    }
}
