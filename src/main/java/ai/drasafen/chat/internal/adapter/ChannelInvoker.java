/*
 * Holds one argument and a type code so that a later invoke(value) can pass both to a
 * ChannelAdapter method. Code 0 treats arg as a Long and value as a MessageBox; any other code
 * treats them as an ErrorHandler and an RSIMError.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.ErrorHandler;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.MessageBox;

public final class ChannelInvoker implements m7.c {
    // Selects the adapter method that receives the argument.
    public final int type;
    public final Object arg;

    public ChannelInvoker(int type, Object arg) {
        this.type = type;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object value) {
        // A mismatched arg or value throws ClassCastException at the cast, before the adapter
        // runs.
        switch (this.type) {
            case 0:
                return ChannelAdapter.convertMessageBox((Long) this.arg, (MessageBox) value);
            default:
                return ChannelAdapter.forwardErrorToHandler((ErrorHandler) this.arg, (RSIMError) value);
        }
    }
}
