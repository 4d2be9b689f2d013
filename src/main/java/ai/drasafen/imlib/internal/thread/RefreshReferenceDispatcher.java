/*
 * Defers delivery of a list to a refresh-reference callback: when run, selector 0 hands the list
 * to dispatchRemoteMessages and any other value hands it to dispatchLocalMessages. The callback
 * field is typed, so only the raw list goes through unchecked.
 */
package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.RSIMEngine;

import java.util.List;

public final class RefreshReferenceDispatcher implements Runnable {

    public final int selector;
    public final RSIMEngine.RefreshReferenceMessageCallback callback;
    public final List list;

    public RefreshReferenceDispatcher(final RSIMEngine.RefreshReferenceMessageCallback callback, final List list, final int selector) {
        this.selector = selector;
        this.callback = callback;
        this.list = list;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                RefreshReferenceMessageCallbackWrapper.dispatchRemoteMessages(this.callback, this.list);
                return;
            default:
                RefreshReferenceMessageCallbackWrapper.dispatchLocalMessages(this.callback, this.list);
        }
    }
}
