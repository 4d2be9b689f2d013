package ai.drasafen.chat.internal.adapter;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 (ultra group expansion) and every other value (message expansion) hand the result to the
 * same dispatch function.
 */
public final class MessageCodeCallback implements RSIMEngine.CodeCallback {
    // Selects which MessageAdapter callback receives the result.
    public final int kind;
    public final Function1 dispatch;

    public MessageCodeCallback(Function1 dispatchLambda, int kind) {
        this.kind = kind;
        this.dispatch = dispatchLambda;
    }

    @Override
    public final void onResult(RSIMError error) {
        switch (this.kind) {
            case 0:
                MessageAdapter.deliverStatus(this.dispatch, error);
                return;
            default:
                MessageAdapter.deliverStatus(this.dispatch, error);
                return;
        }
    }
}
