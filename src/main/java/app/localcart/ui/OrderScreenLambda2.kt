/*
 * Picks, by the index fixed at construction, one of thirty branches in a single invoke: indexes 0
 * to 28 each have a case, and every other index falls into the last branch. Most branches read p2
 * as a composer and p3 as an Int, then emit one fixed string through f1.i6_2.b or one of the
 * imported show functions. Case 21 draws a check-circle icon, and case 26 builds a help card.
 * Cases 15 to 17 measure and place a child, and case 24 returns a modifier. The only state outside
 * the index is the icon field o7.a_2.c_2, which case 21 reads and fills.
 */
package app.localcart.ui

import app.localcart.core.BleedInsets
import app.localcart.core.BleedPlacement
import app.localcart.theme.AppColors
import app.localcart.ui4.showEmptyState
import app.localcart.ui4.showLoadingText
import app.localcart.ui4.showSectionTitle

// Composable content and layout lambdas for several screens, picked by index.
class OrderScreenLambda2(val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The parameters mean different things per index. Content cases ignore p1, while 15, 16, 17
     * and 24 use it as a measure scope or a modifier. p3 is an Int in content cases and
     * constraints in 15 to 17, and 21 and 24 never read it. Content cases return Unit, 15 to 17
     * return whatever the scope call returns, and 24 returns the new modifier. Callers must pass
     * the types the chosen index casts to, or the cast throws a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The index is never range-checked. 29, 100 or -1 all reach the else branch, which shows a
        // plain "Sign out". That differs from case 18, which shows the same text with
        // AppColors.Danger.
        return when (index) {
            0 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                // Both arguments come from the low bits of changed. For changed = 0x10, changed
                // and 1 is 0 and changed and 0x11 is 16, so the second argument is false. For 0x11
                // they are 1 and true, and for 0 they are 0 and true. Every case that reads
                // changed repeats this exact test, so edit them together.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Cases 0, 1 and 11 are the same showSectionTitle call with the same 6, 2 and
                    // null; only the title string differs.
                    showSectionTitle(6, 2, composer, "Items", null)
                } else {
                    composer.U()
                }
                Unit
            }
            1 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    showSectionTitle(6, 2, composer, "Details", null)
                } else {
                    composer.U()
                }
                Unit
            }
            2 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Cases 2, 9 and 18 pass AppColors.Danger, and with it 390 and 262138 in place
                    // of the 6 and 262142 used by uncolored labels. Keep the color and these
                    // integers paired as these cases do.
                    f1.i6_2.b("Cancel order", null, AppColors.Danger, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138)
                } else {
                    composer.U()
                }
                Unit
            }
            3 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Cases 3 to 8, 10, 13, 14, 19, 20, 28 and the else branch make this same
                    // uncolored call, with only the string changing.
                    f1.i6_2.b("Keep order", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                Unit
            }
            4 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    f1.i6_2.b("Submit rating", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                Unit
            }
            5 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    f1.i6_2.b("Later", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                Unit
            }
            6 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    f1.i6_2.b("Not now", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                Unit
            }
            7 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    f1.i6_2.b("Copy UPI ID", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                Unit
            }
            8 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    f1.i6_2.b("Close", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                Unit
            }
            9 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    f1.i6_2.b("Remove", null, AppColors.Danger, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138)
                } else {
                    composer.U()
                }
                Unit
            }
            10 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    f1.i6_2.b("Keep", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                Unit
            }
            11 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    showSectionTitle(6, 2, composer, "Orders that need you", null)
                } else {
                    composer.U()
                }
                Unit
            }
            12 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Cases 12, 22 and 26 read a style through composer.j(f1.w7_2.a) and pass it
                    // in the style slot. Each of them also uses a different last integer: 131064,
                    // 131066 and 131070.
                    val style = (composer.j(f1.w7_2.a) as f1.v7_2).k
                    val color = AppColors.Muted
                    // This is the only plain text call here that also passes a modifier, built
                    // from 20f and v1.o_2.b. Its first trailing integer is 438, where the colored
                    // case 22 uses 390.
                    f1.i6_2.b("You're all caught up. New carts and messages appear here as they arrive.", androidx.compose.foundation.layout.b_2.i(20f, 0.0F, 2, v1.o_2.b), color, 0L, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 438, 0, 131064)
                } else {
                    composer.U()
                }
                Unit
            }
            13 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    f1.i6_2.b("Set", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                Unit
            }
            14 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    f1.i6_2.b("Cancel", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                Unit
            }
            15 -> {
                val scope = p1 as s2.r0_2
                // The child is measured with the incoming constraints untouched, and its own
                // dimensions are reported unchanged. Unlike 16 and 17, no inset is added or
                // removed. A new f1.v_2(0) and e6.m_2(placeable, 1) are built on each call.
                val placeable = (p2 as s2.o0_2).e((p3 as r3.a_2).a)
                val width = placeable.d
                val height = placeable.e
                val rulers = f1.v_2(0)
                val placement = e6.m_2(placeable, 1)
                scope.f(width, height, y6.t_2.d, rulers, placement)
            }
            16 -> {
                // Measure wider by the horizontal inset on both sides and report the width without it.
                val scope = p1 as s2.r0_2
                val measurable = p2 as s2.o0_2
                val constraints = p3 as r3.a_2
                // Worked example: with an inset of 8, doubled is 16. A child measuring 376 across
                // is reported as 360, and BleedPlacement gets the undoubled 8. Its middle argument
                // is 1 here and 0 in case 17, matching Horizontal and Vertical.
                val inset = scope.N(BleedInsets.Horizontal)
                val value = constraints.a
                val doubled = inset * 2
                // The doubled inset goes in the second argument of r3.b_2.i here and in the third
                // in case 17. The constraints value itself passes through unchanged.
                val placeable = measurable.e(r3.b_2.i(value, doubled, 0))
                val height = placeable.e
                scope.R(placeable.d - doubled, height, y6.t_2.d, BleedPlacement(inset, 1, placeable))
            }
            17 -> {
                // Measure taller by the vertical inset on both sides and report the height without it.
                val scope = p1 as s2.r0_2
                val measurable = p2 as s2.o0_2
                val constraints = p3 as r3.a_2
                val inset = scope.N(BleedInsets.Vertical)
                val value = constraints.a
                val doubled = inset * 2
                // Worked example: with an inset of 12, doubled is 24. A child measuring 124 tall
                // is reported as 100, while its other dimension is reported as measured.
                val placeable = measurable.e(r3.b_2.i(value, 0, doubled))
                val height = placeable.e - doubled
                scope.R(placeable.d, height, y6.t_2.d, BleedPlacement(inset, 0, placeable))
            }
            18 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    f1.i6_2.b("Sign out", null, AppColors.Danger, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138)
                } else {
                    composer.U()
                }
                Unit
            }
            19 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    f1.i6_2.b("Stay signed in", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                Unit
            }
            20 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    f1.i6_2.b("Keep my account", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                Unit
            }
            21 -> {
                val composer = p2 as j1.s
                // The field is read into cached before the null test. On the first call it is
                // null, so the icon is built and stored, and the draw call then reads the field.
                // Later calls find it set, skip building and use the local.
                val cached = o7.a_2.c_2
                // Build the check-circle icon once and cache it.
                if (cached == null) {
                    // The path commands form three groups, each ending in path.e(). All three are
                    // added to the builder with one solid brush before builder.b() produces the
                    // stored icon.
                    val builder = i2.e_2("Outlined.CheckCircle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                    val fillType = i2.i0_2.a
                    val solid = c2.p0_2(c2.t_2.b)
                    val path = i2.g(0)
                    path.l(12.0F, 2.0F)
                    path.f(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F)
                    path.o(4.48F, 10.0F, 10.0F, 10.0F)
                    path.o(10.0F, -4.48F, 10.0F, -10.0F)
                    path.n(17.52F, 2.0F, 12.0F, 2.0F)
                    path.e()
                    path.l(12.0F, 20.0F)
                    path.g(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F)
                    path.o(3.59F, -8.0F, 8.0F, -8.0F)
                    path.o(8.0F, 3.59F, 8.0F, 8.0F)
                    path.o(-3.59F, 8.0F, -8.0F, 8.0F)
                    path.e()
                    path.l(16.59F, 7.58F)
                    path.j(10.0F, 14.17F)
                    path.k(-2.59F, -2.58F)
                    path.j(6.0F, 13.0F)
                    path.k(4.0F, 4.0F)
                    path.k(8.0F, -8.0F)
                    path.e()
                    i2.e_2.a(builder, path.a, solid)
                    val icon = builder.b()
                    o7.a_2.c_2 = icon
                }
                // This case never reads p3 and never calls composer.U, so it reaches this call on
                // every invocation. It passes AppColors.Success as the fourth argument.
                f1.r1_2.b(if (cached == null) o7.a_2.c_2 else cached, null, null, AppColors.Success, composer, 3120, 4)
                Unit
            }
            22 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val style = (composer.j(f1.w7_2.a) as f1.v7_2).k
                    f1.i6_2.b("Check each item. Switch off anything you don't have; prices come from your catalog and can be changed for this bill.", null, AppColors.Muted, 0L, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 390, 0, 131066)
                } else {
                    composer.U()
                }
                Unit
            }
            23 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    showLoadingText(48, 1, composer, "Loading older messages", null)
                } else {
                    composer.U()
                }
                Unit
            }
            24 -> {
                val modifier = p1 as v1.r_2
                val composer = p2 as j1.s
                // composer.Z with this fixed key comes before the body and composer.p(false) after
                // it. Keep the two paired when editing the body between them.
                composer.Z(-1823571782)
                // The animated value is created with the labels "shimmer" and "shimmer-x", the
                // bounds -1 and 2, 1300 and Restart. It then goes to ModifierDrawLambda with index
                // 5.
                val shimmer = b0.d_2.e(b0.d_2.m("shimmer", composer, 0), -1.0F, 2.0F, b0.d_2.l(b0.d_2.o(1300, 0, b0.w_2.c, 2), b0.q0_2.Restart, 4), "shimmer-x", composer, 29064, 0)
                // Reuse the remembered draw block unless the animated value changed.
                val shimmerChanged = composer.f(shimmer)
                var drawBlock = composer.O()
                if (shimmerChanged || drawBlock == j1.n_2.a) {
                    drawBlock = ModifierDrawLambda(shimmer, 5)
                    composer.j0(drawBlock)
                }
                // The result is p1 with drawBlock attached, returned in place of Unit.
                val drawn = androidx.compose.ui.draw.a_2.c(modifier, drawBlock as m7.c)
                composer.p(false)
                drawn
            }
            25 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                // Case 25 emits nothing. It only calls composer.U when the test fails, and returns
                // Unit either way.
                if (!composer.R(changed and 1, (changed and 0x11) != 16)) {
                    composer.U()
                }
                Unit
            }
            26 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // The 16f and 6 apply to the base v1.o_2.b before the chain continues.
                    val modifier = androidx.compose.foundation.layout.b_2.h(v1.o_2.b, 16f, 6).e(androidx.compose.foundation.layout.c.a)
                    val padding = 14F
                    // The same 14f padding value goes both to o0.e_2.a and to the outer b_2.g
                    // call, so changing it changes both.
                    val sized = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.a(o6.d_2.g(modifier, o0.e_2.a(padding)), AppColors.CardBackground, c2.j0_2.a), padding)
                    val alignment = v1.c.m
                    val column = i0.b1.a(i0.i_2.a, alignment, composer, 48)
                    val hashCode = composer.T.hashCode()
                    val density = composer.l()
                    val inner = v1.a_2.c(composer, sized)
                    val applier = u2.i_2.b
                    // From composer.c0 to composer.p(true) the steps run in a fixed sequence.
                    // First comes the branch on composer.S, then setters for column, density and
                    // the hash, then inner. Only after those come the three children.
                    composer.c0()
                    if (composer.S) composer.k(applier) else composer.m0()
                    j1.b_2.v(composer, column, u2.i_2.f)
                    j1.b_2.v(composer, density, u2.i_2.e)
                    val setter = u2.i_2.g_2
                    // The hash goes through a0.c.u only when composer.S is set or composer.O()
                    // differs from it. Otherwise the write is skipped.
                    if (composer.S || composer.O() != hashCode) a0.c.u(hashCode, composer, hashCode, setter)
                    j1.b_2.v(composer, inner, u2.i_2.d)
                    // The card's children come in this order: an icon from w8.d_2.P() sized with
                    // 20f, an element from i0.c.c sized with 10f, and the help text in the
                    // composer's style.
                    f1.r1_2.b(w8.d_2.P(), null, androidx.compose.foundation.layout.c.k(v1.o_2.b, 20f), 0L, composer, 432, 8)
                    i0.c.c(composer, androidx.compose.foundation.layout.c.o(v1.o_2.b, 10f))
                    f1.i6_2.b("In the chat, type or say your list, like \"2 kg aloo, 1 litre Amul milk, 5 eggs\", and tap Make cart. The shop confirms prices with a bill.", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, (composer.j(f1.w7_2.a) as f1.v7_2).k, composer, 6, 0, 131070)
                    composer.p(true)
                } else {
                    composer.U()
                }
                Unit
            }
            27 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // The empty state's icon comes from o7.a_2.Z(), on the same holder as the icon
                    // field that case 21 fills. The 54 and 52 differ from every other call here.
                    showEmptyState("No items listed yet", "You can still chat with the shop and ask what they have.", null, o7.a_2.Z(), null, null, composer, 54, 52)
                } else {
                    composer.U()
                }
                Unit
            }
            28 -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    f1.i6_2.b("Use here", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                Unit
            }
            else -> {
                val composer = p2 as j1.s
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    f1.i6_2.b("Sign out", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                Unit
            }
        }
    }
}
