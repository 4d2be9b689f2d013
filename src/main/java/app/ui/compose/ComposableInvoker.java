/*
 * Adapts a two-argument call into MessageComposables.renderCard, passing the stored position and
 * input, the first argument cast to the composer type s, and a flags value derived from the stored
 * flags; the result is always Unit.
 */
package app.ui.compose;

import app.ui.dispatch.s;

import m7.Function2;

import x6.Unit;

public final class ComposableInvoker implements Function2 {
    public final int kind;
    public final int position;
    public final long input;
    public final int flags;

    public ComposableInvoker(int position, int flags, int kind, long input) {
        this.kind = kind;
        this.position = position;
        this.input = input;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Bit 0 is forced on before the flags go through j1.b_2.y, and either kind takes
                // this same path.
                int iUpdateChangedFlags = j1.b_2.y(this.flags | 1);
                MessageComposables.renderCard(this.position, this.input, (s) obj, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags2 = j1.b_2.y(this.flags | 1);
                MessageComposables.renderCard(this.position, this.input, (s) obj, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
