/*
 * A four-argument callback whose constructor variant selects one of three behaviours. Variant 0
 * casts all four arguments and returns the result of building x_2 from them. Variant 1 draws the
 * Int in the second argument as text. Any other variant draws a box with a background colour
 * around ActionContent, taking the title and action from a pair. Variants 1 and above return
 * x6.z_2.a.
 */
package app.compose.flow

import app.compose.flow.c0_2
import app.compose.flow.x_2
import android.content.Context
import components.Action
import app.localcart.ui4.ComponentsKt
import theme.AppColors
import theme.AppTypography
import theme.ThemeLocals

class ContentLambda2(@JvmField val variant: Int) : m7.g {

    /**
     * The casts are unchecked, so an argument of the wrong type throws ClassCastException. The
     * first argument is read only by variant 0.
     */
    override fun b(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (variant) {
            0 -> return x_2(
                first as b7.h,
                second as Context,
                third as c0_2,
                fourth as m3.b_2
            )
            1 -> {
                val index = second as Int
                val composer = third as j1.s
                // For example, index 3 becomes "3", drawn in the active colour; only index 0 gets
                // the inactive colour.
                val text = index.toString()
                val style = (composer.j(ThemeLocals.LocalTypography) as AppTypography).style
                f1.i6_2.b(
                    text, null, if (index == 0) AppColors.inactiveColor else AppColors.activeColor, 0L, 0L, null, null,
                    0L, 0, false, 0, 0, style, composer, 0, 0, 131066
                )
            }
            else -> {
                val pair = second as x6.j
                val composer = third as j1.s
                val title = pair.d as String
                val action = pair.e as Action
                // The background is applied on top of the v1.o_2.b modifier chain, so the box
                // content sits on that colour.
                val modifier = androidx.compose.foundation.a_2.a(
                    o6.d_2.g(v1.o_2.b, o0.e_2.a),
                    AppColors.backgroundColor,
                    c2.j0_2.a
                )
                val measurePolicy = i0.m_2.d(v1.c.d, false)
                // This is compared with the stored key below, so the key is written again only
                // when it changes.
                val compositeKey = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = v1.a_2.c(composer, modifier)
                val factory = u2.i_2.b
                // Box layout node: create or reuse, then set its policy, locals and modifier.
                composer.c0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.m0()
                }
                j1.b_2.v(composer, measurePolicy, u2.i_2.f)
                j1.b_2.v(composer, localMap, u2.i_2.e)
                val setCompositeKey = u2.i_2.g_2
                // The key is written when the node is new or the stored key differs, and skipped
                // otherwise.
                if (composer.S || composer.O() != compositeKey) {
                    a0.c.u(compositeKey, composer, compositeKey, setCompositeKey)
                }
                j1.b_2.v(composer, materialized, u2.i_2.d)
                ComponentsKt.ActionContent(title, action, null, composer, 0)
                // This closes the node opened by c0 above; the two calls must stay paired around
                // the content.
                composer.p(true)
            }
        }
        return x6.z_2.a
    }
}
