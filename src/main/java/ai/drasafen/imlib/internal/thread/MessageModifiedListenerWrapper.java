/*
 * Wraps a message-modified listener so that change and sync-completed events are posted as tasks
 * on the given executor. The listener runs on whatever thread the executor chooses, and
 * dispatchChanged calls it directly instead.
 */
package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.model.MessageBox;

import java.util.concurrent.Executor;

class MessageModifiedListenerWrapper implements RSIMEngine.MessageModifiedListener {
    final Executor executor;
    final RSIMEngine.MessageModifiedListener listener;

    public MessageModifiedListenerWrapper(Executor executor, RSIMEngine.MessageModifiedListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onChanged(MessageBox[] boxs) {
        // The array is passed on as is, not copied, so the task sees any change made to it before
        // it runs.
        executor.execute(() -> listener.onChanged(boxs));
    }

    @Override
    public void onSyncCompleted() {
        executor.execute(listener::onSyncCompleted);
    }

    /** Body of a delivery that ResultDispatchRunnable and its siblings run on the executor. */
    static void dispatchChanged(RSIMEngine.MessageModifiedListener listener, MessageBox[] boxs) {
        listener.onChanged(boxs);
    }
}
