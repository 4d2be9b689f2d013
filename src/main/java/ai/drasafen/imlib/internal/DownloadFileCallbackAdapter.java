/*
 * Adapts a RSIMEngine.DownloadFileCallback to the native download-result and download-progress
 * interfaces, so the native side can hold one object for both. Each event goes to the wrapped
 * callback through a ModMessage notify helper.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.jni.NativeBridge;

public final class DownloadFileCallbackAdapter implements NativeBridge.NativeDownloadMediaCallback, NativeBridge.NativeDownloadFileProgressCallback {
    public final RSIMEngine.DownloadFileCallback callback;
    public DownloadFileCallbackAdapter(RSIMEngine.DownloadFileCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onResult(int code, String url) {
        ModMessage.notifyDownloadFileResult(callback, code, url);
    }
    @Override
    public void onProgress(String tid, int progress) {
        // The native call supplies tid before progress, but the notify helper takes progress
        // first, so the two are swapped here.
        ModMessage.notifyDownloadFileProgress(callback, progress, tid);
    }
}
