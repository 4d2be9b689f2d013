/*
 * Pairs each network kind with an int code from -1 to 6; fromValue compares the stored values
 * directly and returns Unknown for any other code, so fromValue(9) gives Unknown.
 */
package ai.drasafen.imlib.model;

public enum NetworkType {
    Unknown(-1),
    None(0),
    Wifi(1),
    Wired(2),
    Cellular2G(3),
    Cellular3G(4),
    Cellular4G(5),
    Cellular5G(6);

    private final int value;

    NetworkType(int value) {
        this.value = value;
    }

    public static NetworkType fromValue(int value) {
        for (NetworkType type : NetworkType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return Unknown;
    }

    public int getValue() {
        return value;
    }
}
