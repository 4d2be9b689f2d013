/*
 * Pairs each region constant with an int code from 1 to 6; fromValue returns the matching constant
 * and falls back to Bj for any other input, such as 0 or 7.
 */
package ai.drasafen.imlib.model;

public enum AreaCode {
    Bj(1),
    Sg(2),
    Na(3),
    SgB(4),
    Sa(5),
    Om(6);

    private final int value;

    AreaCode(int value) {
        this.value = value;
    }

    public static AreaCode fromValue(int value) {
        for (AreaCode item : values()) {
            if (value == item.getValue()) {
                return item;
            }
        }
        return Bj;
    }

    public int getValue() {
        return value;
    }
}
