/*
 * Maps an integer direction code to an enum whose single constant, Both, carries code 2.
 */
package ai.drasafen.imlib.model.friend;

public enum DirectionType {
    Both(2);
    private final int value;

    private DirectionType(int value) {
        this.value = value;
    }

    /**
     * Scans the constants for a matching code. An unmatched code such as 0 or 5 also yields Both,
     * so the result is never null.
     */
    public static DirectionType fromValue(int intValue) {
        for (DirectionType c : DirectionType.values()) {
            if (intValue == c.getValue()) {
                return c;
            }
        }
        return DirectionType.Both;
    }

    public int getValue() {
        return value;
    }
}
