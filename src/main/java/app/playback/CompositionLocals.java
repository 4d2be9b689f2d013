/*
 * Creates two separate c0_2 objects at class load, each from its own new NavRouteProvider(10), so
 * they are distinct instances although built the same way.
 */
package app.playback;

import app.auth.NavRouteProvider;

import app.ui.dispatch.c0_2;

public abstract class CompositionLocals {

    public static final c0_2 defaultTextStyle;
    public static final c0_2 alternateTextStyle;

    static {
        c0_2 compositionLocal = new c0_2(new NavRouteProvider(10));
        defaultTextStyle = compositionLocal;
        c0_2 compositionLocal2 = new c0_2(new NavRouteProvider(10));
        alternateTextStyle = compositionLocal2;
    }
}
