/*
 * Composable content lambda. When the composer check passes, it hands the node (through
 * v2.r1_2.s.a) and an f_2 lambda to j1.b_2.a with flag 56. The f_2 lambda holds the start time,
 * enabled flag, layout and cart state under a fixed key. Otherwise it calls U.
 */
package app.compose.flow;

import app.compose.flow.f_2;
import app.compose.flow.o_2;
import app.ui.dispatch.s;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v1.r_2;
import app.focus.p2_2;

public final class ContentLambda implements Function2 {

    public final p2_2 node;
    public final long startTime;
    public final boolean enabled;
    public final r_2 layout;
    public final o_2 cartState;

    public ContentLambda(p2_2 node, long startTime, boolean enabled, r_2 layout, o_2 cartState) {
        this.node = node;
        this.startTime = startTime;
        this.enabled = enabled;
        this.layout = layout;
        this.cartState = cartState;
    }

    @Override
    public Object invoke(Object composerArg, Object changedFlags) {
        s composer = (s) composerArg;
        int flags = ((Number) changedFlags).intValue();
        // R gets bit 0 and whether the low two bits differ from 2. For example, flags 2 gives (0,
        // false) and flags 3 gives (1, true).
        if (composer.R(flags & 1, (flags & 3) != 2)) {
            j1.b_2.a(v2.r1_2.s.a(this.node), r1.h.d(1260045569, new f_2(this.startTime, this.enabled, this.layout, this.cartState), composer), composer, 56);
            return Unit.INSTANCE;
        }
        composer.U();
        return Unit.INSTANCE;
    }
}
