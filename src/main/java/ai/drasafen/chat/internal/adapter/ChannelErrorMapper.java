/*
 * Wraps an OperationHandler as a one-argument m7.c function so an NCError can reach it later;
 * invoke casts the argument to NCError and sends it to ChannelAdapter.onOperationError when kind
 * is 0, otherwise to onOperationFailure.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.error.NCError;
import ai.drasafen.chat.handler.OperationHandler;

public final class ChannelErrorMapper implements m7.c {
    // Selects which ChannelAdapter callback receives the error.
    public final int kind;
    public final OperationHandler handler;

    public ChannelErrorMapper(int kind, OperationHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ChannelAdapter.onOperationError(this.handler, (NCError) obj);
            default:
                return ChannelAdapter.onOperationFailure(this.handler, (NCError) obj);
        }
    }
}
