/*
 * Calls one of two animation entry points with its captured arguments, choosing by kind. The
 * public constructors set kind 1 or 0 and fix which argument types land in the untyped fields.
 * invoke casts those fields back, so keeping the primary constructor private keeps kind and field
 * types matched.
 */
package app.localcart.checkout

import app.localcart.checkout.a1_2
import app.localcart.checkout.b1
import b0.w1_2
import app.ui.dispatch.s
import r1.c
import v1.r_2

class TransitionLambda private constructor(
    val kind: Int,
    val transition: Any?,
    val onChange: (Any?) -> Any?,
    val modifier: r_2,
    val enter: Any?,
    val exit: Any?,
    val label: Any?,
    val content: c,
    val changedFlags: Int,
) : (s, Int) -> Unit {

    constructor(
        transition: w1_2,
        onChange: (Any?) -> Any?,
        modifier: r_2,
        enter: a1_2,
        exit: b1,
        label: (Any?, Any?) -> Any?,
        content: c,
        changedFlags: Int,
    ) : this(1, transition, onChange, modifier, enter, exit, label, content, changedFlags)

    /**
     * The parameter order differs from the kind 1 constructor: modifier comes before onChange,
     * enter is a function, and exit and label are a v1.e_2 and a String.
     */
    constructor(
        transition: Any?,
        modifier: r_2,
        onChange: (Any?) -> Any?,
        exit: v1.e_2,
        label: String?,
        enter: (Any?) -> Any?,
        content: c,
        changedFlags: Int,
    ) : this(0, transition, onChange, modifier, enter, exit, label, content, changedFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(s1: s, o1: Int) {
        // Bit 0 is always set on changedFlags before it is passed on.
        val y = j1.b_2.y(changedFlags or 1)
        when (kind) {
            0 -> androidx.compose.animation.a_2.b(
                transition,
                modifier,
                onChange,
                exit as v1.e_2,
                label as String?,
                enter as (Any?) -> Any?,
                content,
                s1,
                y,
            )
            else -> androidx.compose.animation.b_2.a(
                transition as w1_2,
                onChange,
                modifier,
                enter as a1_2,
                exit as b1,
                label as (Any?, Any?) -> Any?,
                content,
                s1,
                y,
            )
        }
    }
}
