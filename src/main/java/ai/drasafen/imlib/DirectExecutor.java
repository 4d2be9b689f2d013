/*
 * An Executor that runs each task right away on the calling thread.
 */
package ai.drasafen.imlib;

import java.util.concurrent.Executor;

/** Internal helper：同步回调 */
public final class DirectExecutor implements Executor {
    @Override
    public final void execute(Runnable r) {
        r.run();
    }
}
