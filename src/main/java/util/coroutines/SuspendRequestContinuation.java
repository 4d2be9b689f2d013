/*
 * Continuation state for d_2.G; L$0 and L$1 keep values across suspension, and on resume it
 * re-enters d_2.G with null and itself.
 */
package util.coroutines;

import b9.g;

import n6.s;

public final class SuspendRequestContinuation extends d7.c {
    public s L$0;
    public g L$1;
    public int label;
    public Object result;

    public SuspendRequestContinuation(b7.c continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return d_2.G(null, this);
    }
}
