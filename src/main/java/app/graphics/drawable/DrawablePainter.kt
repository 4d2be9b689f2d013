/*
 * Draws an Android Drawable and maps alpha, color filter and layout direction onto it. Method a
 * attaches a DrawableCallback and makes the drawable visible and animated, while e, also reached
 * through c, undoes this. Before each draw, i either sets the drawable's bounds or scales the
 * canvas. invalidateTick and sizeState are shared with the callback, which updates both on each
 * invalidation.
 */
package app.graphics.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build

import b2.e_2

import c2.n_2

import app.ui.dispatch.a2_2
import app.ui.dispatch.i1_2

import kotlin.math.roundToInt

import r3.m_2

import u2.i0_2

class DrawablePainter(
    val drawable: Drawable,
) : h2.b_2(), a2_2 {

    /**
     * Starts at 0; DrawableCallback adds one per invalidation, and i reads it on every draw.
     */
    val invalidateTick: i1_2 = j1.b_2.r(0)
    val sizeState: i1_2 = j1.b_2.r(e_2(c.a(drawable)))

    val callback = lazy { DrawableCallback(this) }

    init {
        // A negative intrinsic size means the drawable has none, so its bounds stay unset until i
        // gives it some.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun b(alpha: Float): Boolean {
        // For example, 0.5 gives 127.5, which rounds to 128; inputs outside 0..1 are clamped to 0
        // or 255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun c() {
        e()
    }

    override fun d(colorFilter: n_2?): Boolean {
        drawable.colorFilter = colorFilter?.a
        return true
    }

    override fun e() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        // With the callback cleared, later invalidations no longer reach DrawableCallback until
        // a() attaches it again.
        drawable.callback = null
    }

    override fun f(layoutDirection: m_2) {
        val direction = when (layoutDirection.ordinal) {
            0 -> android.util.LayoutDirection.LTR
            1 -> android.util.LayoutDirection.RTL
            else -> throw a3.e_2()
        }
        drawable.setLayoutDirection(direction)
    }

    override fun h(): Long {
        return (sizeState.value as e_2).a
    }

    override fun i(scope: i0_2) {
        val drawScope = scope.d
        val canvas = drawScope.e.e()
        (invalidateTick.value as Number).toInt() // observe read

        try {
            canvas.o()
            if (Build.VERSION.SDK_INT in 28..30 && drawable is AnimatedImageDrawable) {
                // On these API levels an AnimatedImageDrawable is scaled through the canvas
                // instead of being given new bounds
                canvas.c(
                    e_2.d(drawScope.c()) / e_2.d(h()),
                    e_2.b(drawScope.c()) / e_2.b(h())
                )
            } else {
                // The size is rounded to whole pixels, so 100.6 by 50.4 gives bounds (0, 0, 101,
                // 50).
                drawable.setBounds(0, 0, e_2.d(drawScope.c()).roundToInt(),
                    e_2.b(drawScope.c()).roundToInt())
            }

            drawable.draw(c2.c.a(canvas))
        } finally {
            // Placed in finally so that it follows canvas.o() even when the draw throws.
            canvas.k()
        }
    }

    /**
     * The callback is attached first, so any invalidation caused by making the drawable visible or
     * starting its animation reaches DrawableCallback.
     */
    override fun a() {
        drawable.callback = callback.value
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }
}
