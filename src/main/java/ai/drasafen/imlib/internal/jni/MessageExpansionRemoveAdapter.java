/*
 * Serves two roles for one listener: call() registers it with the native side under the stored
 * handle and returns the setter's integer result, and onChanged forwards each native removal
 * event, the removed names with their message box, back through NativeBridge to that same listener
 * and handle.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.internal.jni.model.NativeMessageBox;

public final class MessageExpansionRemoveAdapter implements NativeBridge.NativeCall, NativeBridge.NativeRawMessageExpansionRemoveListener {
    public final long handle;
    public final NativeBridge.NativeMessageExpansionRemoveListener listener;

    public MessageExpansionRemoveAdapter(long handle, NativeBridge.NativeMessageExpansionRemoveListener listener) {
        this.handle = handle;
        this.listener = listener;
    }

    @Override
    public int call() {
        return NativeBridge.setMessageExpansionRemoveListener(this.handle, this.listener);
    }

    @Override
    public void onChanged(String[] names, NativeMessageBox messageBox) {
        NativeBridge.dispatchMessageExpansionRemove(this.listener, this.handle, names, messageBox);
    }

    /**
     * Sets the same two fields as the other constructor; the two differ only in parameter order,
     * so callers may use either.
     */
    public MessageExpansionRemoveAdapter(NativeBridge.NativeMessageExpansionRemoveListener listener, long handle) {
        this.listener = listener;
        this.handle = handle;
    }
}
