/*
 * Holds a fixed enabled flag, a pending request that starts as null and a progress value that
 * starts at 0.
 */
package app.ui.input;

import java.util.concurrent.atomic.AtomicReference;

import runtime.FloatState;

public final class SnapshotState {
    public final boolean enabled;
    /**
     * AtomicReference lets the request be swapped with compareAndSet without locking.
     */
    public final AtomicReference pendingRequest;
    public final FloatState progress;

    public SnapshotState(boolean enabled) {
        this.enabled = enabled;
        this.pendingRequest = new AtomicReference(null);
        float f = 0.0f;
        this.progress = new FloatState(f);
    }
}
