package androidx.compose.foundation;

import c3.h;

import d0.m0_2;

import g0.l_2;

import app.ui.dispatch.n_2;
import app.ui.dispatch.s;

import m7.f_2;

import v1.o_2;
import v1.r_2;

public final class b_2 implements f_2 {
    public final m0_2 d;
    public final boolean e;
    public final h f;
    public final m7.a_2 g;

    public b_2(m0_2 indication, boolean enabled, h role, m7.a_2 onClick) {
        this.d = indication;
        this.e = enabled;
        this.f = role;
        this.g = onClick;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        r_2 modifier = (r_2) first;
        s composer = (s) second;
        ((Number) third).intValue();
        // Z with this fixed key and p(false) bracket the stored-value read; keep them paired and
        // in this order.
        composer.Z(-1525724089);
        Object stored = composer.O();
        // Creates and stores a new l_2 on the first call
        if (stored == n_2.a) {
            stored = new l_2();
            composer.j0(stored);
        }
        l_2 interactionSource = (l_2) stored;
        // The remembered source feeds both the indication modifier and the ClickableElement, so
        // both see the same interactions.
        r_2 indicated = c.b(o_2.b, interactionSource, d);
        h role = this.f;
        m7.a_2 onClick = this.g;
        boolean enabled = this.e;
        r_2 result = indicated.e(new ClickableElement(interactionSource, null, false, enabled, null, role, onClick));
        composer.p(false);
        return result;
    }
}
