/*
 * Wraps a RSIMEngine.MessageModifiedListener so the native side can report batches of changed
 * messages and the end of a sync to it. Both events pass straight to the listener, with no helper
 * or conversion in between.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.MessageBox;

public final class MessageModifiedListenerAdapter implements NativeBridge.NativeMessageVecListener, NativeBridge.NativeMessageModifiedSyncListener {
    public final RSIMEngine.MessageModifiedListener listener;
    public MessageModifiedListenerAdapter(RSIMEngine.MessageModifiedListener listener) {
        this.listener = listener;
    }
    @Override
    public void onChanged(MessageBox[] messageBoxes) {
        listener.onChanged(messageBoxes);
    }
    @Override
    public void onSyncCompleted() {
        listener.onSyncCompleted();
    }
}
