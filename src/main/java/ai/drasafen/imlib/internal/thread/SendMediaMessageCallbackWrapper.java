package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.MessageBox;

import java.util.concurrent.Executor;

/**
 * Posts each callback to the executor. On an executor that runs tasks concurrently, progress
 * updates and onResult may arrive out of order.
 */
class SendMediaMessageCallbackWrapper implements RSIMEngine.SendMediaMessageCallback {
    final Executor executor;
    final RSIMEngine.SendMediaMessageCallback callback;

    public SendMediaMessageCallbackWrapper(Executor executor, RSIMEngine.SendMediaMessageCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onSaved(MessageBox message) {
        executor.execute(() -> callback.onSaved(message));
    }

    @Override
    public void onResult(MessageBox message, RSIMError error) {
        executor.execute(() -> callback.onResult(message, error));
    }

    @Override
    public void onProgress(MessageBox message, int progress) {
        executor.execute(() -> callback.onProgress(message, progress));
    }

    /** Body of a delivery that ResultDispatchRunnable and its siblings run on the executor. */
    static void dispatchSaved(RSIMEngine.SendMediaMessageCallback callback, MessageBox message) {
        callback.onSaved(message);
    }

    /** Body of a delivery that ResultDispatchRunnable and its siblings run on the executor. */
    static void dispatchResult(RSIMEngine.SendMediaMessageCallback callback, MessageBox message, RSIMError error) {
        callback.onResult(message, error);
    }

    /** Body of a delivery that ResultDispatchRunnable and its siblings run on the executor. */
    static void dispatchProgress(RSIMEngine.SendMediaMessageCallback callback, int progress, MessageBox message) {
        callback.onProgress(message, progress);
    }
}
