/*
 * A collector whose variant picks one of eight ways to handle each emitted value. Variants 1, 2, 3
 * and 6 can suspend: each one reuses or creates a frame whose label shows whether the downstream
 * call has already been made, so a resumed call only checks the outcome. Variant 0 animates or
 * snaps an offset. Variant 2 drops repeats of the last value. Variant 3 stores the first value
 * that passes a predicate and then throws. Variants 4 and 5 turn interactions into layer and
 * visibility updates, variant 6 rewrites press events, and the last variant starts paging in a
 * chat list. The primary and secondary fields hold whatever each variant needs.
 */
package app.compose.flow

import app.compose.flow.s
import app.compose.flow.y0_2
import app.localcart.chat2.ChatScreenKt
import app.localcart.chat2.ChatState
import app.localcart.ui.OrderViewModel
import app.localcart.tasks.AppTaskLambda
import java.text.SimpleDateFormat

class DispatchLambda3(
    @JvmField val variant: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : a8.f_2 {

    // The upstream flow is not kept; only the last value holder and the downstream collector are.
    constructor(flow: a8.d_2, last: kotlin.jvm.internal.w_2, collector: a8.f_2) : this(2, last, collector)

    /**
     * The result is x6.z_2.a, or COROUTINE_SUSPENDED when a downstream call suspends. In that case
     * the caller resumes this method later with the same frame.
     */
    @Suppress("UNCHECKED_CAST")
    override fun c(value: Any?, continuation: b7.c): Any? {
        var result: Any? = x6.z_2.a
        when (variant) {
            0 -> {
                val target = (value as b2.b_2).a
                val animatable = primary as b0.c
                // Animate when both offsets are specified and their y differs; otherwise snap.
                if (((animatable.d() as b2.b_2).a and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (target and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animatable.d() as b2.b_2).a and 0xffffffffL).toInt()) !=
                    Float.fromBits((target and 0xffffffffL).toInt())
                ) {
                    // The animation is launched in the scope held in secondary, so this call
                    // returns without waiting for it.
                    x7.u_2.s(secondary as x7.s, null, y0_2(animatable, target, null), 3)
                } else {
                    // The snap waits on animatable.f. A suspended result is returned as-is, so the
                    // caller resumes when the snap finishes.
                    val snapped = animatable.f(continuation, b2.b_2(target))
                    if (snapped === c7.a_2.COROUTINE_SUSPENDED) {
                        result = snapped
                    }
                }
                return result
            }
            1 -> {
                // Reuse the resumed frame, or start a new one.
                val frame = if (continuation is a6.o0_2 && (continuation.e and Int.MIN_VALUE) != 0) {
                    // A set sign bit marks a frame handed back on resume. Clearing it makes the
                    // label read 0 or 1 again.
                    continuation.e -= Int.MIN_VALUE
                    continuation
                } else {
                    a6.o0_2(this, continuation)
                }
                val outcome = frame.d
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                when (frame.e) {
                    0 -> {
                        o6.d_2.L(outcome)
                        val collector = primary as a8.f_2
                        // A key that is missing from the map forwards null downstream rather than
                        // skipping the value.
                        val item = (value as Map<Any?, Any?>)[(secondary as a6.q0_2).c]
                        // The label is set before the call, so a resume goes to case 1 and does
                        // not forward the value twice.
                        frame.e = 1
                        if (collector.c(item, frame) === suspended) {
                            result = suspended
                        }
                    }
                    // After a resume the value has already been forwarded, so only the outcome is
                    // checked.
                    1 -> o6.d_2.L(outcome)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return result
            }
            2 -> {
                val last = primary as kotlin.jvm.internal.w_2
                // Reuse the resumed frame, or start a new one.
                val frame = if (continuation is a8.c && (continuation.f and Int.MIN_VALUE) != 0) {
                    continuation.f -= Int.MIN_VALUE
                    continuation
                } else {
                    a8.c(this, continuation)
                }
                val outcome = frame.d
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                when (frame.f) {
                    0 -> {
                        o6.d_2.L(outcome)
                        val previous = last.d
                        // Equality uses equals, so for the stream 1, 1, 2 only 1 and 2 reach the
                        // collector. A b8.c.b held value always lets the next value through.
                        if (previous === b8.c.b || previous != value) {
                            // The held value is updated before forwarding, so a suspended send
                            // still counts as the latest value.
                            last.d = value
                            val collector = secondary as a8.f_2
                            frame.f = 1
                            if (collector.c(value, frame) === suspended) {
                                result = suspended
                            }
                        }
                    }
                    1 -> o6.d_2.L(outcome)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return result
            }
            3 -> {
                var current = value
                // Reuse the resumed frame, or start a new one.
                val frame = if (continuation is a8.n_2 && (continuation.f and Int.MIN_VALUE) != 0) {
                    continuation.f -= Int.MIN_VALUE
                    continuation
                } else {
                    a8.n_2(this, continuation)
                }
                var outcome = frame.e
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                val owner: DispatchLambda3
                when (frame.f) {
                    0 -> {
                        o6.d_2.L(outcome)
                        val predicate = primary as m7.e_2
                        // This and the value are saved in the frame, because after a suspension
                        // they are read back from it in case 1.
                        frame.d = this
                        frame.h = value
                        frame.f = 1
                        outcome = predicate.invoke(value, frame)
                        if (outcome === suspended) {
                            // On suspension the method returns at once, and the predicate check
                            // below runs on resume.
                            return suspended
                        }
                        owner = this
                    }
                    1 -> {
                        current = frame.h
                        owner = frame.d
                        o6.d_2.L(outcome)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On false the method returns normally and collection goes on. On true the value
                // is stored and the exception carrying this collector ends the collection.
                if (outcome as Boolean) {
                    (owner.secondary as kotlin.jvm.internal.w_2).d = current
                    throw b8.a_2(owner)
                }
                return result
            }
            4 -> {
                val interaction = value as g0.j
                val node = primary as e1.a_2
                // This kind of interaction skips the layer list and goes to K0 or to A, depending
                // on node.z.
                if (interaction is g0.p_2) {
                    if (node.z) {
                        node.K0(interaction)
                    } else {
                        node.A.a(interaction)
                    }
                } else {
                    val scope = secondary as x7.s
                    var layer = node.w
                    var targetAlpha = 0.0f
                    // The layer is created once per node and kept in node.w, so later events reuse
                    // its list and last recorded interaction.
                    if (layer == null) {
                        val bounded = node.s
                        val onInvalidate = node.v
                        layer = e1.g()
                        layer.a = bounded
                        layer.b = onInvalidate
                        layer.c = b0.d_2.a(0.0f)
                        layer.d = ArrayList<Any?>()
                        u2.f_2.m(node)
                        node.w = layer
                    }
                    val interactions = layer.d as ArrayList<Any?>
                    // Each kind of start is added, and its matching end removes the start it
                    // refers to. Any other kind returns without touching the layer.
                    when (interaction) {
                        is g0.h -> interactions.add(interaction)
                        is g0.i_2 -> interactions.remove(interaction.a)
                        is g0.d_2 -> interactions.add(interaction)
                        is g0.e_2 -> interactions.remove(interaction.a)
                        is g0.b_2 -> interactions.add(interaction)
                        is g0.c -> interactions.remove(interaction.a)
                        is g0.a_2 -> interactions.remove(interaction.a)
                        else -> return result
                    }
                    // Animation is launched only when this differs from layer.e, so events that
                    // leave the same result start nothing.
                    val latest = y6.l_2.f0(interactions) as g0.j?
                    if (layer.e != latest) {
                        if (latest != null) {
                            (layer.b as f1.j1_2).invoke()
                            // Only the three listed kinds set an alpha; any other kind keeps the
                            // 0.0 target.
                            val isFirstKind = latest is g0.h
                            // Alpha depends on the kind of the most recent interaction.
                            if (isFirstKind) {
                                targetAlpha = 0.08f
                            } else if (latest is g0.d_2) {
                                targetAlpha = 0.1f
                            } else if (latest is g0.b_2) {
                                targetAlpha = 0.16f
                            }
                            // The default spec is kept for the first kind, and the other two kinds
                            // both use a 45 spec.
                            var animationSpec: b0.c2_2 = e1.f_2.a
                            if (!isFirstKind) {
                                if (latest is g0.d_2) {
                                    animationSpec = b0.c2_2(45, 0, b0.w_2.c)
                                } else if (latest is g0.b_2) {
                                    animationSpec = b0.c2_2(45, 0, b0.w_2.c)
                                }
                            }
                            x7.u_2.s(scope, null, b0.u1_2(layer, targetAlpha, animationSpec, null), 3)
                        } else {
                            // When no interaction remains, the layer fades out. The 150 spec is
                            // used only when the previous interaction was a g0.b_2 that passes the
                            // other two checks.
                            val previous = layer.e as g0.j?
                            var animationSpec: b0.c2_2 = e1.f_2.a
                            if (previous !is g0.h && previous !is g0.d_2 && previous is g0.b_2) {
                                animationSpec = b0.c2_2(150, 0, b0.w_2.c)
                            }
                            x7.u_2.s(scope, null, s(layer, animationSpec, null, 11), 3)
                        }
                        // The result is stored so the next event is compared against it.
                        layer.e = latest
                    }
                }
                return result
            }
            5 -> {
                val interaction = value as g0.j
                val count = primary as kotlin.jvm.internal.u_2
                // For example, two n_2 events followed by one o_2 leave the count at 1, so the
                // node stays visible.
                if (interaction is g0.n_2) {
                    count.d++
                } else if (interaction is g0.o_2) {
                    count.d--
                } else if (interaction is g0.m_2) {
                    count.d--
                }
                val visible = count.d > 0
                val node = secondary as f1.k6_2
                // The field is written and u2.f_2.n is called only when visibility actually flips.
                if (node.u != visible) {
                    node.u = visible
                    u2.f_2.n(node)
                }
                return result
            }
            6 -> {
                val mapper = secondary as g1.m0_2
                val pressMap = mapper.b
                // Reuse the resumed frame, or start a new one.
                val frame = if (continuation is g1.l0_2 && (continuation.e and Int.MIN_VALUE) != 0) {
                    continuation.e -= Int.MIN_VALUE
                    continuation
                } else {
                    g1.l0_2(this, continuation)
                }
                val outcome = frame.d
                val suspended = c7.a_2.COROUTINE_SUSPENDED
                when (frame.e) {
                    0 -> {
                        o6.d_2.L(outcome)
                        val collector = primary as a8.f_2
                        var mapped = value as g0.j
                        if (mapped is g0.n_2) {
                            // The shifted press is stored under the original event, so a later
                            // release or cancel can be rewritten to refer to it.
                            val shifted = g0.n_2(b2.b_2.d(mapped.a, mapper.a))
                            pressMap.put(mapped, shifted)
                            mapped = shifted
                        } else if (mapped is g0.m_2) {
                            // Removing the entry means each press is matched once and the map does
                            // not keep ended presses. An end whose start is not found is forwarded
                            // unchanged.
                            val start = pressMap.remove(mapped.a) as g0.n_2?
                            if (start != null) {
                                mapped = g0.m_2(start)
                            }
                        } else if (mapped is g0.o_2) {
                            val start = pressMap.remove(mapped.a) as g0.n_2?
                            if (start != null) {
                                mapped = g0.o_2(start)
                            }
                        }
                        // The label is set before forwarding, as in the other suspending variants.
                        frame.e = 1
                        if (collector.c(mapped, frame) === suspended) {
                            result = suspended
                        }
                    }
                    1 -> o6.d_2.L(outcome)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return result
            }
            else -> {
                val position = (value as Number).toInt()
                val uiState = secondary as j1.s2_2
                val timeFormat: SimpleDateFormat = ChatScreenKt.timeFormat
                // Load more once the list is scrolled near its end.
                if (position >= (uiState.getValue() as ChatState).messages.size - 5) {
                    val viewModel = primary as OrderViewModel
                    val state = viewModel.state
                    val query = viewModel.messagesQuery
                    if (query != null) {
                        val snapshot = state.getValue() as ChatState
                        // The state flags and the query's own isLoading check stop a second load
                        // from starting while one is running or when nothing more is left.
                        if (!snapshot.loadingMore && snapshot.hasMore && !query.isLoading()) {
                            // The loop reads the state and retries until state.i accepts replacing
                            // that exact value with the copy. This way an update made at the same
                            // time is not lost.
                            while (true) {
                                val previous = state.getValue()
                                if (state.i(
                                        previous,
                                        ChatState.copyWithMask(
                                            previous as ChatState, null, null, true, false, false, null, null, null,
                                            null, false, false, 0, 16379
                                        )
                                    )
                                ) {
                                    break
                                }
                            }
                            // The task is launched only after the state update succeeds, so the
                            // new state is already in place when the load starts.
                            x7.u_2.s(androidx.lifecycle.i0_2.g(viewModel), null, AppTaskLambda(viewModel, query, null, 6), 3)
                        }
                    }
                }
                return result
            }
        }
    }
}
