/*
 * Runs one of several per-value actions for a flow, chosen by kind. The three untyped fields are
 * cast inside emit, so each kind works only when its fields were built with the types its branch
 * expects. Kinds 2 and 3 come from the secondary constructors, and the others come from the
 * primary one.
 */
package app.localcart.checkout

import app.localcart.checkout.b0_2
import b0.w1_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Flow collector whose behaviour on each emitted value is selected by [kind].
class ActionLambda(
    val state: Any?,
    val source: Any?,
    val block: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Note the reordering: the first argument becomes block and the second becomes state.
     */
    constructor(block: j1.a1_2, state: j1.a1_2, source: j1.e1_2) : this(state, source, block, 2)

    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) : this(
        context,
        c8.a_2.m(context),
        a1.s(collector, null, 6),
        3,
    )

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Stores true only when the value is true and the stored two-argument predicate
                // also returns true for the transition's two readings; a false value skips the
                // predicate entirely.
                val visible = value as Boolean
                val transition = source as w1_2
                (state as j1.q1_2).value = visible &&
                    ((block as j1.a1_2).value as (Any?, Any?) -> Any?)
                        .invoke(transition.a.b(), transition.d.value) as Boolean
            }
            1 -> {
                // Values are dropped while the predicate holds; once it fails, everything is passed on.
                val matched = state as Ref.BooleanRef
                if (matched.element) {
                    (source as FlowCollector<Any?>).emit(value)
                    return
                }
                // The predicate suspends directly on this continuation, so it may finish later;
                // its Boolean result decides whether the value is dropped.
                val dropped = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    (block as a8.g0_2).invoke(value, continuation)
                } as Boolean
                if (dropped) {
                    return
                }
                matched.element = true
                (source as FlowCollector<Any?>).emit(value)
            }
            2 -> {
                val item = value as l.a_2
                // A list of 0 or 1 elements leaves both state and source untouched.
                if (((block as j1.a1_2).value as List<*>).size > 1) {
                    (state as j1.a1_2).value = true
                    (source as j1.e1_2).i(item.c_2)
                }
            }
            3 -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                b8.c.a(state as CoroutineContext, value, source, block as a1.s, continuation)
            }
            else -> {
                // Cancels the previously started job and waits for it before launching a new one.
                val jobRef = state as Ref.ObjectRef<Any?>
                val previous = jobRef.element as Job?
                if (previous != null) {
                    previous.cancel(g1.e_2())
                    // join makes this emit wait until the old job has finished, so two launched
                    // blocks never overlap.
                    previous.join()
                }
                val scope = source as CoroutineScope
                jobRef.element = scope.launch(
                    block = b0_2(block as (Any?, Any?) -> Any?, value, scope, null) as suspend CoroutineScope.() -> Unit,
                )
            }
        }
    }
}
