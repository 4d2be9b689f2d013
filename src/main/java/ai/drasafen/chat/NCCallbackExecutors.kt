package ai.drasafen.chat

import ai.drasafen.imlib.RSIMCallbackExecutors
import java.util.concurrent.Executor

/**
 * Executors the SDK can deliver callbacks and handler events on (InitParams.callbackExecutor).
 */
object NCCallbackExecutors {
    /** Posts each task to the main thread's looper; the default. */
    @JvmField
    val MAIN: Executor = RSIMCallbackExecutors.MAIN
}
