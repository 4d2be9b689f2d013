/*
 * Defers one of ten native operations that each take a single string and report only an error code
 * to the callback. The operations include disbanding a group, setting the translation language and
 * editing the blacklist. The kind set at construction picks the operation, so the caller must pass
 * the kind that matches the intended call.
 */
package ai.drasafen.imlib.internal.jni;

public final class StringErrorCallbackRunnable implements Runnable {
    public final int kind;
    public final long handle;
    public final String text;
    public final NativeBridge.NativeErrorCallback callback;

    public StringErrorCallbackRunnable(long handle, String text, NativeBridge.NativeErrorCallback callback, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Kinds 0 to 8 name specific operations; kinds 6 and 7 add the text to the blacklist and
        // remove it again. Any other value, such as 9, runs executeStringAction.
        switch (kind) {
            case 0:
                NativeBridge.groupDisband(this.handle, this.text, this.callback);
                break;
            case 1:
                NativeBridge.applyStringAction(this.handle, this.text, this.callback);
                break;
            case 2:
                NativeBridge.submitStringAction(this.handle, this.text, this.callback);
                break;
            case 3:
                NativeBridge.setTranslateLanguage(this.handle, this.text, this.callback);
                break;
            case 4:
                NativeBridge.pauseDownloadFile(this.handle, this.text, this.callback);
                break;
            case 5:
                NativeBridge.performStringAction(this.handle, this.text, this.callback);
                break;
            case 6:
                NativeBridge.addToBlackList(this.handle, this.text, this.callback);
                break;
            case 7:
                NativeBridge.removeFromBlackList(this.handle, this.text, this.callback);
                break;
            case 8:
                NativeBridge.removeTag(this.handle, this.text, this.callback);
                break;
            default:
                NativeBridge.executeStringAction(this.handle, this.text, this.callback);
                break;
        }
    }
}
