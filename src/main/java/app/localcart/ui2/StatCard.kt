/*
 * Lays out a statistic card in a fixed order: the label, the value passed to
 * androidx.compose.animation.a_2.b with a cached transition spec, and then the caption. The
 * highlighted flag sets the colors for the label and caption and is handed to the value content.
 * The modifier passed on is the base modifier given 16f through b_2.g.
 */
package app.localcart.ui2

import app.localcart.ui3.i6_2
import app.localcart.ui3.v7_2
import app.localcart.ui3.w7_2
import shared.SharedLambda
import theme.AppColors

/** A small statistic card: label, animated value and caption. */
class StatCard(
    val label: String,
    val value: String,
    val highlighted: Boolean,
    val caption: String
) : Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as j1.s
        val changed = p2 as Int
        // All drawing happens only when composer.R returns true; otherwise composer.U is called
        // and nothing below runs.
        if (composer.R(changed and 1, (changed and 3) != 2)) {
            val modifier = v1.o_2.b
            val padded = androidx.compose.foundation.layout.b_2.g(modifier, 16f)
            val measurePolicy = i0.p_2.a(i0.i_2.c, v1.c.p, composer, 0)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = v1.a_2.c(composer, padded)
            val factory = u2.i_2.b
            composer.c0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.m0()
            }
            j1.b_2.v(composer, measurePolicy, u2.i_2.f)
            j1.b_2.v(composer, locals, u2.i_2.e)
            val setKeyHash = u2.i_2.g
            if (composer.S || composer.O() != keyHash) {
                a0.c.u(keyHash, composer, keyHash, setKeyHash)
            }
            j1.b_2.v(composer, materialized, u2.i_2.d)
            val typographyLocal = w7_2.a
            val labelStyle = (composer.j(typographyLocal) as v7_2).l
            val isHighlighted = highlighted
            // The label and caption share one color rule: c2.t_2.b(0.72f, AppColors.onAccent) when
            // highlighted, and AppColors.mutedText otherwise.
            val labelColor = if (isHighlighted) c2.t_2.b(0.72f, AppColors.onAccent) else AppColors.mutedText
            i6_2.b(label, null, labelColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066)
            i0.c.c(composer, androidx.compose.foundation.layout.c.e(modifier, 4f))
            var spec: Any? = composer.O()
            // The transition spec is built only when composer.O returns j1.n_2.a and is then
            // stored with composer.j0; it captures no field, so no input here makes it rebuild.
            if (spec === j1.n_2.a) {
                spec = SharedLambda(8)
                composer.j0(spec)
            }
            val transitionSpec = spec as Function1<*, *>
            // Only isHighlighted goes into the value content; the value string itself goes to
            // a_2.b along with the label "stat".
            val valueContent = r1.h.d(-643866135, StatValueContent(isHighlighted), composer)
            androidx.compose.animation.a_2.b(value, null, transitionSpec, null, "stat", null, valueContent, composer, 1597824)
            // The caption reads the same typography field l as the label, so both use one style.
            val captionStyle = (composer.j(typographyLocal) as v7_2).l
            val captionColor = if (isHighlighted) c2.t_2.b(0.72f, AppColors.onAccent) else AppColors.mutedText
            i6_2.b(caption, null, captionColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066)
            composer.p(true)
        } else {
            composer.U()
        }
        return Unit
    }
}
