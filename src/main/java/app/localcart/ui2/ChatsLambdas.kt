/*
 * Provides two behaviors chosen by kind. Kind 0 composes a header row holding an "Unread chats"
 * title and an "All chats" text action. Any other kind measures one child using a value read from
 * onAllChatsClick. So the same field acts as a click callback in one branch and as a value
 * provider in the other, and the kind passed in decides how its result is treated.
 */
package app.localcart.ui2

import androidx.compose.foundation.layout.LayoutWeightElement
import components.SharedComponents
import i0.b1
import i0.c1
import app.ui.dispatch.o1_2
import s2.a1_2

class ChatsLambdas(
    @JvmField val onAllChatsClick: m7.a_2,
    @JvmField val kind: Int
) : m7.f_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val itemScope = p1 as k0.c
                val composer = p2 as j1.s
                val `$dirty` = p3 as Int
                // The second argument is true unless the 0x11 bits of $dirty equal exactly 16: 16
                // gives false, while 17 or 0 give true.
                if (composer.R(`$dirty` and 1, (`$dirty` and 0x11) != 16)) {
                    val m = androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.layout.c.a, 0f, 0f, 8f, 0f, 11)

                    val alignment = v1.c.n
                    // Header row emitted inline
                    val rowMeasurePolicy: c1 = b1.a(i0.i_2.a, alignment, composer, 48)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap: o1_2 = composer.l()
                    val materialized = v1.a_2.c(composer, m)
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
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill set lets the title take the row's leftover width, which
                    // pushes the All chats action to the row's end.
                    SharedComponents.SectionTitle(6, 0, composer, "Unread chats", LayoutWeightElement(1.0f, true))

                    val onAllChatsClick = onAllChatsClick

                    SharedComponents.TextAction("All chats", onAllChatsClick, null, 0L, false, composer, 6, 28)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return x6.z_2.a
            }
            else -> {
                val measureScope = p1 as s2.r0_2
                val measurable = p2 as s2.o0_2
                val constraints = p3 as r3.a_2
                // Here onAllChatsClick is invoked for a value, not as a click: its result is cast
                // to r3.f_2 and its d field is read.
                val f = (onAllChatsClick.invoke() as r3.f_2).d

                // A d that r3.f_2.a matches against NaN yields 0. Any other value goes through
                // measureScope.N before it is combined with constraints.a.
                val floor = r3.b_2.f(
                    if (r3.f_2.a(f, Float.NaN)) {
                        0
                    } else {
                        measureScope.N(f)
                    },
                    constraints.a
                )

                val placeable: a1_2 = measurable.e(r3.a_2.a(constraints.a, 0, 0, floor, 0, 11))

                val width = placeable.d
                val height = placeable.e

                return measureScope.R(width, height, y6.t_2.d, e6.m_2(placeable, 5))
            }
        }
    }
}
