/*
 * Wraps an upstream flow so that collecting it wraps the downstream collector first. kind picks
 * the wrapper: 0 and any other value build a DispatchLambda3 case 1 or 6 around extra, while 1
 * builds a ForwardingCollector with a fresh reference and casts upstream to b8.k_2.
 */
package app.localcart.ui

import app.compose.flow.DispatchLambda3
import app.localcart.tasks.ForwardingCollector

class FlowCollectorWrapper(
    @JvmField @param:JvmSuppressWildcards val upstream: a8.e_2,
    @JvmField @param:JvmSuppressWildcards val extra: Any?,
    @JvmField @param:JvmSuppressWildcards val kind: Int
) : a8.e_2 {
    override suspend fun a(collector: a8.f_2) {
        when (this.kind) {
            0 -> {
                val wrapped = DispatchLambda3(1, collector, this.extra as FlowTransform)
                this.upstream.a(wrapped)
            }
            1 -> {
                val ref = kotlin.jvm.internal.s()
                val wrapped = ForwardingCollector(ref, collector, this.extra as a8.g0_2, 1)
                (this.upstream as b8.k_2).a(wrapped)
            }
            else -> {
                val wrapped = DispatchLambda3(6, collector, this.extra as g1.m0_2)
                this.upstream.a(wrapped)
            }
        }
    }
}
