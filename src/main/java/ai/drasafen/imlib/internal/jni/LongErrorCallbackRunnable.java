/*
 * Defers a media transfer control request for one message id. The outcome goes to an error
 * callback when run executes, on whatever thread the caller chooses.
 */
package ai.drasafen.imlib.internal.jni;

public final class LongErrorCallbackRunnable implements Runnable {
    public final int kind;
    public final long handle;
    public final long id;
    public final NativeBridge.NativeErrorCallback callback;

    public LongErrorCallbackRunnable(long handle, long id, NativeBridge.NativeErrorCallback callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Kind 0 pauses a media download and kind 1 cancels a media send; every other value
        // cancels a media download.
        switch (kind) {
            case 0:
                NativeBridge.pauseDownloadMediaMessage(this.handle, this.id, this.callback);
                break;
            case 1:
                NativeBridge.cancelSendMediaMessage(this.handle, this.id, this.callback);
                break;
            default:
                NativeBridge.cancelDownloadMediaMessage(this.handle, this.id, this.callback);
                break;
        }
    }
}
