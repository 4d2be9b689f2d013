/*
 * Pairs two disconnect modes with the codes 2 and 4; fromValue returns KeepPush for any other
 * code, so fromValue(3) and fromValue(2) give the same result.
 */
package ai.drasafen.imlib.model;

public enum DisconnectMode {
    KeepPush(2),
    NoPush(4);

    private final int value;

    DisconnectMode(int value) {
        this.value = value;
    }

    public static DisconnectMode fromValue(int value) {
        for (DisconnectMode item : values()) {
            if (value == item.getValue()) {
                return item;
            }
        }
        return KeepPush;
    }

    public int getValue() {
        return value;
    }
}
