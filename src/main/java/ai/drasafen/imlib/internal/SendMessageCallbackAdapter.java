/*
 * Adapts a RSIMEngine.SendMessageCallback to the native interfaces for a plain send. A message
 * alone reports that it was saved, and a code with a message reports the send result; both go
 * through ModMessage.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.MessageBox;

public final class SendMessageCallbackAdapter implements NativeBridge.NativeCodeMessageCallback, NativeBridge.NativeMessageCallback {
    public final RSIMEngine.SendMessageCallback callback;
    public SendMessageCallbackAdapter(RSIMEngine.SendMessageCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onResult(int code, MessageBox messageBox) {
        ModMessage.notifySendMessageResult(callback, code, messageBox);
    }
    @Override
    public void onResult(MessageBox messageBox) {
        ModMessage.notifyMessageSaved(callback, messageBox);
    }
}
