/*
 * Builds the body of a cart-editing sheet for one order as a three-argument callable. The second
 * argument is cast to the composer and the third to an Int of change flags. The output is a padded
 * column holding a title with the order code, a line editor, an optional link for adding shop
 * items, a row with the estimated total, an optional notice and a full-width save button. The
 * mutable holders and selectedItems are handed to the actions built here, so edits made through
 * those actions show up the next time this body runs. Each action is reused between runs until one
 * of its checked inputs is reported changed.
 */
package app.localcart.ui

import actions.InvokeAction
import app.localcart.data.api.OrderDto
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import cart.CartLines
import components.AppComponents
import app.localcart.ui3.i6_2
import app.localcart.ui3.v7_2
import app.localcart.ui3.w7_2
import format.Money
import app.localcart.ui3.AppTypography
import theme.ThemeLocals

class CartEditSheetContent(
    val order: OrderDto,
    val selectedItems: t1.p_2<Any?>,
    val expanded: j1.a1_2<Any?>,
    val pending: j1.a1_2<Any?>,
    val notice: String?,
    val onSave: (Any?) -> Any?,
    val busy: Boolean,
    val quantities: j1.a1_2<Any?>,
    val errors: j1.a1_2<Any?>,
    val totalCents: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as j1.s
        val changed = p3 as Int
        // The body runs only when composer.R returns true. R receives bit 0 of changed and a flag
        // that is false only when bit 4 is set and bit 0 is clear. For example, changed = 16 gives
        // 16 and 17 = 16, so the flag is false; changed = 17 gives true. In the other case
        // composer.U runs instead.
        if (composer.R(changed and 1, changed and 0b0001_0001 != 0b0001_0000)) {
            val companion = v1.o_2.b
            val columnModifier = i0.c.i(i0.c.l(androidx.compose.foundation.layout.b_2.i(20f, 0f, 2, companion)))
            val columnPolicy = i0.p_2.a(i0.i_2.c, v1.c.p, composer, 0)
            val compoundKey = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = v1.a_2.c(composer, columnModifier)
            val factory = u2.i_2.b
            // Each layout block follows the same sequence: c0, then k with the factory when
            // composer.S is true or m0 otherwise, then the measure policy, locals, hash and
            // modifier are applied through j1.b_2.v in that order.
            composer.c0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.m0()
            }
            val setMeasurePolicy = u2.i_2.f
            j1.b_2.v(composer, columnPolicy, setMeasurePolicy)
            val setLocals = u2.i_2.e
            j1.b_2.v(composer, localMap, setLocals)
            val setHash = u2.i_2.g_2
            // The key is written only when composer.S is true or composer.O returns a different
            // value, so an unchanged key skips the setter.
            if (composer.S || composer.O() != compoundKey) {
                a0.c.u(compoundKey, composer, compoundKey, setHash)
            }
            val setModifier = u2.i_2.d
            j1.b_2.v(composer, materialized, setModifier)
            val order = this.order
            val typographyLocal = w7_2.a
            i6_2.b(
                "Edit cart #${order.code}",
                null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.j(typographyLocal) as v7_2).g,
                composer, 0, 0, 131070,
            )
            val gap = 8f
            i0.c.c(composer, androidx.compose.foundation.layout.c.e(companion, gap))
            val editorModifier = androidx.compose.foundation.layout.c.g(0f, 420f, 1, companion)
            val items = selectedItems
            val itemsChanged = composer.f(items)
            val expanded = this.expanded
            val expandedChanged = itemsChanged or composer.f(expanded)
            val pending = this.pending
            // The flag ORs composer.f over selectedItems, expanded and pending with composer.h
            // over the order. quantities and errors are not part of this check, so the cached
            // action keeps the holders it was built with until one of the four checked inputs
            // changes.
            val invalid = expandedChanged or composer.f(pending) or composer.h(order)
            var onChange = composer.O()
            val empty = j1.n_2.a
            // A new CartItemsChangeAction is built and stored with composer.j0 only when an input
            // changed or composer.O returned the j1.n_2.a sentinel. Otherwise the stored action is
            // reused as the editor's change callback.
            if (invalid || onChange === empty) {
                val action = CartItemsChangeAction(items, expanded, pending, order, quantities, errors)
                composer.j0(action)
                onChange = action
            }
            CartLines.LineEditor(
                6, 510, null, null, null, null, composer, null,
                onChange as (Any?) -> Any?,
                null, editorModifier, false, false,
            )
            // The link appears only while expanded.value is false. Its click handler, StateAction
            // kind 0 on expanded, is cached the same way and rebuilt only when expanded is
            // reported changed. Both branches open a Z group with a distinct key before the shared
            // p(false).
            if (!(expanded.value as Boolean)) {
                composer.Z(-746341573)
                val stateChanged = composer.f(expanded)
                var onAdd = composer.O()
                if (stateChanged || onAdd === empty) {
                    onAdd = StateAction(expanded, 0)
                    composer.j0(onAdd)
                }
                AppComponents.LinkButton("Add items from the shop", onAdd as () -> Any?, null, 0L, false, composer, 6, 28)
            } else {
                composer.Z(-1669883798)
            }
            composer.p(false)
            i0.c.c(composer, androidx.compose.foundation.layout.c.e(companion, gap))
            val centerVertically = v1.c.n
            val rowPolicy = i0.b1.a(i0.i_2.a, centerVertically, composer, 48)
            val rowKey = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowModifier = v1.a_2.c(composer, companion)
            composer.c0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.m0()
            }
            j1.b_2.v(composer, rowPolicy, setMeasurePolicy)
            j1.b_2.v(composer, rowLocals, setLocals)
            if (composer.S || composer.O() != rowKey) {
                a0.c.u(rowKey, composer, rowKey, setHash)
            }
            j1.b_2.v(composer, rowModifier, setModifier)
            val labelStyle: f3.m0_2 = (composer.j(typographyLocal) as v7_2).i
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            // LayoutWeightElement(1.0f, true) gives the label weight 1 with fill, so the label
            // takes the free space and the amount keeps its own size.
            i6_2.b(
                "Estimated total",
                LayoutWeightElement(1.0f, true),
                0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                labelStyle,
                composer, 6, 0, 131068,
            )
            // The amount text uses the amount style read through ThemeLocals.LocalAppTypography
            // rather than the typographyLocal styles used above.
            i6_2.b(
                Money.formatCents(totalCents),
                null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.j(ThemeLocals.LocalAppTypography) as AppTypography).amount,
                composer, 0, 0, 131070,
            )
            composer.p(true)
            val notice = this.notice
            // A null notice emits only an empty group. Otherwise a gap spacer and NoticeText
            // follow, and each branch uses its own group key.
            if (notice == null) {
                composer.Z(-1661349561)
                composer.p(false)
            } else {
                composer.Z(-1661349560)
                i0.c.c(composer, androidx.compose.foundation.layout.c.e(companion, gap))
                AppComponents.NoticeText(notice, null, false, null, null, composer, 0, 30)
                composer.p(false)
            }
            i0.c.c(composer, androidx.compose.foundation.layout.c.e(companion, 10f))
            // The label and the enabled flag both follow from whether the selection is empty. An
            // empty selection shows "Add at least one item" with canSave false, and a non-empty
            // one shows "Save cart" with the button enabled. busy is passed on unchanged.
            val label = if (items.isEmpty()) "Add at least one item" else "Save cart"
            val canSave = items.isEmpty().not()
            val fullWidth: FillElement = androidx.compose.foundation.layout.c.a
            val onSave = this.onSave
            // InvokeAction(2, onSave, items) is cached and rebuilt when either onSave or
            // selectedItems is reported changed, so the stored action carries the onSave and
            // selection it was last built with.
            val saveChanged = composer.f(onSave) or composer.f(items)
            var saveAction = composer.O()
            if (saveChanged || saveAction === empty) {
                saveAction = InvokeAction(2, onSave, items)
                composer.j0(saveAction)
            }
            AppComponents.PrimaryButton(
                label,
                saveAction as () -> Any?,
                fullWidth,
                canSave,
                busy,
                null,
                false,
                composer, 384, 96,
            )
            i0.c.c(composer, androidx.compose.foundation.layout.c.e(companion, 16f))
            // Closes the outer column; the row's own p(true) comes right after the amount text.
            composer.p(true)
        } else composer.U()
        return Unit
    }
}
