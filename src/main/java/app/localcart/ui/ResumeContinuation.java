/*
 * Holds the result and resume state of a suspended DispatchLambda3.dispatch call, so the coroutine
 * machinery can resume that call.
 */
package app.localcart.ui;

import app.compose.flow.DispatchLambda3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DispatchLambda3 host;

    public ResumeContinuation(DispatchLambda3 dispatchLambda3, Continuation continuation) {
        super(continuation);
        this.host = dispatchLambda3;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        Object obj;
        this.result = result2;
        // The sign bit marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Re-entering dispatch with this object lets it read result and label and continue from
        // where it stopped; its return value goes back to the caller of invokeSuspend.
        obj = this.host.dispatch(null, this);
        return obj;
    }
}
