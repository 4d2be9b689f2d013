/*
 * Maps application lifecycle states to fixed int codes; fromValue scans every constant in order
 * and returns Unknown (-1) for any code that matches none, such as 7.
 */
package ai.drasafen.imlib.model;

public enum AppState {
    Unknown(-1),
    Foreground(0),
    Background(1),
    Hangup(2),
    Terminate(3);

    private final int value;

    AppState(int value) {
        this.value = value;
    }

    public static AppState fromValue(int value) {
        for (AppState item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return Unknown;
    }

    public int getValue() {
        return value;
    }
}
