/*
 * Packs thirteen unrelated callbacks into one class. invoke switches on kind, data holds the
 * object the chosen branch needs, and each branch reads the three arguments in its own way. The
 * branches cover dashboard stat cards, building a route pattern from arguments, passing on a
 * position from a change, measuring with an alignment line or a packed size, a mutex and a
 * semaphore call, applying a text selection, and small composable slots for a catalog title, a
 * count badge and a tab icon. Branch 9 returns a Boolean; branches 3 and 6 return a measure
 * result; the rest return x6.z_2.a.
 */
package app.localcart.ui2

import app.compose.flow.s1_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.localcart.data.api.DashboardDto
import app.localcart.data.api.ShopDetailResponse
import b0.j2_2
import components.SharedComponents
import f0.w0_2
import app.localcart.ui3.r1_2
import app.localcart.ui3.u5_2
import app.localcart.ui3.w5_2
import format.MoneyFormat
import i0.b1
import i0.c1
import i0.d1
import app.ui.dispatch.o1_2
import app.ui.dispatch.s2_2
import navigation.NavTab
import s2.a1_2
import s2.p1_2

/**
 * kind must match the type stored in data; a mismatch fails at the cast in invoke with a
 * ClassCastException.
 */
class DashboardLambdas : m7.f_2 {
    @JvmField
    val kind: Int
    @JvmField
    val data: Any?

    constructor(mutex: f8.c, continuation: f8.b_2) {
        // Always selects branch 4, with the mutex as data.
        kind = 4
        data = mutex
    }

    constructor(kind: Int, data: Any?) {
        this.kind = kind
        this.data = data
    }

    override fun invoke(p1: Any?, p3: Any?, p4: Any?): Any {
        return when (kind) {
            0 -> {
                val snapshot = data as DashboardDto
                val columnScope = p1 as k0.c
                val composer = p3 as j1.s
                val `$dirty` = p4 as Int
                if (composer.R(`$dirty` and 1, (`$dirty` and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.b_2.h(v1.o_2.b, 16f, 6)
                    // Row of two stat cards, emitted inline
                    val rowMeasurePolicy: c1 = b1.a(i0.i_2.g(10f), v1.c.m, composer, 6)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap: o1_2 = composer.l()
                    val materialized = v1.a_2.c(composer, modifier)
                    val factory = u2.i_2.b
                    composer.c0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.m0()
                    }
                    j1.b_2.v(composer, rowMeasurePolicy, u2.i_2.f)
                    j1.b_2.v(composer, localMap, u2.i_2.e)
                    val setCompositeKeyHash = u2.i_2.g_2
                    if (composer.S || composer.O() != compositeKeyHash) {
                        a0.c.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    j1.b_2.v(composer, materialized, u2.i_2.d)
                    // Paise are formatted by MoneyFormat.formatPaise, and the subtitle turns the
                    // delivered count into text, so 3 gives "3 delivered".
                    val q = MoneyFormat.formatPaise(snapshot.todaySalesPaise)
                    val delivered = snapshot.todayDelivered
                    if (!(1.3f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // With weights 1.3 and 1.0, the two cards split the row's width left after
                    // spacing about 56.5 to 43.5 percent, since 1.3 / 2.3 ≈ 0.565. The
                    // Float.MAX_VALUE check only caps weights that are too large.
                    DashboardCards.StatCard("Today's sales", q, "" + delivered + " delivered", LayoutWeightElement(if (1.3f > Float.MAX_VALUE) Float.MAX_VALUE else 1.3f, true), true, composer, 24582, 0)
                    val todayOrders = snapshot.todayOrders
                    val pendingPayments = snapshot.pendingPayments
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    DashboardCards.StatCard("Orders today", "" + todayOrders, "" + pendingPayments + " payments open", LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), false, composer, 6, 16)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return x6.z_2.a
            }
            1 -> {
                val builder = data as j2_2
                val argKey = p1 as Int
                val argName = p3 as String
                val navType = p4 as a5.m0_2
                // Required arguments become path segments, the rest query parameters
                val isPath = navType !is a5.e_2 && !(builder.g as g8.a_2).descriptor.j(argKey)
                if (isPath) {
                    builder.e = (builder.e as String) + "/" + "{" + argName + "}"
                } else {
                    builder.c(argName, "{" + argName + "}")
                }
                return x6.z_2.a
            }
            2 -> {
                val onPosition = data as m7.c
                val change = p3 as o2.t_2
                onPosition.invoke(b2.b_2(change.c))
                return x6.z_2.a
            }
            3 -> {
                val state = data as w5_2
                val measureScope = p1 as s2.r0_2
                val measurable = p3 as s2.o0_2
                val constraints = p4 as r3.a_2
                val placeable: a1_2 = measurable.e(constraints.a)
                // When r3.f_2.a(NaN, NaN) holds, the line sits at half of the measured d for a
                // Vertical state and half of e otherwise. This uses integer division, so 121 gives
                // 60.
                val centerPx: Int = if (r3.f_2.a(Float.NaN, Float.NaN)) {
                    if (state.o == w0_2.Vertical) {
                        placeable.d / 2
                    } else {
                        placeable.e / 2
                    }
                } else {
                    measureScope.N(Float.NaN)
                }
                val width = placeable.d
                val height = placeable.e
                val alignmentLine: p1_2 = u5_2.f
                val f = e6.m_2(placeable, 3)
                return measureScope.R(width, height, y6.x_2.C(x6.j(alignmentLine, centerPx)), f)
            }
            4 -> {
                val mutex = data as f8.c
                f8.c.h_2.set(mutex, null)
                mutex.g(null)
                return x6.z_2.a
            }
            5 -> {
                val semaphore = data as f8.h
                semaphore.c()
                return x6.z_2.a
            }
            6 -> {
                val textState = data as p0.b1
                val measureScope = p1 as s2.r0_2
                val measurable = p3 as s2.o0_2
                val constraints = p4 as r3.a_2
                val size = textState.f
                val constraintsValue = constraints.a
                // size packs two Ints: the high 32 bits give the first and the low 32 bits the
                // second, so (200 shl 32) or 50 yields 200 and 50. Each passes through o6.d_2.k
                // with two bounds read from the incoming constraints before the new constraints
                // are built for measuring.
                val placeable: a1_2 = measurable.e(r3.a_2.a(constraintsValue, o6.d_2.k((size shr 32).toInt(), r3.a_2.j(constraintsValue), r3.a_2.h(constraintsValue)), 0, o6.d_2.k((size and 0xFFFFFFFFL).toInt(), r3.a_2.i(constraintsValue), r3.a_2.g(constraintsValue)), 0, 10))
                return measureScope.R(placeable.d, placeable.e, y6.t_2.d, e6.m_2(placeable, 12))
            }
            7 -> {
                val content = data as m7.e_2
                val rowScope = p1 as d1
                val composer2 = p3 as j1.s
                val `$dirty` = p4 as Int
                if (composer2.R(`$dirty` and 1, (`$dirty` and 0x11) != 16)) {
                    content.invoke(composer2, 0)
                } else {
                    composer2.U()
                }
                return x6.z_2.a
            }
            8 -> {
                val handler = data as a1.d1
                handler.invoke(p1 as Throwable)
                return x6.z_2.a
            }
            9 -> {
                val state = data as y0.f_2
                var mappedStart = p1 as Int
                var mappedEnd = p3 as Int
                val relativeToOriginal = p4 as Boolean
                // Returns true only when a new selection is sent to state.v.v. Every other path
                // returns false, including state.w being false.
                var selectionChanged = false
                // Offsets not yet in original text coordinates are mapped first
                if (!relativeToOriginal) {
                    mappedStart = state.y.p(mappedStart)
                }
                if (!relativeToOriginal) {
                    mappedEnd = state.y.p(mappedEnd)
                }
                if (state.w) {
                    // The current selection is packed into one Long, with start in the high 32
                    // bits and end in the low 32, so 0x0000000300000007 reads as start 3, end 7.
                    // Only a range that differs from it is processed.
                    val currentSelection = state.u.b
                    val invalid = (mappedStart != (currentSelection shr 32).toInt() || mappedEnd != (currentSelection and 0xFFFFFFFFL).toInt()
                    )
                    if (invalid) {
                        // A range reaching outside the text, such as 3 to 12 on a 10-character
                        // text, only resets the manager through s(false) and p(None) and leaves
                        // the selection unchanged.
                        if (Math.min(mappedStart, mappedEnd) < 0 || Math.max(mappedStart, mappedEnd) > state.u.a.e.length) {
                            val manager: s1_2 = state.z
                            manager.s(false)
                            manager.p(p0.z_2.None)
                        } else {
                            // Mapped offsets that span at least one character call h(true). A
                            // collapsed range, or offsets already relative to the original, get
                            // the same reset as the out-of-range case, but the selection is still
                            // applied.
                            if (!relativeToOriginal && mappedStart != mappedEnd) {
                                state.z.h(true)
                            } else {
                                val manager: s1_2 = state.z
                                manager.s(false)
                                manager.p(p0.z_2.None)
                            }
                            // The new value pairs state.u.a with the range from f3.d0_2.b, so a
                            // start of 2 and an end of 5 produce a 2-to-5 selection.
                            state.v.v.invoke(k3.w_2(state.u.a, f3.d0_2.b(
                                mappedStart,
                                mappedEnd
                            ), null))
                            selectionChanged = true
                        }
                    }
                }
                return selectionChanged
            }
            10 -> {
                val response = data as ShopDetailResponse
                val itemScope = p1 as k0.c
                val composer3 = p3 as j1.s
                val `$dirty` = p4 as Int
                if (composer3.R(`$dirty` and 1, (`$dirty` and 0x11) != 16)) {
                    // The word is singular only for exactly one item: 1 gives "Catalog, 1 item",
                    // while 0 or 3 give "items".
                    SharedComponents.SectionTitle(48, 0, composer3, "Catalog, " + response.items.size + " " + (if (response.items.size == 1) "item" else "items"),
                        androidx.compose.foundation.layout.b_2.k(v1.o_2.b, 0f, 8f, 0f, 0f, 13))
                } else {
                    composer3.U()
                }
                return x6.z_2.a
            }
            11 -> {
                val count = data as s2_2
                val boxScope = p1 as androidx.compose.foundation.layout.a_2
                val composer4 = p3 as j1.s
                val `$dirty` = p4 as Int
                if (composer4.R(`$dirty` and 1, (`$dirty` and 0x11) != 16)) {
                    // count.value must be a Number; toInt truncates it, so 4.7 shows as 4.
                    SharedComponents.CountBadge((count.value as Number).toInt(), 0, composer4, null)
                } else {
                    composer4.U()
                }
                return x6.z_2.a
            }
            else -> {
                // Any kind not matched above, including 12 and negative values, lands here and
                // expects a NavTab.
                val tab = data as NavTab
                val boxScope = p1 as androidx.compose.foundation.layout.a_2
                val composer5 = p3 as j1.s
                val `$dirty` = p4 as Int
                if (composer5.R(`$dirty` and 1, (`$dirty` and 0x11) != 16)) {
                    r1_2.b(tab.icon, null, null, 0L, composer5, 48, 12)
                } else {
                    composer5.U()
                }
                return x6.z_2.a
            }
        }
    }
}
