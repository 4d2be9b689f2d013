/*
 * No-argument action whose kind picks one of four uses of a stored target and index; every kind
 * except 0 returns Unit.
 */
package app.compose.flow;

import app.compose.flow.b0_2;
import app.localcart.ui3.g7_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final int index;
    public final Object target;

    /**
     * The two constructors only swap the order of index and target, so either call shape yields
     * the same fields.
     */
    public DeferredAction(int index, Object obj, int kind) {
        this.kind = kind;
        this.index = index;
        this.target = obj;
    }

    public DeferredAction(Object obj, int index, int kind) {
        this.kind = kind;
        this.target = obj;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((f3.j0_2) ((b0_2) this.target).e).b.d(this.index));
            case 1:
                ((j1.f1_2) this.target).i(this.index);
                break;
            case 2:
                g7_2 tabState = (g7_2) this.target;
                int current = tabState.b();
                int requested = this.index;
                // Kind 2 calls g only when the requested index differs from b(), so asking for the
                // current index does nothing.
                if (requested != current) {
                    tabState.g(requested);
                    break;
                }
                break;
            // Any other kind treats target as a one-argument function and passes it the boxed
            // index.
            default:
                ((Function1) this.target).invoke(Integer.valueOf(this.index));
                break;
        }
        return Unit.INSTANCE;
    }
}
