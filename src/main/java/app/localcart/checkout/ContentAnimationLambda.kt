/*
 * Calls an animation helper with its captured arguments, the received s value and a flag made from
 * changedFlags with bit 0 set; the Int argument is ignored.
 */
package app.localcart.checkout

import app.localcart.checkout.a1_2
import app.localcart.checkout.b1
import app.ui.dispatch.s
import r1.c
import v1.r_2

class ContentAnimationLambda(
    val visible: Boolean,
    val modifier: r_2,
    val enter: a1_2,
    val exit: b1,
    val label: String?,
    val content: c,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (s, Int) -> Unit {
    override fun invoke(s1: s, o1: Int) {
        val y = j1.b_2.y(changedFlags or 1)
        androidx.compose.animation.b_2.d(visible, modifier, enter, exit, label, content, s1, y, defaultFlags)
    }
}
