/*
 * Relays a drawable's callbacks to its DrawablePainter: each invalidation bumps the painter's
 * invalidateTick and refreshes its sizeState, and schedule or unschedule requests post or remove
 * runnables on a Handler taken from a lazy value.
 */
package app.graphics.drawable

import android.graphics.drawable.Drawable
import android.os.Handler

import b2.e_2

class DrawableCallback(
    val parent: DrawablePainter,
) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        val invalidateTick = parent.invalidateTick
        invalidateTick.value = (invalidateTick.value as Number).toInt() + 1
        val size = c.a(parent.drawable)
        parent.sizeState.value = e_2(size)
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        ((c.a as Lazy<*>).value as Handler).postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        ((c.a as Lazy<*>).value as Handler).removeCallbacks(what)
    }
}
