package app.sync;

import java.util.concurrent.Executors;

import app.tasks.PermissionChecker;

/**
 * Each instance ends up creating exactly one four-thread pool, whether it is built directly in
 * mode 1 or wraps a mode-1 instance.
 */
public final class SharedExecutorHolder extends PermissionChecker {

    public static volatile SharedExecutorHolder sharedInstance;
    public final Object lock;

    // Mode 1 owns a plain lock and starts the worker pool; any other mode wraps a mode-1 instance.
    public SharedExecutorHolder(int mode) {
        // Any mode other than 1 recurses exactly once into mode 1, so the nesting never goes
        // deeper than one level.
        switch (mode) {
            case 1:
                lock = new Object();
                Executors.newFixedThreadPool(4, new MessageResultCallback());
                return;
            default:
                lock = new SharedExecutorHolder(1);
                return;
        }
    }
}
