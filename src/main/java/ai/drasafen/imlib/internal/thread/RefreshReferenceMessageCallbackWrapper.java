package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.message.MessageResult;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Posts each callback to the executor. The lists are captured by reference, so changes made before
 * the task runs are visible to the callback.
 */
class RefreshReferenceMessageCallbackWrapper implements RSIMEngine.RefreshReferenceMessageCallback {
    final Executor executor;
    final RSIMEngine.RefreshReferenceMessageCallback callback;

    public RefreshReferenceMessageCallbackWrapper(
            Executor executor, RSIMEngine.RefreshReferenceMessageCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onLocalMessages(List<MessageResult> messages) {
        executor.execute(() -> callback.onLocalMessages(messages));
    }

    @Override
    public void onRemoteMessages(List<MessageResult> messages) {
        executor.execute(() -> callback.onRemoteMessages(messages));
    }

    @Override
    public void onError(RSIMError error) {
        executor.execute(() -> callback.onError(error));
    }

    /** Body of a delivery that ResultDispatchRunnable and its siblings run on the executor. */
    static void dispatchError(RSIMEngine.RefreshReferenceMessageCallback callback, RSIMError error) {
        callback.onError(error);
    }

    /** Body of a delivery that ResultDispatchRunnable and its siblings run on the executor. */
    static void dispatchRemoteMessages(RSIMEngine.RefreshReferenceMessageCallback callback, List<MessageResult> messages) {
        callback.onRemoteMessages(messages);
    }

    /** Body of a delivery that ResultDispatchRunnable and its siblings run on the executor. */
    static void dispatchLocalMessages(RSIMEngine.RefreshReferenceMessageCallback callback, List<MessageResult> messages) {
        callback.onLocalMessages(messages);
    }
}
