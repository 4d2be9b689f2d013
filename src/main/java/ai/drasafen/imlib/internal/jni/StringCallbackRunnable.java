/*
 * Defers a NativeBridge request that reports a string, letting an executor run it later with the
 * stored handle and callback.
 */
package ai.drasafen.imlib.internal.jni;

public final class StringCallbackRunnable implements Runnable {
    /**
     * Zero requests the translate language; any other value requests the push language code.
     */
    public final int kind;
    public final long handle;
    public final NativeBridge.NativeStringCallback callback;

    public StringCallbackRunnable(long handle, NativeBridge.NativeStringCallback callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                NativeBridge.getTranslateLanguage(handle, callback);
                break;
            default:
                NativeBridge.getPushLanguageCode(handle, callback);
        }
    }
}
