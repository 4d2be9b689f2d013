/*
 * Adapts an engine completion callback that carries only an RSIMError into a ChannelAdapter call,
 * handing on the ChannelInvoker given at construction. The type code chooses which of two adapter
 * methods receives it.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;

public final class ChannelCodeCallback implements RSIMEngine.CodeCallback {
    // Selects the adapter method that receives the result.
    public final int type;
    public final ChannelInvoker invoker;

    public ChannelCodeCallback(ChannelInvoker channelInvoker, int type) {
        this.type = type;
        this.invoker = channelInvoker;
    }

    @Override // RSIMEngine.CodeCallback
    public final void onResult(RSIMError error) {
        // Only code 0 reaches forwardInvokerResult; every other value, negatives included, falls
        // to relayInvokerResult.
        switch (this.type) {
            case 0:
                ChannelAdapter.forwardInvokerResult(this.invoker, error);
                return;
            default:
                ChannelAdapter.relayInvokerResult(this.invoker, error);
                return;
        }
    }
}
