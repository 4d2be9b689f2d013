package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;

import java.util.concurrent.Executor;

/**
 * Posts progress and result to the executor. The callback sees them in submission order only if
 * the executor preserves it.
 */
class DownloadFileCallbackWrapper implements RSIMEngine.DownloadFileCallback {
    final Executor executor;
    final RSIMEngine.DownloadFileCallback callback;

    public DownloadFileCallbackWrapper(Executor executor, RSIMEngine.DownloadFileCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onProgress(String fileUrl, int progress) {
        executor.execute(() -> callback.onProgress(fileUrl, progress));
    }

    @Override
    public void onResult(String fileUrl, RSIMError error) {
        executor.execute(() -> callback.onResult(fileUrl, error));
    }

    /** Body of a delivery that ResultDispatchRunnable and its siblings run on the executor. */
    static void dispatchResult(RSIMEngine.DownloadFileCallback callback, String fileUrl, RSIMError error) {
        callback.onResult(fileUrl, error);
    }

    /** Body of a delivery that ResultDispatchRunnable and its siblings run on the executor. */
    static void dispatchProgress(RSIMEngine.DownloadFileCallback callback, int progress, String fileUrl) {
        callback.onProgress(fileUrl, progress);
    }
}
