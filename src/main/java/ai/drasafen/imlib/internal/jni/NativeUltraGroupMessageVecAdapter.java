/*
 * Handles ultra group message array events. call registers the listener with NativeBridge for the
 * handle, and onChanged forwards a message box array to a dispatch method along with the listener
 * and handle. In both methods, kind selects the target.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.internal.jni.model.NativeMessageBox;

public final class NativeUltraGroupMessageVecAdapter implements NativeBridge.NativeRawUltraGroupMessageVecListener, NativeBridge.NativeCall {
    public final int kind;
    public final long handle;
    public final NativeBridge.NativeUltraGroupMessageVecListener listener;

    public NativeUltraGroupMessageVecAdapter(long handle, NativeBridge.NativeUltraGroupMessageVecListener listener, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.listener = listener;
    }

    @Override
    public int call() {
        // Kind 0 and any unlisted kind register the recall listener, 1 registers the expansion
        // update listener, and 4 registers the vector listener.
        switch (this.kind) {
            case 0:
            default:
                return NativeBridge.setUltraGroupMessageRecalledListener(this.handle, this.listener);
            case 1:
                return NativeBridge.setUltraGroupMessageExpansionUpdatedListener(this.handle, this.listener);
            case 4:
                return NativeBridge.setUltraGroupMessageVecListener(this.handle, this.listener);
        }
    }

    @Override
    public void onChanged(NativeMessageBox[] messages) {
        // Here kind 0 dispatches a modification, 2 a recall, and every other kind the generic
        // vector change.
        switch (this.kind) {
            case 0:
                NativeBridge.dispatchUltraGroupMessageModified(this.listener, this.handle, messages);
                break;
            case 2:
                NativeBridge.dispatchUltraGroupMessageRecalled(this.listener, this.handle, messages);
                break;
            default:
                NativeBridge.dispatchUltraGroupMessageVecChanged(this.listener, this.handle, messages);
        }

    }

    /**
     * Swapped argument order that sets the same three fields.
     */
    public NativeUltraGroupMessageVecAdapter(NativeBridge.NativeUltraGroupMessageVecListener listener, long handle, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.handle = handle;
    }
}
