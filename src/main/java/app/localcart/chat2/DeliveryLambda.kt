/*
 * Builds composable UI in one of two layouts, chosen by variant. One layout is three menu items.
 * The other is a clickable delivery-location row followed by a SearchBar. The untyped slots first,
 * second and third are cast differently for each variant. Each click handler is rebuilt and passed
 * to composer.j0 only when composer.h on its input is true or composer.O() returned the j1.n_2.a
 * marker; otherwise the value from composer.O() is used.
 */
package app.localcart.chat2

import actions.MenuAction

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement

import app.discover.CategoryViewModel
import app.discover.DiscoverState
import discover.RouterAction
import discover.SearchBarKt

import app.localcart.ui3.i6_2
import app.localcart.ui3.r1_2
import app.localcart.ui3.v7_2
import app.localcart.ui3.w7_2

import i0.c1

import app.ui.dispatch.o1_2
import app.ui.dispatch.s2_2
import app.ui.dispatch.t2_2

import app.localcart.ui5.NavRouter

/**
 * Composable content shared by the delivery dropdown menu ([variant] 0) and the signboard header.
 */
class DeliveryLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    queryState: j1.a1_2,
    val variant: Int,
) : Function3<i0.s, j1.s, Int, Unit> {
    /**
     * Typed as s2_2 although it is built from a j1.a1_2. Variant 0 casts it back to j1.a1_2 for
     * the menu actions, while the other variant reads its value as DiscoverState. The caller must
     * therefore pass a state that matches the variant.
     */
    val queryState: s2_2 = queryState

    override fun invoke(scope: i0.s, composer: j1.s, changed: Int) {
        when (variant) {
            0 -> {
                // Each cast throws ClassCastException if the slots were filled for the other
                // variant, for example a NavRouter in first with variant 0.
                val layer = first as m.e_2
                val offMerchant = second as MenuAction
                val offProvider = third as MenuAction
                val expanded = queryState as j1.a1_2
                // The second argument is true unless changed masked with 0x11 equals exactly 16.
                // So changed 16 gives false, while 17 or 0 give true. When R returns false, no
                // items are emitted and composer.U() runs instead.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val firstText: r1.c = MenuSingletons.firstText
                    val layerChanged = composer.h(layer)
                    var onFirst = composer.O()
                    val empty = j1.n_2.a
                    if (layerChanged || onFirst === empty) {
                        // Unlike the other two items, the first item's handler is built by u0.k_2
                        // from layer and expanded rather than from a MenuAction.
                        onFirst = u0.k_2(13, layer, expanded)
                        composer.j0(onFirst)
                    }
                    f1.q_2.b(firstText, onFirst as () -> Unit, null, MenuSingletons.firstIcon, false, null, null,
                        composer, 3078, 500)
                    val secondText: r1.c = MenuSingletons.secondText
                    val merchantChanged = composer.h(offMerchant)
                    var onSecond = composer.O()
                    if (merchantChanged || onSecond === empty) {
                        // The last argument tells the two MenuItemAction handlers apart: 0 goes
                        // with offMerchant here and 1 with offProvider below, and both share
                        // expanded.
                        onSecond = MenuItemAction(offMerchant, expanded, 0)
                        composer.j0(onSecond)
                    }
                    f1.q_2.b(secondText, onSecond as () -> Unit, null, MenuSingletons.secondIcon, false, null, null,
                        composer, 3078, 500)
                    val thirdText: r1.c = MenuSingletons.thirdText
                    val providerChanged = composer.h(offProvider)
                    var onThird = composer.O()
                    if (providerChanged || onThird === empty) {
                        onThird = MenuItemAction(offProvider, expanded, 1)
                        composer.j0(onThird)
                    }
                    f1.q_2.b(thirdText, onThird as () -> Unit, null, MenuSingletons.thirdIcon, false, null, null,
                        composer, 3078, 500)
                } else {
                    composer.U()
                }
            }
            else -> {
                val onSetRouter = first as NavRouter
                val viewModel = second as CategoryViewModel
                val deliveryLabel = third as String?
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c.a
                    val routerChanged = composer.h(onSetRouter)
                    var onChangeLocation = composer.O()
                    val empty = j1.n_2.a
                    if (routerChanged || onChangeLocation === empty) {
                        onChangeLocation = RouterAction(onSetRouter, 0)
                        composer.j0(onChangeLocation)
                    }
                    val clickable: v1.r_2 = androidx.compose.foundation.a_2.e(fillMaxWidth, false,
                        "Change delivery location", onChangeLocation as () -> Unit, 13)
                    // The same 20f pads both the clickable row and the SearchBar, so changing it
                    // moves the two together.
                    val horizontalPadding = 20f
                    val padded: v1.r_2 = androidx.compose.foundation.layout.b_2.h(clickable, horizontalPadding, 4)

                    // Row with vertically centered children
                    val centerVertically: v1.i_2 = v1.c.n
                    val rowPolicy: c1 = i0.b1.a(i0.i_2.a, centerVertically, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap: o1_2 = composer.l()
                    val modifier: v1.r_2 = v1.a_2.c(composer, padded)
                    val nodeFactory: u2.h = u2.i_2.b
                    // Node setup follows a fixed order. First composer.c0(), then
                    // composer.k(nodeFactory) if composer.S is true or composer.m0() if not. Then
                    // the row policy, local map, key hash and modifier are set, and
                    // composer.p(true) below ends the block.
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    j1.b_2.v(composer, rowPolicy, u2.i_2.f)
                    j1.b_2.v(composer, localMap, u2.i_2.e)
                    val setKeyHash: u2.g = u2.i_2.g_2
                    // keyHash is passed to a0.c.u only when composer.S is true or composer.O()
                    // differs from it, so an unchanged hash is not set again.
                    if (composer.S || composer.O() != keyHash) {
                        a0.c.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    j1.b_2.v(composer, modifier, u2.i_2.d)
                    val locationIcon: i2.f_2 = m2.d_2.v()
                    val baseModifier: v1.o_2 = v1.o_2.b
                    r1_2.b(locationIcon, null, androidx.compose.foundation.layout.c.k(baseModifier, 18f), 0L,
                        composer, 432, 8)
                    i0.c.c(composer, androidx.compose.foundation.layout.c.o(baseModifier, 6f))
                    // For example, "Home" gives "Delivering to Home", and a null deliveryLabel
                    // gives "Set your delivery location".
                    val label = deliveryLabel?.let { "Delivering to ".concat(it) } ?: "Set your delivery location"
                    val typographyLocal: t2_2 = w7_2.a
                    val labelStyle: f3.m0_2 = (composer.j(typographyLocal) as v7_2).k
                    val labelColor = c2.t_2.b(0.78f, c6.b_2.b)
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) gives the label weight 1 with fill. The
                    // label therefore takes the row width left over after the icon, the spacers
                    // and the "Change" text.
                    i6_2.b(label, LayoutWeightElement(1.0f, true), labelColor, 0L, 0L, null, null, 0L, 2, false, 1,
                        0, labelStyle, composer, 384, 24960, 110584)
                    i0.c.c(composer, androidx.compose.foundation.layout.c.o(baseModifier, 8f))
                    i6_2.b("Change", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(typographyLocal) as v7_2).m, composer, 6, 0, 131070)
                    composer.p(true)

                    // This spacer and the SearchBar come after composer.p(true), so they are
                    // emitted outside the row.
                    i0.c.c(composer, androidx.compose.foundation.layout.c.e(baseModifier, 10f))
                    val query = (queryState.value as DiscoverState).query
                    val viewModelChanged = composer.h(viewModel)
                    var onQueryChange = composer.O()
                    if (viewModelChanged || onQueryChange === empty) {
                        // A bound reference to viewModel.setQuery is made only when
                        // composer.h(viewModel) is true or the marker came back. That keeps the
                        // SearchBar callback tied to the current view model.
                        val setQuery = viewModel::setQuery
                        composer.j0(setQuery)
                        onQueryChange = setQuery
                    }
                    SearchBarKt.SearchBar(query, onQueryChange as (String) -> Unit,
                        androidx.compose.foundation.layout.b_2.i(horizontalPadding, 0.0f, 2, baseModifier), composer,
                        384)
                } else {
                    composer.U()
                }
            }
        }
    }
}
