package androidx.compose.foundation;

import app.localcart.ui2.g;

import d0.m0_2;

import g0.k_2;

import app.ui.dispatch.c0_2;

import v1.r_2;

public abstract class c {
    /**
     * Created once when the class loads; a() returns this same instance every time.
     */
    public static final c0_2 a = new c0_2(new g(6));

    public static final c0_2 a() {
        return a;
    }

    /**
     * A null indication returns the modifier unchanged instead of appending an element.
     */
    public static final r_2 b(r_2 modifier, k_2 interactionSource, m0_2 indication) {
        if (indication == null) {
            return modifier;
        }
        return modifier.e(new IndicationModifierElement(interactionSource, indication));
    }
}
