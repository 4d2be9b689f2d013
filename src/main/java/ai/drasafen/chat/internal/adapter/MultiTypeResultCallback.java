/*
 * Stores three untyped slots and a type code, and reinterprets the slots by casting when a result
 * arrives. As a completion callback it always treats them as an AtomicInteger, an ErrorHandler and
 * an AtomicReference for MessageAdapter.persistReferenceStatusCallback. As a value callback the
 * code picks among ChannelAdapter list and single-message forwarders and two MessageAdapter
 * methods. The caller must fill the slots with the types that the chosen path casts to; otherwise
 * a ClassCastException is thrown.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.channel.model.ChannelIdentifier;
import ai.drasafen.chat.handler.DownloadMediaMessageHandler;
import ai.drasafen.chat.handler.ErrorHandler;
import ai.drasafen.chat.handler.OperationHandler;
import ai.drasafen.chat.message.Message;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.MessageBox;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiTypeResultCallback<T> implements RSIMEngine.ValueCallback<T>, RSIMEngine.CodeCallback {
    // Selects the adapter method that receives the result.
    public final int type;
    /**
     * What this slot holds depends on the path: an AtomicInteger, an OperationHandler or a
     * Message, following the casts in the two onResult methods.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiTypeResultCallback(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // RSIMEngine.CodeCallback
    public void onResult(RSIMError error) {
        MessageAdapter.persistReferenceStatusCallback((AtomicInteger) this.first, (ErrorHandler) this.second, (AtomicReference) this.third, error);
    }

    /**
     * Fixes code 2 and puts the handler in the first slot; the two strings fill the second and
     * third slots, which the code 2 branch never reads.
     */
    public MultiTypeResultCallback(String second, String third, OperationHandler operationHandler) {
        this.type = 2;
        this.second = second;
        this.third = third;
        this.first = operationHandler;
    }

    @Override // RSIMEngine.ValueCallback
    public void onResult(T result, RSIMError error) {
        switch (this.type) {
            case 0:
                ChannelAdapter.forwardMessages((OperationHandler) this.first, (List) result, error);
                return;
            case 1:
                ChannelAdapter.forwardMessage((OperationHandler) this.first, (MessageBox) result, error);
                return;
            // Code 2 makes the same forwardMessages call as code 0.
            case 2:
                ChannelAdapter.forwardMessages((OperationHandler) this.first, (List) result, error);
                return;
            case 3:
                MessageAdapter.updateMessageResult((OperationHandler) this.first, (MessageBox) this.second, (ChannelIdentifier) this.third, (MessageBox) result, error);
                return;
            // Code 4, any larger code and negatives all treat the slots as a Message, a String and
            // a DownloadMediaMessageHandler.
            default:
                MessageAdapter.notifyDownloadedMessage((Message) this.first, (String) this.second, (DownloadMediaMessageHandler) this.third, (MessageBox) result, error);
                return;
        }
    }
}
