/*
 * Composes a single text in one of two ways chosen by kind. Kind 0 shows it as a message with a
 * modifier built from 20f. Any other kind draws it with i6_2.b, using the m style of the v7_2 read
 * from w7_2.a.
 */
package app.localcart.ui2

import components.SharedComponents
import app.localcart.ui3.i6_2
import app.localcart.ui3.v7_2
import app.localcart.ui3.w7_2
import i0.d1

class ShopLabelContent(
    @JvmField val text: String,
    @JvmField val kind: Int
) : m7.f_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val itemScope = p1 as k0.c
                val composer = p2 as j1.s
                val `$dirty` = p3 as Int
                if (composer.R(`$dirty` and 1, (`$dirty` and 0x11) != 16)) {
                    val text = text
                    val m = androidx.compose.foundation.layout.b_2.h(v1.o_2.b, 20f, 6)

                    SharedComponents.MessageText(text, m, false, null, null, composer, 48, 28)
                } else {
                    composer.U()
                }
                return x6.z_2.a
            }
            else -> {
                val rowScope = p1 as d1
                val composer = p2 as j1.s
                val `$dirty` = p3 as Int
                if (composer.R(`$dirty` and 1, (`$dirty` and 0x11) != 16)) {
                    val text = text
                    // The style is read through the composer from w7_2.a, in the same way the
                    // label style in AnimatedLabelContent comes from ThemeLocals.
                    val m = (composer.j(w7_2.a)) as v7_2

                    // Unlike kind 0, no modifier is applied here and the color argument is 0L.
                    i6_2.b(text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, m.m, composer, 0, 0, 131070)
                } else {
                    composer.U()
                }
                return x6.z_2.a
            }
        }
    }
}
