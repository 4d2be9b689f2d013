package ai.drasafen.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executors that engine callbacks and listeners can be delivered on.
 */
public final class RSIMCallbackExecutors {

    /** Posts each task to the main thread's looper; the default for an engine built without one. */
    public static final Executor MAIN = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable task) {
            handler.post(task);
        }
    };

    private RSIMCallbackExecutors() {
    }
}
