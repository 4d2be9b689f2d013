package ai.drasafen.chat.internal.adapter;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;

/**
 * Only kind 0 goes to onDispatchResult. Every other value goes to onDispatchCompleted, with the
 * same dispatch object passed to both.
 */
public final class MessageCodeCallback implements RSIMEngine.CodeCallback {
    // Selects which MessageAdapter callback receives the result.
    public final int kind;
    public final DispatchLambda dispatch;

    public MessageCodeCallback(DispatchLambda dispatchLambda, int i) {
        this.kind = i;
        this.dispatch = dispatchLambda;
    }

    @Override
    public final void onResult(RSIMError rSIMError) {
        switch (this.kind) {
            case 0:
                MessageAdapter.onDispatchResult(this.dispatch, rSIMError);
                return;
            default:
                MessageAdapter.onDispatchCompleted(this.dispatch, rSIMError);
                return;
        }
    }
}
