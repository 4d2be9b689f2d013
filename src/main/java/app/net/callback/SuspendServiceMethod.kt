/*
 * Runs a service method as a suspend call. It builds a call, takes the continuation Kotlin passes
 * as the last argument, and awaits either a unit result or a body depending on isNullable.
 */
package app.net.callback

import http.body.RawCallFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendServiceMethod(
    requestSpec: RequestFactory,
    callFactory: RawCallFactory,
    responseConverter: ResponseConverter,
    val requestFactory: CallFactory,
    val isNullable: Boolean
) : ServiceMethod(
    requestSpec,
    callFactory,
    responseConverter
) {

    override fun invoke(call: ServiceCall, args: Array<Any?>): Any? {
        val adapted = requestFactory.newCall(call) as Call
        @Suppress("UNCHECKED_CAST")
        val continuation = args[args.size - 1] as Continuation<Any?>
        return try {
            if (isNullable) {
                awaitUnit(adapted, continuation)
            } else {
                awaitBody(adapted, continuation)
            }
        } catch (e: VirtualMachineError) {
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (e: Throwable) {
            // The failure is delivered through the continuation instead of being thrown here
            suspendAndThrow(e, continuation)
            // Returning COROUTINE_SUSPENDED tells the caller the outcome will arrive later through
            // the continuation.
            COROUTINE_SUSPENDED
        }
    }
}
