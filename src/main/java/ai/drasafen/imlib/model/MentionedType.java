/*
 * Maps mention kinds to the codes 1 and 2. Unlike the other enums here, fromValue returns null for
 * any other code, so callers must null-check its result.
 */
package ai.drasafen.imlib.model;

public enum MentionedType {
    ALL(1),

    PART(2);

    private final int value;

    MentionedType(int value) {
        this.value = value;
    }

    public static MentionedType fromValue(int value) {
        for (MentionedType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
