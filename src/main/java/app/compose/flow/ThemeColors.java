/*
 * Static values built once when the class loads: colorStyle around a y_2 of kind 2, and
 * colorPalette from one fixed color plus its c2.t_2.b variant at 0.4.
 */
package app.compose.flow;

import app.compose.flow.d2_2;
import app.compose.flow.y_2;
import app.ui.dispatch.c0_2;

public abstract class ThemeColors {
    public static final d2_2 colorPalette;
    public static final c0_2 colorStyle;

    static {
        y_2 factory = new y_2(2);
        colorStyle = new c0_2(factory);
        long color = c2.j0_2.d(4282550004L);
        colorPalette = new d2_2(color, c2.t_2.b(0.4f, color));
    }
}
