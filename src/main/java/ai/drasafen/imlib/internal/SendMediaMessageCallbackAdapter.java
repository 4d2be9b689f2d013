/*
 * Adapts a RSIMEngine.SendMediaMessageCallback to three native interfaces that cover the stages of
 * a media send. A message alone marks it as saved, a message with a progress value reports upload
 * progress, and a code with a message reports the final send result, each through a ModMessage
 * helper.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.MessageBox;

public final class SendMediaMessageCallbackAdapter implements
        NativeBridge.NativeCodeMessageCallback,
        NativeBridge.NativeMessageCallback,
        NativeBridge.NativeMessageProgressCallback {
    public final RSIMEngine.SendMediaMessageCallback callback;
    public SendMediaMessageCallbackAdapter(RSIMEngine.SendMediaMessageCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onResult(int code, MessageBox messageBox) {
        ModMessage.notifySendMediaMessageResult(callback, code, messageBox);
    }
    @Override
    public void onResult(MessageBox messageBox) {
        ModMessage.notifyMediaMessageSaved(callback, messageBox);
    }
    /**
     * The native order is message then progress, while the helper takes progress before the
     * message, so the two are swapped.
     */
    @Override
    public void onResult(MessageBox messageBox, int progress) {
        ModMessage.notifyMediaMessageProgress(callback, progress, messageBox);
    }
}
