package app.network

import kotlinx.coroutines.suspendCancellableCoroutine
import n6.q_2
import n6.r_2
import http.body.e0_2
import http.body.x_2
import s8.i_2

@JvmInline
value class CallFactoryNetworkClient(val callFactory: x_2) {

    // Builds the call, waits for its response and passes it to block, closing the response afterwards.
    suspend fun <T> a(request: q_2, block: suspend (r_2) -> T): T {
        val call = i_2(callFactory, o5.d_2.f(request))
        val response = suspendCancellableCoroutine<e0_2> { continuation ->
            val callback = a6.l_2(10, call, continuation)
            call.f(callback)
            // The same callback also serves as the cancellation handler for the pending call.
            continuation.invokeOnCancellation(callback)
        }
        // use closes the response even when block throws.
        return response.use { block(o5.d_2.e(it)) }
    }
}
