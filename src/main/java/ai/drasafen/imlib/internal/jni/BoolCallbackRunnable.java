/*
 * Defers one of three native boolean status queries as a Runnable, so it can run later on whatever
 * thread the caller picks. It carries the native handle and the callback that receives the answer,
 * and the kind fixed at construction selects the query.
 */
package ai.drasafen.imlib.internal.jni;

public final class BoolCallbackRunnable implements Runnable {
    public final int kind;
    public final long handle;
    public final NativeBridge.NativeBoolCallback callback;

    public BoolCallbackRunnable(long handle, NativeBridge.NativeBoolCallback callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Kind 0 reads the push receive status and kind 1 the push content show status; every
        // other value, including negatives, falls to the automatic translation query.
        switch (kind) {
            case 0:
                NativeBridge.getPushReceiveStatus(this.handle, this.callback);
                break;
            case 1:
                NativeBridge.getPushContentShowStatus(this.handle, this.callback);
                break;
            default:
                NativeBridge.getTranslateAutomaticEnable(this.handle, this.callback);
                break;
        }
    }
}
