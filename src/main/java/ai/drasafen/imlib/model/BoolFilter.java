package ai.drasafen.imlib.model;

public enum BoolFilter {
    /** Returns all, ignoring the field filter. */
    All(0),
    /** Only returns items where the boolean field is true. */
    TrueOnly(1),
    /** Only returns items where the boolean field is false. */
    FalseOnly(2);

    private final int value;

    BoolFilter(int value) {
        this.value = value;
    }

    public static BoolFilter fromValue(int value) {
        for (BoolFilter item : values()) {
            if (value == item.getValue()) {
                return item;
            }
        }
        // An unrecognised value falls back to All. A bad code therefore turns the filter off
        // instead of failing.
        return All;
    }

    public int getValue() {
        return value;
    }
}
