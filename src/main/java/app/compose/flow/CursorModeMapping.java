/*
 * Fills a lookup array, sized to the number of p0.y_2 constants, that switch statements use to
 * turn a constant's position into a case label.
 */
package app.compose.flow;

public abstract class CursorModeMapping {
    public static final int[] $SwitchMap$p0$y_2;

    // Switch table mapping p0.y_2 ordinals to case labels.
    static {
        // If reading the constant throws NoSuchFieldError, the matching entry keeps its default 0
        // and the next block still runs.
        int[] mapping = new int[p0.y_2.values().length];
        try {
            p0.y_2 handle = p0.y_2.Cursor;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            p0.y_2 handle = p0.y_2.Cursor;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            p0.y_2 handle = p0.y_2.Cursor;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$p0$y_2 = mapping;
    }
}
