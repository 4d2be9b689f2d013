/*
 * Links a typed expansion update listener to an engine handle in two directions: call() registers
 * the listener with NativeBridge and returns its int result, while onChanged relays each raw
 * change, the changed infos plus the message box, to notifyMessageExpansionUpdate with the same
 * listener and handle.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.internal.jni.model.NativeMessageBox;
import ai.drasafen.imlib.model.MessageExpansionKvInfo;

public final class MessageExpansionUpdateAdapter implements NativeBridge.NativeCall, NativeBridge.NativeRawMessageExpansionUpdateListener {
    public final NativeBridge.NativeMessageExpansionUpdateListener listener;
    public final long handle;

    public MessageExpansionUpdateAdapter(long handle, NativeBridge.NativeMessageExpansionUpdateListener listener) {
        this.handle = handle;
        this.listener = listener;
    }

    /**
     * Same effect as the other constructor; only the parameter order differs.
     */
    public MessageExpansionUpdateAdapter(NativeBridge.NativeMessageExpansionUpdateListener listener, long handle) {
        this.listener = listener;
        this.handle = handle;
    }

    @Override
    public int call() {
        return NativeBridge.setMessageExpansionUpdateListener(this.handle, this.listener);
    }

    @Override
    public void onChanged(MessageExpansionKvInfo[] infos, NativeMessageBox box) {
        NativeBridge.notifyMessageExpansionUpdate(this.listener, this.handle, infos, box);
    }
}
