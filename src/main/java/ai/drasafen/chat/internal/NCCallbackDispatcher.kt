package ai.drasafen.chat.internal

import java.util.concurrent.Executor

/**
 * Execution helper that routes NCEngine callbacks through the configured
 * executor. Implemented as an `object` so all call sites reference the
 * single instance without instantiating it.
 */
object NCCallbackDispatcher {
    @JvmStatic
    fun dispatch(executor: Executor, block: () -> Any?) {
        // Wraps block in a Runnable; whether it runs inline or later depends on executor.
        executor.execute { block() }
    }
}
