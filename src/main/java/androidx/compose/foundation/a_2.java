package androidx.compose.foundation;

import android.view.KeyEvent;

import c2.j0_2;
import c2.n0_2;

import c3.h;

import d0.e0_2;
import d0.m0_2;
import d0.u_2;

import f0.j;
import f0.n1_2;
import f0.w0_2;

import g0.l_2;

import m2.d_2;

import v1.o_2;
import v1.r_2;

public abstract class a_2 {
    /**
     * Appends a BackgroundElement after everything already on the modifier.
     */
    public static final r_2 a(r_2 modifier, long color, n0_2 shape) {
        return modifier.e(new BackgroundElement(color, shape));
    }

    public static r_2 b(r_2 modifier, long color) {
        // Same as a, with the shape fixed to j0_2.a.
        return a(modifier, color, j0_2.a);
    }

    public static r_2 g(r_2 modifier, l_2 interactionSource) {
        return modifier.e(new HoverableElement(interactionSource));
    }

    /**
     * True when the event's key matches any one of the four codes h, k, q or j in m2.b_2.
     */
    public static final boolean h(KeyEvent event) {
        long key = d_2.u(event);
        int ignored = m2.b_2.r;
        return m2.b_2.a(key, m2.b_2.h) || m2.b_2.a(key, m2.b_2.k) || m2.b_2.a(key, m2.b_2.q) || m2.b_2.a(key, m2.b_2.j);
    }

    /**
     * enabled, role and onClick reach ClickableElement unchanged. An indication node factory goes
     * into the element; any other indication becomes an indication modifier on the given or a
     * remembered source.
     */
    public static final r_2 c(r_2 modifier, l_2 interactionSource, m0_2 indication, boolean enabled, h role, m7.a_2 onClick) {
        r_2 clickable;
        if (indication instanceof IndicationNodeFactory) {
            clickable = new ClickableElement(interactionSource, indication, false, enabled, null, role, onClick);
        } else if (indication == null) {
            clickable = new ClickableElement(interactionSource, null, false, enabled, null, role, onClick);
        } else {
            o_2 empty = o_2.b;
            clickable = interactionSource != null
                    ? c.b(empty, interactionSource, indication).e(new ClickableElement(interactionSource, null, false, enabled, null, role, onClick))
                    : v1.a_2.a(empty, new b_2(indication, enabled, role, onClick));
        }
        return modifier.e(clickable);
    }

    // Bit 4 of mask selects the default for enabled, bit 16 the default for role
    public static r_2 d(r_2 modifier, l_2 interactionSource, m0_2 indication, boolean enabled, h role, m7.a_2 onClick, int mask) {
        return c(modifier, interactionSource, indication, (mask & 4) != 0 ? true : enabled, (mask & 16) != 0 ? null : role, onClick);
    }

    /**
     * Bit 1 of mask forces enabled to true and bit 2 forces label to null, so mask 3 ignores both
     * arguments. No interaction source or indication is attached.
     */
    public static r_2 e(r_2 modifier, boolean enabled, String label, m7.a_2 onClick, int mask) {
        boolean resolvedEnabled = (mask & 1) != 0 ? true : enabled;
        String resolvedLabel = (mask & 2) != 0 ? null : label;
        return modifier.e(new ClickableElement(null, null, true, resolvedEnabled, resolvedLabel, null, onClick));
    }

    /**
     * When disabled, o_2.b is appended instead, so interactionSource is not used.
     */
    public static final r_2 f(r_2 modifier, boolean enabled, l_2 interactionSource) {
        return modifier.e(enabled ? new FocusableElement(interactionSource) : o_2.b);
    }

    /**
     * Appends an orientation-dependent modifier first (e0_2.c for Vertical, e0_2.b otherwise),
     * then the ScrollingContainerElement.
     */
    public static r_2 i(r_2 modifier, n1_2 state, w0_2 orientation, boolean enabled, boolean reverseScrolling, j flingBehavior, l_2 interactionSource, boolean useOverscroll, d0.h overscroll) {
        float ignored = u_2.a;
        w0_2 vertical = w0_2.Vertical;
        o_2 empty = o_2.b;
        return modifier.e(orientation == vertical ? o6.d_2.g(empty, e0_2.c) : o6.d_2.g(empty, e0_2.b))
                .e(new ScrollingContainerElement(overscroll, flingBehavior, orientation, state, interactionSource, enabled, reverseScrolling, useOverscroll));
    }
}
