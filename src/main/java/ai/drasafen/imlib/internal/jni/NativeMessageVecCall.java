/*
 * Handles two message array events in one class. call registers the listener for expired message
 * deletion when kind is 0, or for message modification otherwise. onChanged forwards a message box
 * array to the matching dispatch method along with the listener and handle.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.internal.jni.model.NativeMessageBox;

public final class NativeMessageVecCall implements NativeBridge.NativeCall, NativeBridge.NativeRawMessageVecListener {
    public final int kind;
    public final long handle;
    public final NativeBridge.NativeMessageVecListener listener;

    public NativeMessageVecCall(long handle, NativeBridge.NativeMessageVecListener listener, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.listener = listener;
    }

    @Override
    public int call() {
        switch (this.kind) {
            case 0:
                return NativeBridge.setExpireMessageDeletedListener(this.handle, this.listener);
            default:
                return NativeBridge.setMessageModifiedListener(this.handle, this.listener);
        }
    }

    @Override
    public void onChanged(NativeMessageBox[] messages) {
        // Kind 1 dispatches a modification and kind 0 an expiry deletion, matching what call
        // registered for those kinds.
        switch (this.kind) {
            case 1:
                NativeBridge.dispatchMessageModified(this.listener, this.handle, messages);
                break;
            default:
                NativeBridge.dispatchExpireMessageDeleted(this.listener, this.handle, messages);
        }

    }

    /**
     * Swapped parameter order with the same resulting fields.
     */
    public NativeMessageVecCall(NativeBridge.NativeMessageVecListener listener, long handle, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.handle = handle;
    }
}
