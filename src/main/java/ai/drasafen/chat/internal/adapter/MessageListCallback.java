/*
 * Passes a handler, an int and a list into ChannelAdapter.onSequentialInsertMessages once the
 * engine delivers a result, which is cast to MessageBox.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.handler.OperationHandler;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.MessageBox;

import java.util.List;

public final class MessageListCallback implements RSIMEngine.ValueCallback {
    public final OperationHandler handler;
    /**
     * This code selects no branch here; it is handed to the adapter as an argument, so its meaning
     * lives there.
     */
    public final int type;
    public final List list;

    public MessageListCallback(List list, OperationHandler operationHandler, int type) {
        this.handler = operationHandler;
        this.type = type;
        this.list = list;
    }

    @Override // RSIMEngine.ValueCallback
    public final void onResult(Object result, RSIMError error) {
        ChannelAdapter.onSequentialInsertMessages(this.handler, this.type, this.list, (MessageBox) result, error);
    }
}
