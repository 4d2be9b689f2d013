package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.MessageBox;

import java.util.concurrent.Executor;

/**
 * Posts each callback to the executor. onSaved arrives before onResult only if the executor runs
 * tasks in submission order.
 */
class SendMessageCallbackWrapper implements RSIMEngine.SendMessageCallback {
    final Executor executor;
    final RSIMEngine.SendMessageCallback callback;

    public SendMessageCallbackWrapper(Executor executor, RSIMEngine.SendMessageCallback callback) {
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

    /** Body of a delivery that ResultDispatchRunnable and its siblings run on the executor. */
    static void dispatchSaved(RSIMEngine.SendMessageCallback callback, MessageBox message) {
        callback.onSaved(message);
    }

    /** Body of a delivery that ResultDispatchRunnable and its siblings run on the executor. */
    static void dispatchResult(RSIMEngine.SendMessageCallback callback, MessageBox message, RSIMError error) {
        callback.onResult(message, error);
    }
}
