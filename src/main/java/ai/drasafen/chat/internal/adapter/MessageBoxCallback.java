/*
 * Keeps a handler and the Message a request was made for. When the engine returns a MessageBox, it
 * routes that result and the error to one of two ChannelAdapter methods, chosen by the type code.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.OperationHandler;
import ai.drasafen.chat.message.Message;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.MessageBox;

public final class MessageBoxCallback implements RSIMEngine.ValueCallback {
    // Selects the adapter method that receives the result.
    public final int type;
    public final OperationHandler handler;
    public final Message message;

    public MessageBoxCallback(OperationHandler operationHandler, Message message, int type) {
        this.type = type;
        this.handler = operationHandler;
        this.message = message;
    }

    @Override // RSIMEngine.ValueCallback
    public final void onResult(Object result, RSIMError error) {
        // Code 0 goes to forwardMessageBoxResult, and every other value, negatives included, goes
        // to deleteMessageForAll2. Both get the stored message alongside the result.
        switch (this.type) {
            case 0:
                ChannelAdapter.forwardMessageBoxResult(this.handler, this.message, (MessageBox) result, error);
                return;
            default:
                ChannelAdapter.deleteMessageForAll2(this.handler, this.message, (MessageBox) result, error);
                return;
        }
    }
}
