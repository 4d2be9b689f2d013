/*
 * Defers removal of message expansion entries identified by a key string and an array of values,
 * with the outcome reported to an error callback.
 */
package ai.drasafen.imlib.internal.jni;

public final class StringArrayErrorRunnable implements Runnable {
    public final int kind;
    public final long handle;
    public final String key;
    public final String[] values;
    public final NativeBridge.NativeErrorCallback callback;

    public StringArrayErrorRunnable(long handle, String key, String[] values, NativeBridge.NativeErrorCallback callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.key = key;
        this.values = values;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Kind 0 targets ultra group message expansion; every other kind removes ordinary message
        // expansion.
        switch (kind) {
            case 0:
                NativeBridge.removeUltraGroupMessageExpansion(this.handle, this.key, this.values, this.callback);
                break;
            default:
                NativeBridge.removeMessageExpansion(this.handle, this.key, this.values, this.callback);
                break;
        }
    }
}
