/*
 * A coroutine scope that can be closed, which cancels the work running under its context.
 */
package viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext
):AutoCloseable,CoroutineScope {
    override fun close() {
        // Cancels only when the context holds a Job; without one, close does nothing.
        coroutineContext[Job]?.cancel()
    }
}
