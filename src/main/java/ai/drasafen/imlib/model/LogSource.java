/*
 * Identifies the source of a log entry with codes 0 to 6; fromValue falls back to RUST (code 0),
 * so an unknown code such as 9 reads as RUST.
 */
package ai.drasafen.imlib.model;

public enum LogSource {
    RUST(0),
    FFI(1),
    IMLib(2),
    IMKit(3),
    RTCLib(4),
    CallLib(5),
    CallPlus(6);

    private final int value;

    LogSource(int value) {
        this.value = value;
    }

    public static LogSource fromValue(int value) {
        for (LogSource item : values()) {
            if (value == item.getValue()) {
                return item;
            }
        }
        return RUST;
    }

    public int getValue() {
        return value;
    }
}
