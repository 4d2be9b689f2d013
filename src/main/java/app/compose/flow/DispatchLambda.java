/*
 * Restart lambda for four composable calls. Each constructor sets kind and stores a target,
 * handler, enabled flag and flags. invoke casts the two Object fields back according to kind and
 * re-calls the matching function with the composer. Because the casts depend on kind, target and
 * handler must hold the types that the constructor for that kind accepted.
 */
package app.compose.flow;

import app.compose.flow.s1_2;
import app.localcart.ui3.e7_2;
import app.localcart.ui3.l_2;
import app.ui.dispatch.b_2;
import app.ui.dispatch.s;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import m2.d_2;
import q3.j;
import v1.r_2;

public final class DispatchLambda implements Function2 {

    public final int kind;
    public final Object target;
    public final Object handler;
    public final int flags;
    public final boolean enabled;

    public DispatchLambda(r_2 target, Function0 handler, boolean enabled, int flags) {
        this.kind = 0;
        this.target = target;
        this.handler = handler;
        this.enabled = enabled;
        this.flags = flags;
    }

    public DispatchLambda(boolean enabled, j target, s1_2 handler, int flags) {
        this.kind = 1;
        this.enabled = enabled;
        this.target = target;
        this.handler = handler;
        this.flags = flags;
    }

    public DispatchLambda(boolean enabled, Function0 handler, Function1 target, int flags) {
        this.kind = 2;
        this.enabled = enabled;
        this.handler = handler;
        this.target = target;
        this.flags = flags;
    }

    public DispatchLambda(r_2 target, l_2 handler, int flags, boolean enabled, int tag) {
        this.kind = 3;
        this.target = target;
        this.handler = handler;
        this.flags = flags;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object composerArg, Object changedFlags) {
        s composer = (s) composerArg;
        ((Integer) changedFlags).intValue();
        switch (this.kind) {
            case 0:
                r_2 target = (r_2) this.target;
                Function0 handler = (Function0) this.handler;
                // flags | 1 sets bit 0 before b_2.y; for example, a stored 6 becomes 7, while 7
                // stays 7.
                int updatedFlags = b_2.y(this.flags | 1);
                d_2.i(target, handler, this.enabled, composer, updatedFlags);
                break;
            case 1:
                j target2 = (j) this.target;
                s1_2 handler2 = (s1_2) this.handler;
                int updatedFlags2 = b_2.y(this.flags | 1);
                n6.g.e(this.enabled, target2, handler2, composer, updatedFlags2);
                break;
            case 2:
                Function0 handler3 = (Function0) this.handler;
                Function1 target3 = (Function1) this.target;
                // Kind 2 passes handler before target, the reverse of the order used by kinds 0
                // and 3.
                a6.q_2.a(this.enabled, handler3, target3, composer, b_2.y(this.flags | 1));
                break;
            default:
                r_2 target4 = (r_2) this.target;
                // Kind 3 passes its stored flags as an ordinary argument and gives b_2.y a
                // constant 1 rather than flags | 1.
                e7_2.d(target4, (l_2) this.handler, this.flags, this.enabled, composer, b_2.y(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
