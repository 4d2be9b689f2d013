/*
 * Forwards its captured visibility, modifier, enter, exit and label to an animation call, with a
 * fixed flag constant rather than anything derived from its inputs.
 */
package app.localcart.checkout

import app.localcart.checkout.a1_2
import app.localcart.checkout.b1
import app.ui.dispatch.s
import v1.r_2

class ContentExitLambda(
    val visible: Boolean,
    val modifier: r_2,
    val enter: a1_2,
    val exit: b1,
    val label: String?,
    changed: Int,
) : (s, Int) -> Unit {
    override fun invoke(s1: s, o1: Int) {
        val y = j1.b_2.y(1600519)
        androidx.compose.animation.b_2.b(visible, modifier, enter, exit, label, s1, y)
    }
}
