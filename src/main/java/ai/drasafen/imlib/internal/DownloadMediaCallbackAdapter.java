/*
 * Adapts a RSIMEngine.DownloadMediaMessageCallback to the native media-download result and
 * progress interfaces. The final code with media path, and each progress step with total and
 * downloaded, go to the wrapped callback through ModMessage notify helpers.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.jni.NativeBridge;

public final class DownloadMediaCallbackAdapter implements NativeBridge.NativeDownloadMediaCallback, NativeBridge.NativeDownloadMediaProgressCallback {
    public final RSIMEngine.DownloadMediaMessageCallback callback;
    public DownloadMediaCallbackAdapter(RSIMEngine.DownloadMediaMessageCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onResult(int code, String mediaPath) {
        ModMessage.notifyDownloadMediaMessageResult(callback, code, mediaPath);
    }
    @Override
    public void onProgress(long total, int downloaded) {
        ModMessage.notifyDownloadMediaMessageProgress(callback, total, downloaded);
    }
}
