/*
 * Orders log severities by code, from None (0) to Debug (4); fromValue returns None for any
 * unmatched code, such as 5 or -1.
 */
package ai.drasafen.imlib.model;

public enum LogLevel {
    None(0),
    Error(1),
    Warn(2),
    Info(3),
    Debug(4);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public static LogLevel fromValue(int value) {
        for (LogLevel item : values()) {
            if (value == item.getValue()) {
                return item;
            }
        }
        return None;
    }

    public int getValue() {
        return value;
    }
}
