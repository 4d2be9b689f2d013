/*
 * Wraps a media download callback so that each progress and result event is posted as a task on
 * the given executor instead of running on the thread that reported it. Which thread events reach
 * the wrapped callback on, and in what order, depends on the executor.
 */
package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;

import java.util.concurrent.Executor;

class DownloadMediaMessageCallbackWrapper implements RSIMEngine.DownloadMediaMessageCallback {
    final Executor executor;
    final RSIMEngine.DownloadMediaMessageCallback callback;

    public DownloadMediaMessageCallbackWrapper(
            Executor executor, RSIMEngine.DownloadMediaMessageCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onProgress(long size, int progress) {
        executor.execute(() -> callback.onProgress(size, progress));
    }

    @Override
    public void onResult(String path, RSIMError error) {
        executor.execute(() -> callback.onResult(path, error));
    }

    /** Body of a delivery that ResultDispatchRunnable and its siblings run on the executor. */
    static void dispatchResult(RSIMEngine.DownloadMediaMessageCallback callback, String path, RSIMError error) {
        // Calls onResult directly on the caller's thread, with no executor hop.
        callback.onResult(path, error);
    }
}
