/*
 * Runs one of several bodies, chosen by id, all sharing one state. Ids 0, 1 and 3 each pass g4_2.g
 * a click handler built over state and a fixed content lambda. Id 2 is not composable: it takes
 * two IntRect bounds and writes a TransformOrigin into state. Any other id lays out the role
 * picker, a prompt and two role cards that read state as a role string and set it. In each
 * composable branch the work runs only when composer.R returns true, and composer.U is called
 * otherwise.
 */
package app.localcart.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntRect
import cards.RoleCards
import common.StateAction
import dialogs.DialogComposables
import app.localcart.ui3.d2_2
import app.localcart.ui3.g4_2
import app.localcart.ui3.i6_2
import app.localcart.ui3.v7_2
import app.localcart.ui3.w7_2
import selection.SelectAction

/**
 * Several composable bodies and callbacks that share one class; [id] picks the one to run.
 */
class ScreenContent(val state: MutableState<Any?>, val id: Int) : Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        // A callback read from composer.O is rebuilt when it is this value or when composer.f
        // reports that state changed; otherwise the cached callback is reused.
        val empty = j1.n_2.a
        when (id) {
            0 -> {
                val composer = p1 as j1.s
                val changed = p2 as Int
                if (composer.R(1 and changed, (changed and 3) != 2)) {
                    val stateChanged = composer.f(state)
                    var onClick: Any? = composer.O()
                    if (stateChanged || onClick === empty) {
                        // The confirm handler uses StateAction kind 18 and the dismiss handler
                        // uses kind 25; the new handler is stored through composer.j0 so later
                        // runs can reuse it.
                        onClick = StateAction(state, 18)
                        composer.j0(onClick)
                    }
                    g4_2.g(
                        onClick as Function0<*>, null, false, null, null, null,
                        ShopComposables.confirmButtonContent, composer, 805306368, 510
                    )
                } else {
                    composer.U()
                }
            }
            1 -> {
                val composer = p1 as j1.s
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val stateChanged = composer.f(state)
                    var onClick: Any? = composer.O()
                    if (stateChanged || onClick === empty) {
                        onClick = StateAction(state, 25)
                        composer.j0(onClick)
                    }
                    g4_2.g(
                        onClick as Function0<*>, null, false, null, null, null,
                        ShopComposables.dismissButtonContent, composer, 805306368, 510
                    )
                } else {
                    composer.U()
                }
            }
            2 -> {
                // Transform origin of a popup, from the anchor bounds and the popup's own bounds.
                val anchorBounds = p1 as IntRect
                val menuBounds = p2 as IntRect
                val menuMargin = d2_2.a
                var pivotY = 1.0f
                // Horizontal pivot: 0 when the menu starts at or right of the anchor's right edge,
                // 1 when it ends at or left of the anchor's left edge, and otherwise the midpoint
                // of the horizontal overlap as a fraction of the menu width. For example, with
                // anchor 100..200 and menu 150..350, (200+150)/2 = 175, minus 150 is 25, and 25
                // over a width of 200 is 0.125.
                val pivotX: Float = if (menuBounds.left < anchorBounds.right) {
                    if (menuBounds.right <= anchorBounds.left) {
                        1.0f
                    } else if (menuBounds.width != 0) {
                        val start = Math.max(anchorBounds.left, menuBounds.left)
                        ((Math.min(anchorBounds.right, menuBounds.right) + start) / 2 - menuBounds.left).toFloat() /
                            menuBounds.width
                    } else {
                        0.0f
                    }
                } else {
                    0.0f
                }
                // Vertical pivot follows the same rule: 0 when the menu starts at or below the
                // anchor's bottom, the initial 1 when it ends at or above the anchor's top, and
                // otherwise the overlap midpoint over the menu height.
                if (menuBounds.top < anchorBounds.bottom) {
                    if (menuBounds.bottom > anchorBounds.top) {
                        pivotY = if (menuBounds.height != 0) {
                            val start = Math.max(anchorBounds.top, menuBounds.top)
                            ((Math.min(anchorBounds.bottom, menuBounds.bottom) + start) / 2 - menuBounds.top).toFloat() /
                                menuBounds.height
                        } else {
                            0.0f
                        }
                    }
                } else {
                    pivotY = 0.0f
                }
                // Both values are fractions of the menu's own size, which is what TransformOrigin
                // takes.
                state.value = TransformOrigin(pivotX, pivotY)
            }
            3 -> {
                val composer = p1 as j1.s
                val changed = p2 as Int
                if (composer.R(1 and changed, (changed and 3) != 2)) {
                    val stateChanged = composer.f(state)
                    var onClick: Any? = composer.O()
                    if (stateChanged || onClick === empty) {
                        // This branch builds a SelectAction instead of a StateAction and passes
                        // DialogComposables.buttonContent; the caching works as in ids 0 and 1.
                        onClick = SelectAction(state, 3)
                        composer.j0(onClick)
                    }
                    g4_2.g(
                        onClick as Function0<*>, null, false, null, null, null,
                        DialogComposables.buttonContent, composer, 805306368, 510
                    )
                } else {
                    composer.U()
                }
            }
            else -> {
                val composer = p1 as j1.s
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = i0.p_2.a(i0.i_2.c, v1.c.p, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = v1.o_2.b
                    val materialized = v1.a_2.c(composer, modifier)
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
                    // The key hash goes through a0.c.u when S is true or when the value from
                    // composer.O differs from it, so an unchanged hash is not written again.
                    if (composer.S || composer.O() != keyHash) {
                        a0.c.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    j1.b_2.v(composer, materialized, u2.i_2.d)
                    i6_2.b(
                        "How will you use LocalCart?", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(w7_2.a) as v7_2).h, composer, 6, 0, 131070
                    )
                    i0.c.c(composer, androidx.compose.foundation.layout.c.e(modifier, 12f))
                    val orderingIcon = w8.l_2.v()
                    // In this branch state must hold a String; the cast fails on any other value,
                    // null included. Each card is marked selected only when state equals its exact
                    // lowercase role string.
                    val isCustomer = state.value as String == "customer"
                    val customerChanged = composer.f(state)
                    var onSelectCustomer: Any? = composer.O()
                    if (customerChanged || onSelectCustomer === empty) {
                        // The customer and shopkeeper handlers use SelectAction kinds 8 and 9, and
                        // each one is cached on its own and rebuilt when composer.f reports that
                        // state changed.
                        onSelectCustomer = SelectAction(state, 8)
                        composer.j0(onSelectCustomer)
                    }
                    RoleCards.RoleOption(
                        "I'm ordering", "Find open shops nearby and order by chat.", orderingIcon, isCustomer,
                        onSelectCustomer as Function0<*>, composer, 54
                    )
                    i0.c.c(composer, androidx.compose.foundation.layout.c.e(modifier, 10f))
                    val shopIcon = m2.d_2.x()
                    val isShopkeeper = state.value as String == "shopkeeper"
                    val shopkeeperChanged = composer.f(state)
                    var onSelectShopkeeper: Any? = composer.O()
                    if (shopkeeperChanged || onSelectShopkeeper === empty) {
                        onSelectShopkeeper = SelectAction(state, 9)
                        composer.j0(onSelectShopkeeper)
                    }
                    RoleCards.RoleOption(
                        "I run a shop", "Take orders, send bills and deliver.", shopIcon, isShopkeeper,
                        onSelectShopkeeper as Function0<*>, composer, 54
                    )
                    composer.p(true)
                } else {
                    composer.U()
                }
            }
        }
        return Unit
    }
}
