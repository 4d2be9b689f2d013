/*
 * Forwards a native message-only result, which carries no result code, to one of two NativeBridge
 * handlers together with the stored callback and handle.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.internal.jni.model.NativeMessageBox;

public final class MessageCallbackForwarder implements NativeBridge.NativeRawMessageCallback {
    /**
     * Zero routes to dispatchSendMediaMessage; any other value routes to notifySendMessage, so the
     * media path is taken only when kind is 0.
     */
    public final int kind;
    public final NativeBridge.NativeMessageCallback callback;
    public final long handle;

    public MessageCallbackForwarder(NativeBridge.NativeMessageCallback callback, long handle, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.handle = handle;
    }

    @Override
    public void onResult(NativeMessageBox messageBox) {
        switch (kind) {
            case 0:
                NativeBridge.dispatchSendMediaMessage(callback, handle, messageBox);
                break;
            default:
                NativeBridge.notifySendMessage(callback, handle, messageBox);
        }
    }
}
