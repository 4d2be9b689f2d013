/*
 * Carries a boolean flag and a handler into a channel search. On the engine's value callback it
 * casts the result to List and passes handler, flag, list and error to
 * ChannelAdapter.searchChannels2.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.OperationHandler;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;

import java.util.List;

public final class FlagListResultCallback implements RSIMEngine.ValueCallback {
    public final OperationHandler handler;
    public final boolean flag;

    public FlagListResultCallback(boolean flag, OperationHandler operationHandler) {
        this.handler = operationHandler;
        this.flag = flag;
    }

    @Override // RSIMEngine.ValueCallback
    public final void onResult(Object result, RSIMError error) {
        ChannelAdapter.searchChannels2(this.handler, this.flag, (List) result, error);
    }
}
