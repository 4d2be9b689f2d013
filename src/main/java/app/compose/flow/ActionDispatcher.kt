/*
 * Packs many unrelated single-argument callbacks into one class: the primary constructor stores an
 * integer kind and two captured values, and invoke casts those values and its argument to the
 * types that kind expects, then runs the matching branch. The branches do several kinds of work.
 * One closes a handle after an action. One fills a lazy list with order sections. One turns a
 * location-permission result into shop form state. Others draw, place content, register lifecycle
 * and accessibility listeners, or keep size and inset state. Kind 26 creates a kind-27 dispatcher
 * for its drawing step, and the two secondary constructors fix the kind at 25 or 18.
 */
package app.compose.flow

import android.content.Context
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import app.localcart.data.api.OrderDto
import app.localcart.repository.AppRepository
import app.localcart.status.OrderStatuses
import app.localcart.ui.ComposeContentLambda
import app.localcart.ui.OrderItemContent
import app.localcart.ui.OrderScreens
import app.localcart.ui2.ShopFormState
import app.localcart.ui2.ShopViewModel
import app.localcart.ui4.LocationPermissionResult
import f0.f2_2
import app.localcart.ui3.b5_2
import app.localcart.ui3.e4_2
import app.localcart.ui3.e6_2
import app.localcart.ui3.e7_2
import app.localcart.ui3.f6_2
import app.localcart.ui3.l6_2
import app.localcart.ui3.q7_2
import app.localcart.ui3.v5_2
import app.localcart.ui3.w2
import app.localcart.ui3.w5_2
import app.ui.dispatch.s2_2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Single-argument callback whose body is chosen by [kind]; [first] and [second] hold the captured values.
 */
class ActionDispatcher(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    /**
     * Each branch casts first, second and arg without checks, so a payload that does not match the
     * kind throws ClassCastException. The else branch catches every kind outside 0 through 28, so
     * any other number runs the insets-listener code.
     */
    override fun invoke(arg: Any?): Any? {
        when(kind) {
            0 -> {
                // Kind 0 runs the action before deciding whether to close. The Boolean cast throws
                // if shouldClose returns anything other than a Boolean.
                val onAction = first as () -> Any?
                val shouldClose = second as (() -> Any?)?
                val handle = arg as s0.g
                onAction()
                // Without a check the handle is always closed.
                if (if (shouldClose != null) shouldClose() as Boolean else true) {
                    handle.close()
                }
                return Unit
            }

            // Kind 1 zeroes options.f and options.g first, so both are cleared even when the
            // branch returns early below.
            1 -> {
                val item = first as a5.y_2
                val controller = (second as a5.e0_2).b
                val tracker = arg as a5.i0_2
                val options = tracker.a
                options.f = 0
                options.g = 0

                // Items of any other type leave the tracker with only the reset above.
                if (item is a5.a0_2) {
                    // Nothing more to set when the current destination's parent is in the item's hierarchy.
                    if (o7.a_2.Y(item).any { it == controller.h()?.f }) {
                        return Unit
                    }
                    // Takes the last element of controller.i() mapped by ValueMapper(6), stores
                    // its e.a in tracker.d and sets tracker.e. last() throws if that sequence is
                    // empty.
                    val last = t7.k_2.z(controller.i(), ValueMapper(6)).last()
                    tracker.d = (last as a5.y_2).e.a
                    tracker.e = true
                    return Unit
                }
                return Unit
            }

            // Kind 2 appends entries in a fixed order: item 0, item 1 for tracked statuses, item 2
            // for "cancelled", the header, item 3, the section, item 4, and finally the delivery
            // entry. For example, a cancelled order with null delivery gets six entries, or seven
            // if tracked also contains "cancelled".
            2 -> {
                val order = first as OrderDto
                val context = second as Context
                val listScope = arg as k0.h
                // Every OrderItemContent wraps the same order and differs only by its index. Each
                // r1.c call gets its own fixed integer.
                k0.h.a(listScope, null, r1.c(true, 1670332325, OrderItemContent(order, index=0)), 3)
                if (order.status in OrderStatuses.tracked) {
                    k0.h.a(listScope, null, r1.c(true, -1135289942, OrderItemContent(order, 1)), 3)
                }
                if (order.status == "cancelled") {
                    k0.h.a(listScope, null, r1.c(true, 1595079699, OrderItemContent(order, 2)), 3)
                }
                k0.h.a(listScope, null, OrderScreens.headerLambda, 3)
                k0.h.a(listScope, null, r1.c(true, 1004153709, OrderItemContent(order, 3)), 3)
                k0.h.a(listScope, null, OrderScreens.sectionLambda, 3)
                k0.h.a(listScope, null, r1.c(true, 1895228331, OrderItemContent(order, 4)), 3)
                if (order.delivery != null) {
                    // Only the delivery entry uses context, and it is added only when
                    // order.delivery is non-null.
                    k0.h.a(
                        listScope,
                        null,
                        r1.c(
                            true,
                            2040617010,
                            ComposeContentLambda(0, order, context)
                        ),
                        3
                    )
                }
                return Unit
            }

            // Kind 3 passes target to holder.a and sets holder.b to true before returning an
            // object built with tag 0 from the same pair.
            3 -> {
                val holder = first as b0.f0_2
                val target = second as b0.d0_2
                holder.a.b(target)
                holder.b.setValue(true)
                return b0.g0_2(0, holder, target)
            }

            // Kind 4 ignores arg. It hands b0.u1_2(group, null) to x7.u_2.s with the captured
            // scope and returns a new b0.v1_2.
            4 -> {
                val scope = first as x7.s
                val group = second as b0.w1_2
                x7.u_2.s(scope, null, b0.u1_2(group, null), 1)
                return b0.v1_2()
            }

            5 -> {
                // The let block evaluates second but returns the cast of first, so group comes
                // from first and entry from second.
                val group = second.let { first as b0.w1_2 }
                val entry = second as b0.s1_2
                group.i.add(entry)
                return b0.g0_2(3, group, entry)
            }

            // Kind 6 records child in group.j and returns an object built with tag 1. Kind 7
            // changes nothing and uses tag 2, and kind 8 uses tag 5.
            6 -> {
                val group = first as b0.w1_2
                val child = second as b0.w1_2
                group.j.add(child)
                return b0.g0_2(1, group, child)
            }

            7 -> {
                val group = first as b0.w1_2
                val entry = second as b0.p1_2
                return b0.g0_2(2, group, entry)
            }

            8 -> {
                val state = first as s2_2
                val node = second as b5.i_2
                return b0.g0_2(5, state, node)
            }

            9 -> {
                val holder = first as a5.e0_2
                val owner = second as androidx.lifecycle.u_2
                val controller = holder.b
                val observer = controller.r
                // The observer moves only when the owner changes. It is removed from the previous
                // owner's lifecycle when that owner and its lifecycle exist, then added to the new
                // owner's lifecycle. Repeating the call with the same owner does nothing.
                if (owner != controller.n) {
                    val previousOwner = controller.n
                    if (previousOwner != null) {
                        val lifecycle = previousOwner.f()
                        if (lifecycle != null) {
                            lifecycle.f(observer)
                        }
                    }
                    controller.n = owner
                    owner.f().a(observer)
                }
                return b5.z_2()
            }

            10 -> {
                val viewModel = first as ShopViewModel
                val onFound = second as m7.f_2
                val result = arg as LocationPermissionResult
                // Ordinal 0 goes on toward locating, while 1 and 2 each set only a different error
                // message. Any other ordinal throws NoWhenBranchMatchedException.
                val value = result.ordinal
                if (value == 0) {
                    // When location is off, the branch stores an error and returns before the
                    // locating flag is set or any work is handed off.
                    if (!((viewModel.container.repository as AppRepository).isLocationEnabled())) {
                        // Each while loop retries i with the value it just read and a copy of it,
                        // until i returns true. An update made between the read and the write then
                        // causes another pass instead of being overwritten.
                        while (true) {
                            val mutableStateFlow = viewModel.state
                            val mutableStateFlow2 = mutableStateFlow
                            val objectRef = mutableStateFlow2.value
                            val shopFormState = objectRef as ShopFormState
                            if (mutableStateFlow.i(objectRef, shopFormState.copy(
                                    error = "Location is off on this phone. Turn it on to pin your shop."))) {
                                break
                            }
                        }
                        return Unit
                    }
                    while (true) {
                        val mutableStateFlow3 = viewModel.state
                        val mutableStateFlow4 = mutableStateFlow3
                        val objectRef2 = mutableStateFlow4.value
                        val shopFormState2 = objectRef2 as ShopFormState
                        // Sets locating and clears any earlier error before b0.t0_2 is handed to
                        // x7.u_2.s. The form state therefore changes before that work starts.
                        if (mutableStateFlow3.i(objectRef2, shopFormState2.copy(locating=true, error=null))) {
                            break
                        }
                    }
                    x7.u_2.s(androidx.lifecycle.i0_2.g(viewModel), null, b0.t0_2(viewModel, onFound, null), 3)
                    return Unit
                } else if (value == 1) {
                    while (true) {
                        val mutableStateFlow5 = viewModel.state
                        val mutableStateFlow6 = mutableStateFlow5
                        val objectRef3 = mutableStateFlow6.value
                        val shopFormState3 = objectRef3 as ShopFormState
                        if (mutableStateFlow5.i(objectRef3, shopFormState3.copy(
                                error = "Location is needed to show your shop to nearby customers.")) ) {
                            break
                        }
                    }
                    return Unit
                } else if (value == 2) {
                    while (true) {
                        val mutableStateFlow7 = viewModel.state
                        val mutableStateFlow8 = mutableStateFlow7
                        val objectRef4 = mutableStateFlow8.value
                        val shopFormState4 = objectRef4 as ShopFormState
                        if (mutableStateFlow7.i(objectRef4, shopFormState4.copy(
                                error = "Location permission is off for LocalCart. Allow it in Settings."))) {
                            break
                        }
                    }
                    return Unit
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

            // Kinds 11 and 12 differ only in where the path comes from: kind 11 uses the captured
            // path, kind 12 uses the holder's e field. Both call drawScope.a() first and pass the
            // same brush and trailing arguments.
            11 -> {
                val path = first as c2.j
                val brush = second as c2.p_2
                val drawScope = arg as u2.i0_2
                drawScope.a()
                e2.d_2.A(drawScope, path, brush, 0.0f, null, 60)
                return Unit
            }

            12 -> {
                val shapeHolder = first as c2.e0_2
                val brush = second as c2.p_2
                val drawScope = arg as u2.i0_2
                drawScope.a()
                e2.d_2.A(drawScope, shapeHolder.e, brush, 0.0f, null, 60)
                return Unit
            }

            13 -> {
                // Kinds 13 and 14 ignore arg. Kind 13 hands entry to registry.c, and kind 14 hands
                // it to owner.a.j.
                val registry = first as g0.l_2
                val entry = second as g0.j
                registry.c(entry)
                return Unit
            }

            14 -> {
                val owner = first as f0.a_2
                val entry = second as f0.g
                owner.a.j(entry)
                return Unit
            }

            15 -> {
                val callback = first as v5_2
                val node = second as f0.h0_2
                val velocity = (arg as f0.n_2).a
                // Scaling by -1 flips the velocity when node.H is set, and scaling by 1 keeps it.
                // The result is a long holding two float bit patterns, high word first. A Vertical
                // node reads the low word and any other orientation reads the high word.
                val scaled = if (node.H) {
                    b2.b_2.f(-1.0f, velocity)
                } else {
                    b2.b_2.f(1.0f, velocity)
                }
                // Component along the node's orientation.
                val axisValue = Float.fromBits(
                    (if (node.D == f0.w0_2.Vertical) (scaled and 0xffffffffL) else (scaled shr 32)).toInt()
                )
                // When callback.a is 0, the value goes to the w5_2 in callback.b. Any other value
                // sends it through target.e into g1.m_2.a.
                when (callback.a) {
                    0 -> (callback.b as w5_2).a(axisValue)
                    else -> {
                        val target = callback.b as g1.o_2
                        g1.m_2.a(target.m as g1.m_2, target.e(axisValue))
                    }
                }
                return Unit
            }

            16 -> {
                val scope = first as f0.r1_2
                val node = second as f0.t1_2
                val delta = (arg as f0.n_2).a
                // The delta becomes the first component of the value built by b2.b_2.a. The final
                // argument is 1 for Horizontal nodes and 2 otherwise, and the result is passed to
                // scope.a with 1.
                scope.a(1, if (node.d == f0.w0_2.Horizontal) b2.b_2.a(delta, 0.0f, 1) else b2.b_2.a(delta, 0.0f, 2))
                return Unit
            }

            17 -> {
                val accumulator = first as f2_2
                val onDelta = second as (Any?) -> Any?
                val pending = accumulator.e
                // The pending amount is zeroed before onDelta runs, so a call that re-enters
                // during onDelta finds 0 and cannot deliver the same amount twice. For example, a
                // pending 3.5 is sent once and e reads 0 afterwards.
                accumulator.e = 0.0f
                onDelta(pending)
                return Unit
            }

            18 -> {
                // Here first holds the action and second the label, which is the order the (label,
                // action) constructor stores them in.
                val label = second as String
                val action = first as () -> Any?
                val receiver = arg as c3.k_2
                c3.v_2.g(receiver, 1.0f)
                c3.v_2.c(receiver, label)
                val onClick = e0.g(action, 1)
                // The action, wrapped by e0.g, is registered on the receiver under c3.j.b.
                receiver.d(c3.j.b, c3.a_2(null, onClick))
                return Unit
            }

            19 -> {
                val sheet = first as b5_2
                val progress = second as b0.c
                val layer = arg as c2.k0_2
                val offset = (sheet.d.k as j1.e1_2).h()
                // The height is the float stored in the low 32 bits of layer.p.
                val height = Float.fromBits((layer.p and 0xffffffffL).toInt())
                // The layer is left untouched when the offset or height is NaN or the height is
                // zero. This check also keeps the division below finite.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val fraction = (progress.d() as Number).toFloat()
                    layer.g(w2.d(layer, fraction))
                    layer.i(w2.e(layer, fraction))
                    // The value paired with 0.5f is (offset + height) / height. For example, an
                    // offset of -50 with a height of 200 gives 0.75.
                    layer.n(c2.j0_2.h(0.5f, (offset + height) / height))
                }
                return Unit
            }

            20 -> {
                val colorState = first as s2_2
                val widthState = second as s2_2
                val drawScope = arg as e2.d_2
                val strokeWidth = drawScope.w(e4_2.c_2)
                val color = (colorState.getValue() as c2.t_2).a
                val size = i1.z_2.c
                val two = 2f
                val radius = drawScope.w(size / two)
                // The first circle's radius is drawScope.w of half of i1.z_2.c, minus half the
                // stroke width. For example, 24 px and a 4 px stroke give 10, which keeps the
                // stroke inside the 12 px half size.
                val halfStroke = strokeWidth / two
                e2.d_2.F(drawScope, color, radius - halfStroke, 0L, e2.h(strokeWidth, 0.0f, 0, 0, 30), 0, 108)
                // The second circle is drawn only for a width strictly above zero. Its radius is
                // that width passed through w, less half the stroke, and e2.g.a is its style
                // argument.
                if (java.lang.Float.compare((widthState.getValue() as r3.f_2).d, 0f) > 0) {
                    e2.d_2.F(drawScope, (colorState.getValue() as c2.t_2).a,
                        drawScope.w((widthState.getValue() as r3.f_2).d) - halfStroke, 0L, e2.g.a, 0, 108)
                }
                return Unit
            }

            21 -> {
                val holder = first as g1.p0_2
                val insets = second as i0.k1_2
                val other = arg as i0.k1_2
                // The combination from i0.y_2 is written on every call, with no comparison against
                // the value already stored.
                val combined = i0.y_2(insets, other)
                holder.a.setValue(combined)
                return Unit
            }

            22 -> {
                val dial = first as f1.l_2
                val colors = second as l6_2
                val drawScope = arg as u2.i0_2
                val x = drawScope.w(Float.fromBits((e7_2.q(dial) shr 32).toInt()))
                val y = drawScope.w(Float.fromBits((e7_2.q(dial) and 0xffffffffL).toInt()))
                // Repacks the converted coordinates the same way they were read, with x in the
                // high 32 bits and y in the low 32 bits.
                val center = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                val halfSize = drawScope.w(i1.k0_2.g) / 2.0f
                val scale = dial.i()
                val density = drawScope.d
                // The half size is scaled by density.N(scale) over density.N(i1.k0_2.b). When
                // scale equals i1.k0_2.b, the radius is exactly the half size.
                val radius = halfSize * density.N(scale) / density.N(i1.k0_2.b)
                val fillColor = colors.b
                // Drawing order matters here: a c2.t_2.b circle is drawn, then drawScope.a() runs,
                // then come the filled circle, the line, the small circle and finally the colors.e
                // circle.
                e2.d_2.F(drawScope, c2.t_2.b, radius, center, null, 0, 56)
                drawScope.a()
                e2.d_2.F(drawScope, fillColor, radius, center, null, 11, 56)
                val lineWidth = drawScope.w(i1.k0_2.h)
                // The line's end point is center plus (radius·cos θ, radius·sin θ), with θ read
                // from dial.f. For example, θ = 0 puts it radius pixels to the right of center.
                val endX = radius * cos((dial.f.d() as Number).toFloat())
                val endY = sin((dial.f.d() as Number).toFloat()) * radius
                val endXBits = endX.toRawBits().toLong()
                val end = b2.b_2.d(center, (endY.toRawBits().toLong() and 0xffffffffL) or (endXBits shl 32))
                e2.d_2.z(drawScope, fillColor, w8.d_2.Q(density.c()), end, lineWidth, null, 240)
                e2.d_2.F(drawScope, fillColor, drawScope.w(i1.k0_2.e) / 2, w8.d_2.Q(density.c()), null, 0, 120)
                e2.d_2.F(drawScope, colors.e, radius, center, null, 4, 56)
                return Unit
            }

            23 -> {
                val provider = first as g1.j0_2
                val manager = second as AccessibilityManager
                // Refreshes the accessibility states and registers the listeners on resume.
                if (arg == androidx.lifecycle.o_2.ON_RESUME) {
                    val isEnabled = manager.isEnabled()
                    provider.f.setValue(isEnabled)
                    manager.addAccessibilityStateChangeListener(provider)
                    val touchListener = provider.g
                    if (touchListener != null) {
                        val isTouchExplorationEnabled = manager.isTouchExplorationEnabled()
                        touchListener.a.setValue(isTouchExplorationEnabled)
                        manager.addTouchExplorationStateChangeListener(touchListener)
                    }
                    // The services listener is set up only on API 33 and later, and only when
                    // provider.h is non-null. Lifecycle events other than ON_RESUME fall straight
                    // through to Unit.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val servicesListener = provider.h
                        if (servicesListener != null) {
                            val firstState = g1.j0_2.a(manager)
                            servicesListener.a.setValue(firstState)
                            val secondState = g1.j0_2.b(manager)
                            servicesListener.b.setValue(secondState)
                            g1.g0_2.a(manager, g1.f0_2.g(servicesListener))
                        }
                    }
                }
                return Unit
            }

            24 -> {
                val scope = first as x7.s
                val lock = second as q7_2
                val pointerScope = arg as a2.s
                // Kind 24 builds a SuspendWorker from the pointer scope, the lock and 20, and
                // passes it to x7.u_2.s with the captured scope.
                x7.u_2.s(scope, null, SuspendWorker(pointerScope, lock, null, 20), 3)
                return Unit
            }

            25 -> {
                val scaleState = first as s2_2
                val sizeState = second as j1.a1_2
                val size = arg as b2.e_2
                // Both packed dimensions are multiplied by the same factor. For example, 100×40
                // with a factor of 1.5 becomes 150×60.
                val factor = (scaleState.getValue() as Number).toFloat()
                val width = Float.fromBits((size.a shr 32).toInt()) * factor
                val height = Float.fromBits((size.a and 0xffffffffL).toInt()) * factor
                // Stores the scaled size only when it changed.
                if (Float.fromBits(((sizeState.getValue() as b2.e_2).a shr 32).toInt()) != width
                    || Float.fromBits(((sizeState.getValue() as b2.e_2).a and 0xffffffffL).toInt()) != height) {
                    // Packs width into the high 32 bits and height into the low 32 bits, the same
                    // layout used when reading.
                    val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    sizeState.setValue(b2.e_2(packed))
                }
                return Unit
            }

            26 -> {
                val shape = first as c2.n0_2
                val colors = second as e6_2
                val cacheScope = arg as z1.c
                // The outline is computed once, from the cache scope's size and layout direction,
                // and captured in a kind-27 dispatcher. Each later draw reuses that outline but
                // reads colors.a() again.
                val outline = shape.a(cacheScope.d.c(), cacheScope.d.getLayoutDirection(), cacheScope)
                val draw = ActionDispatcher(27, outline, colors)
                return cacheScope.a(a0.h(22, draw))
            }

            27 -> {
                val outline = first as c2.j0_2
                val colors = second as e6_2
                c2.j0_2.l(arg as e2.d_2, outline, colors.a())
                return Unit
            }

            28 -> {
                val node = first as i0.v0_2
                val placeable = second as s2.a1_2
                val placementScope = arg as s2.z0_2
                // node.v chooses between s2.z0_2.m and placementScope.i. Both receive the offsets
                // node.r and node.s converted through N.
                if (node.v) {
                    s2.z0_2.m(placementScope, placeable, placementScope.N(node.r), placementScope.N(node.s))
                } else {
                    placementScope.i(placeable, placementScope.N(node.r), placementScope.N(node.s), 0.0f)
                }
                return Unit
            }

            else -> {
                // holder.t counts how many callers use the holder. The listener is registered with
                // j4.t_2.g and j4.z_2.f and as an attach-state listener, and insets are requested
                // at once if the view is already attached.
                val holder = first as i0.l1_2
                val view = second as View
                val listener = holder.u
                val count = holder.t
                // The listener is attached on the first access only.
                if (count == 0) {
                    j4.t_2.g(view, listener)
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    j4.z_2.f(view, listener)
                }
                // The count grows on every call, so a later call that passes a different view
                // attaches nothing to that view. The returned object is built with tag 6 from the
                // holder and view.
                holder.t = count + 1
                return b0.g0_2(6, holder, view)
            }
        }
    }

    /**
     * Fixes the kind at 25, storing state as first and size as second. config is not stored.
     */
    constructor(config: f6_2, state: b0.s1_2, size: j1.a1_2) : this(25, state, size)

    /**
     * Fixes the kind at 18, storing the action as first and the label as second.
     */
    constructor(label: String, action: () -> Any?) : this(18, action, label)
}
