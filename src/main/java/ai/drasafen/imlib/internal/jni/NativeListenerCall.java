/*
 * Defers registration of one of two native listeners until call() runs, returning the integer that
 * the NativeBridge setter returns.
 */
package ai.drasafen.imlib.internal.jni;

public final class NativeListenerCall implements NativeBridge.NativeCall {
    /**
     * Zero registers a speech-to-text listener; any other value casts listener to
     * NativeChatroomKvDeleteListener, so a mismatched listener fails with ClassCastException
     * inside call().
     */
    public final int kind;
    public final long handle;
    public final Object listener;

    public NativeListenerCall(long handle, Object listener, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.listener = listener;
    }

    @Override
    public int call() {
        switch (kind) {
            case 0:
                return NativeBridge.setSpeechToTextListener(handle, (NativeBridge.NativeSpeechToTextListener)listener);
            default:
                return NativeBridge.setChatroomKvDeleteListener(handle, (NativeBridge.NativeChatroomKvDeleteListener)listener);
        }
    }
}
