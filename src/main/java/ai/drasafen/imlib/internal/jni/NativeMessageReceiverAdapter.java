/*
 * Bridges message receipt in both directions. call registers the wrapped listener with
 * NativeBridge for the handle and returns its int result, and onReceived forwards each raw message
 * box and its receive info to NativeBridge's dispatch method along with the listener and handle.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.internal.jni.model.NativeMessageBox;
import ai.drasafen.imlib.model.ReceivedInfo;

public final class NativeMessageReceiverAdapter implements NativeBridge.NativeRawMessageReceivedListener, NativeBridge.NativeCall {
    public final long handle;
    public final NativeBridge.NativeMessageReceivedListener listener;

    public NativeMessageReceiverAdapter(long handle, NativeBridge.NativeMessageReceivedListener listener) {
        this.handle = handle;
        this.listener = listener;
    }

    @Override
    public int call() {
        return NativeBridge.setMessageReceivedListener(this.handle, this.listener);
    }

    @Override
    public void onReceived(NativeMessageBox message, ReceivedInfo info) {
        NativeBridge.dispatchMessageReceived(this.listener, this.handle, message, info);
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order is swapped.
     */
    public NativeMessageReceiverAdapter(NativeBridge.NativeMessageReceivedListener listener, long handle) {
        this.listener = listener;
        this.handle = handle;
    }
}
