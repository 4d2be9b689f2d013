/*
 * Pairs a recall listener with an engine handle: call() registers it through
 * setMessageRecalledListener, and onChanged passes each recalled message box, with that listener
 * and handle, to notifyMessageRecalled.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.internal.jni.model.NativeMessageBox;

public final class MessageRecalledAdapter implements NativeBridge.NativeCall, NativeBridge.NativeRawMessageRecalledListener {
    public final NativeBridge.NativeMessageRecalledListener listener;
    public final long handle;

    public MessageRecalledAdapter(long handle, NativeBridge.NativeMessageRecalledListener listener) {
        this.handle = handle;
        this.listener = listener;
    }

    /**
     * Stores the same two values as the first constructor, with the parameters in swapped order.
     */
    public MessageRecalledAdapter(NativeBridge.NativeMessageRecalledListener listener, long handle) {
        this.listener = listener;
        this.handle = handle;
    }

    @Override
    public int call() {
        return NativeBridge.setMessageRecalledListener(this.handle, this.listener);
    }

    @Override
    public void onChanged(NativeMessageBox box) {
        NativeBridge.notifyMessageRecalled(this.listener, this.handle, box);
    }
}
