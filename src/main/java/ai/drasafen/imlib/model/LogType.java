/*
 * Splits logs into two kinds with codes 0 and 1; fromValue returns IM for any other code, so
 * fromValue(2) gives the same result as fromValue(0).
 */
package ai.drasafen.imlib.model;

public enum LogType {
    IM(0),
    RTC(1);

    private final int value;

    LogType(int value) {
        this.value = value;
    }

    public static LogType fromValue(int value) {
        for (LogType item : values()) {
            if (value == item.getValue()) {
                return item;
            }
        }
        return IM;
    }

    public int getValue() {
        return value;
    }
}
