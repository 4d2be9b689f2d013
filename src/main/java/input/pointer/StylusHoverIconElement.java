/*
 * Element tied to a stylus hover icon: N0 accepts only types 3 and 4, and L0 stores the given icon
 * in the object found through u2.f_2.i, doing nothing when none is found.
 */
package input.pointer;

import app.focus.r1_2;

public final class StylusHoverIconElement extends g {
    @Override
    public final void L0(q_2 icon) {
        r_2 current = (r_2) u2.f_2.i(this, r1_2.u);
        if (current != null) {
            ((v2.u_2) current).a = icon;
        }
    }

    @Override
    public final boolean N0(int type) {
        return type == 3 || type == 4;
    }

    @Override
    public final Object l() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }

    public StylusHoverIconElement(a_2 value, u2.n_2 node) {
        super(value, node);
    }
}
