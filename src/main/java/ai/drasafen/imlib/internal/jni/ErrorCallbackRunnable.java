/*
 * Defers one of two NativeBridge requests that take a handle and an error callback, so the request
 * runs on whatever thread executes run().
 */
package ai.drasafen.imlib.internal.jni;

public final class ErrorCallbackRunnable implements Runnable {
    /**
     * Zero runs syncRemoteConversations; any other value runs requestWithErrorCallback.
     */
    public final int kind;
    public final long handle;
    public final NativeBridge.NativeErrorCallback callback;

    public ErrorCallbackRunnable(long handle, int kind, NativeBridge.NativeErrorCallback callback) {
        this.kind = kind;
        this.handle = handle;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                NativeBridge.syncRemoteConversations(handle, callback);
                break;
            default:
                NativeBridge.requestWithErrorCallback(handle, callback);
        }
    }
}
