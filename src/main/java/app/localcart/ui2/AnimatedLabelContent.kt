/*
 * Renders a label string in the app typography's label style, colored primary when selected is
 * true and muted foreground otherwise; b gets the label as its second argument and the composer as
 * its third.
 */
package app.localcart.ui2

import app.localcart.ui3.i6_2
import theme.AppColors
import app.localcart.ui3.AppTypography
import theme.ThemeLocals

class AnimatedLabelContent(@JvmField val selected: Boolean) : m7.g {
    override fun b(
        p: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        val animatedVisibilityScope = p as a0.r_2
        val label = p1 as String
        val composer = p2 as j1.s
        val `$changed` = p3 as Int
        val style = (composer.j(ThemeLocals.LocalAppTypography) as AppTypography).label

        // The change bits are shifted right by 3 and masked with 14, so 112 becomes 14.
        i6_2.b(label, null, if (selected) AppColors.primary else AppColors.mutedForeground, 0L, 0L, null, null, 0L, 0, false, 1, 0, style, composer, `$changed` shr 3 and 14, 24576, 114682)
        return x6.z_2.a
    }
}
