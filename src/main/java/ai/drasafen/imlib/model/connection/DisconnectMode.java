/*
 * Two disconnect modes, each paired with an integer code (2 and 4).
 */
package ai.drasafen.imlib.model.connection;

public enum DisconnectMode {
    KeepPush(2),
    NoPush(4),;
    private final int value;

    private DisconnectMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code other than 2 or 4, such as 0 or 3, returns KeepPush instead of null.
     */
    public static DisconnectMode fromValue(int value) {
        for (DisconnectMode v : values()) {
            if (value == v.getValue()) {
                return v;
            }
        }
        return KeepPush;
    }
}
