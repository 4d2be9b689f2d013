package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.RSIMEngine;

/**
 * Deferred delivery of an event that carries no payload. kind picks the listener type: 0 navigation
 * data loaded, 1 tag change, 2 ultra group conversation change, 3 offline sync completed. The
 * posting side has already checked the listener for null.
 */
final class NullCheckedListenerTask implements Runnable {
    final int kind;
    final Object listener;

    NullCheckedListenerTask(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((RSIMEngine.NaviDataLoadSuccessListener) listener).onChanged();
                break;
            case 1:
                ((RSIMEngine.TagListener) listener).onChanged();
                break;
            case 2:
                ((RSIMEngine.UltraGroupConversationListener) listener).onChanged();
                break;
            default:
                ((RSIMEngine.OfflineMessageSyncCompletedListener) listener).onChanged();
                break;
        }
    }
}
