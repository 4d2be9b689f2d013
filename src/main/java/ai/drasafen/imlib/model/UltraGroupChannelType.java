/*
 * Pairs the two channel kinds with 0 and 1; fromValue returns Public for any other code, so
 * fromValue(2) gives Public.
 */
package ai.drasafen.imlib.model;

public enum UltraGroupChannelType {
    Public(0),
    Private(1);

    private final int value;

    UltraGroupChannelType(int value) {
        this.value = value;
    }

    public static UltraGroupChannelType fromValue(int value) {
        for (UltraGroupChannelType type : UltraGroupChannelType.values()) {
            if (type.getValue() == value) return type;
        }
        return Public;
    }

    public int getValue() {
        return value;
    }
}
