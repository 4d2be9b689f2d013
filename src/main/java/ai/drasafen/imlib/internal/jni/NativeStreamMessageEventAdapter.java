/*
 * Links stream message request events to a listener. call registers the listener with NativeBridge
 * for the handle and returns the int result. onChanged hands each event, with its message box,
 * chunk info and error code, to the dispatch method together with the listener and handle.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.internal.jni.model.NativeMessageBox;
import ai.drasafen.imlib.model.message.StreamMessageChunkInfo;

public final class NativeStreamMessageEventAdapter implements NativeBridge.NativeRawStreamMessageRequestEventListener, NativeBridge.NativeCall {
    public final long handle;
    public final NativeBridge.NativeStreamMessageRequestEventListener listener;

    public NativeStreamMessageEventAdapter(long handle, NativeBridge.NativeStreamMessageRequestEventListener listener) {
        this.handle = handle;
        this.listener = listener;
    }

    @Override
    public int call() {
        return NativeBridge.setStreamMessageRequestEventListener(this.handle, this.listener);
    }

    @Override
    public void onChanged(int event, NativeMessageBox message, StreamMessageChunkInfo info, int errorCode) {
        NativeBridge.dispatchStreamMessageRequestEvent(this.listener, this.handle, event, message, info, errorCode);
    }

    /**
     * Alternate argument order that sets the same two fields.
     */
    public NativeStreamMessageEventAdapter(NativeBridge.NativeStreamMessageRequestEventListener listener, long handle) {
        this.listener = listener;
        this.handle = handle;
    }
}
