/*
 * Holds up to four captured values and an integer kind, and on each invoke with a composer and a
 * change mask it runs the composable content that kind selects. Kind 0 builds an editable cart
 * item: a column with a name row and remove button, then a price row holding a unit selector with
 * its dropdown menu. Each layout node is opened with c0 and closed with p(true). Kind 1 and any
 * kind not listed render one button whose click handler is remembered in a composer slot, while
 * kinds 2 through 6 pass their captured values straight to another composable. The constructors
 * differ only in which argument goes into which field.
 */
package app.localcart.ui2

import actions.MenuContent
import actions.OrderActions
import actions.SaveActions
import actions.StateActions
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.localcart.data.api.CatalogItemDto
import app.localcart.data.api.OrderDto
import app.localcart.ui4.Components
import dialogs.Dialogs
import app.localcart.ui3.g4_2
import app.localcart.ui3.t4_2
import app.localcart.ui3.v7_2
import app.localcart.ui3.w1_2
import forms.FormViewModel
import i0.b1
import app.ui.dispatch.a1_2
import orders.OrderActionState
import units.QuantityUnit

/**
 * Which field holds which value depends on the constructor. The kind 1, 2 and 5 constructors store
 * their arguments in a different order from their parameter lists, so check the matching
 * constructor before changing a branch's casts.
 */
class CartItemRow : m7.e_2 {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val third: Any?

    constructor(
        viewModel: CatalogViewModel,
        state: CatalogScreenState,
        item: CatalogItemDto,
        onDismiss: m7.a_2,
        flags: Int,
    ) {
        // Kind 2 keeps the catalog item in fourth and onDismiss in third, which matches the casts
        // in the kind 2 branch. flags is not stored.
        kind = 2
        first = viewModel
        second = state
        fourth = item
        third = onDismiss
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> {
                val item = first as CartItemState
                val onChange = second as m7.c
                val onRemove = third as m7.a_2
                val menuExpanded = fourth as a1_2
                val composer = arg1 as j1.s
                val changed = arg2 as Int
                // When R returns false, only composer.U() runs and none of the row is built. Both
                // arguments to R come from the low two bits of changed.
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    // Outer column
                    val columnArrangement = i0.i_2.c
                    val startAlignment = v1.c.p
                    val outerPolicy = i0.p_2.a(columnArrangement, startAlignment, composer, 0)
                    val outerKey = composer.T.hashCode()
                    val outerLocals = composer.l()
                    val modifier = v1.o_2.b
                    val outerModifier = v1.a_2.c(composer, modifier)
                    val nodeFactory = u2.i_2.b
                    // Every layout node follows this order: c0, then k with the node factory when
                    // composer.S is true or m0 otherwise, then the policy, locals, key and
                    // modifier setters. The key setter runs only when composer.S is true or the
                    // stored value differs from the new key.
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    val setPolicy = u2.i_2.f
                    j1.b_2.v(composer, outerPolicy, setPolicy)
                    val setLocals = u2.i_2.e
                    j1.b_2.v(composer, outerLocals, setLocals)
                    val setKey = u2.i_2.g_2
                    if (composer.S || composer.O() != outerKey) {
                        a0.c.u(outerKey, composer, outerKey, setKey)
                    }
                    val setModifier = u2.i_2.d
                    j1.b_2.v(composer, outerModifier, setModifier)

                    // Name row
                    val centerVertically = v1.c.n
                    val nameRowPolicy = b1.a(i0.i_2.a, centerVertically, composer, 48)
                    val nameRowKey = composer.T.hashCode()
                    val nameRowLocals = composer.l()
                    val nameRowModifier = v1.a_2.c(composer, modifier)
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    j1.b_2.v(composer, nameRowPolicy, setPolicy)
                    j1.b_2.v(composer, nameRowLocals, setLocals)
                    if (composer.S || composer.O() != nameRowKey) {
                        a0.c.u(nameRowKey, composer, nameRowKey, setKey)
                    }
                    j1.b_2.v(composer, nameRowModifier, setModifier)
                    val name = item.name
                    // The name callback is rebuilt and stored with j0 when onChange or item
                    // changed, or when the slot still holds j1.n_2.a. Otherwise the stored
                    // CartItemFieldUpdater is reused, so each edit still gives onChange a copy of
                    // the current item.
                    val nameChanged = composer.f(onChange) or composer.f(item)
                    var onNameChange = composer.O()
                    val empty = j1.n_2.a
                    if (nameChanged || onNameChange === empty) {
                        onNameChange = CartItemFieldUpdater(onChange, item, 0)
                        composer.j0(onNameChange)
                    }
                    // A weight of 1.0 passes the positive check and is below Float.MAX_VALUE, so
                    // the name field gets a LayoutWeightElement of 1.0.
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    Components.LabeledTextField(name, onNameChange as m7.c, "Name",
                            LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), null,
                            null, null, 0, false, 0, null, null, null, false, composer, 384, 0, 16368)
                    g4_2.c(onRemove, null, false, null, null, r1.h.d(11032821, b0.c0_2(3, item), composer), composer,
                            1572864, 62)
                    // Closes the name row, so the price row that follows opens as the next child
                    // of the outer column.
                    composer.p(true)

                    // Price and unit row
                    val spacing = 8f
                    val weight = 1.0f
                    val paddedModifier = androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 0.0f, spacing, 0.0f, 11)
                    val priceRowPolicy = b1.a(i0.i_2.g(spacing), centerVertically, composer, 54)
                    val priceRowKey = composer.T.hashCode()
                    val priceRowLocals = composer.l()
                    val priceRowModifier = v1.a_2.c(composer, paddedModifier)
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    j1.b_2.v(composer, priceRowPolicy, setPolicy)
                    j1.b_2.v(composer, priceRowLocals, setLocals)
                    if (composer.S || composer.O() != priceRowKey) {
                        a0.c.u(priceRowKey, composer, priceRowKey, setKey)
                    }
                    j1.b_2.v(composer, priceRowModifier, setModifier)
                    val price = item.price
                    val parsedPrice = o5.b_2.D(price)
                    // The hint is set only when o5.b_2.D returns null or a value of 0 or less. A
                    // result of 25 leaves priceHint null.
                    val priceHint = if ((parsedPrice ?: 0) <= 0) "Add price" else null
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val priceWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE
                            else weight, true)
                    val priceChanged = composer.f(onChange) or composer.f(item)
                    var onPriceChange = composer.O()
                    if (priceChanged || onPriceChange === empty) {
                        // Field index 1 makes edits replace price rather than name. The callback
                        // is rebuilt under the same conditions as the name callback.
                        onPriceChange = CartItemFieldUpdater(onChange, item, 1)
                        composer.j0(onPriceChange)
                    }
                    Components.LabeledTextField(price, onPriceChange as m7.c, "Price", priceWeight, null, priceHint,
                            null, 9, false, 0, null, "\u20b9 ", null, false, composer, 12583296, 48, 14160)

                    // Unit column with its dropdown menu
                    val unitColumnPolicy = i0.p_2.a(columnArrangement, startAlignment, composer, 0)
                    val unitColumnKey = composer.T.hashCode()
                    val unitColumnLocals = composer.l()
                    val unitColumnModifier = v1.a_2.c(composer, modifier)
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    j1.b_2.v(composer, unitColumnPolicy, setPolicy)
                    j1.b_2.v(composer, unitColumnLocals, setLocals)
                    if (composer.S || composer.O() != unitColumnKey) {
                        a0.c.u(unitColumnKey, composer, unitColumnKey, setKey)
                    }
                    j1.b_2.v(composer, unitColumnModifier, setModifier)
                    // The label is "per " followed by the label that QuantityUnit.fromCode gives
                    // for item.unit.
                    val unitLabel = "per " + QuantityUnit.fromCode(item.unit).label
                    var showMenu = composer.O()
                    // Both menu callbacks are created only while their slot still holds j1.n_2.a,
                    // so after the first run they are reused. Their only captured input is
                    // menuExpanded.
                    if (showMenu === empty) {
                        showMenu = StateActions(menuExpanded, 15)
                        composer.j0(showMenu)
                    }
                    Components.SelectorLabel(unitLabel, showMenu as m7.a_2, null, false, null, 0L, composer, 48, 60)
                    // The expanded flag is read from menuExpanded on every run and passed to
                    // f1.q_2.a, so a change to that state changes the menu call.
                    val expanded = menuExpanded.value as Boolean
                    var dismissMenu = composer.O()
                    if (dismissMenu === empty) {
                        dismissMenu = StateActions(menuExpanded, 16)
                        composer.j0(dismissMenu)
                    }
                    f1.q_2.a(expanded, dismissMenu as m7.a_2, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                            r1.h.d(-1939445439, MenuContent(onChange, item, menuExpanded, 1), composer), composer, 48)
                    // These three closes end the unit column, the price row and the outer column,
                    // which are the three nodes still open. The name row was closed earlier.
                    composer.p(true)
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return x6.z_2.a
            }
            1 -> {
                val dialogState = fourth as a1_2
                val viewModel = first as CatalogViewModel
                val catalogItem = second as CatalogItemDto
                val onDone = third as m7.a_2
                val composer = arg1 as j1.s
                val changed = arg2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    // The save handler is rebuilt when the dialog state, view model, item or
                    // onDone changes, and is otherwise reused from the composer slot.
                    val changedAny = composer.f(dialogState) or composer.h(viewModel) or composer.f(catalogItem) or
                            composer.f(onDone)
                    var onClick = composer.O()
                    if (changedAny || onClick === j1.n_2.a) {
                        onClick = SaveActions(viewModel, catalogItem, onDone, dialogState, 3)
                        composer.j0(onClick)
                    }
                    g4_2.g(onClick as m7.a_2, null, false, null, null, null, CatalogScreen.saveLabel, composer,
                            805306368, 510)
                } else {
                    composer.U()
                }
                return x6.z_2.a
            }
            2 -> {
                val viewModel = first as CatalogViewModel
                val state = second as CatalogScreenState
                val catalogItem = fourth as CatalogItemDto
                val onDismiss = third as m7.a_2
                val composer = arg1 as j1.s
                // Kinds 2 to 6 ignore arg2 and reach the return after the when. Each passes
                // j1.b_2.y with a fixed value as its changed argument.
                CatalogScreen.ItemEditor(viewModel, state, catalogItem, onDismiss, composer, j1.b_2.y(1))
            }
            3 -> {
                val icon = first as g1.o_2
                val viewModel = second as FormViewModel
                val onClick = third as m7.a_2
                val onDismiss = fourth as m7.a_2
                val composer = arg1 as j1.s
                CatalogScreen.ActionRow(icon, viewModel, onClick, onDismiss, composer, j1.b_2.y(1))
            }
            4 -> {
                val colors = first as f1.r0_2
                val typography = second as t4_2
                val shapes = third as v7_2
                val content = fourth as r1.c
                val composer = arg1 as j1.s
                w1_2.b(colors, typography, shapes, content, composer, j1.b_2.y(3511))
            }
            5 -> {
                val onClick = third as m7.a_2
                val modifier = first as v1.r_2
                val state = second as l0.g0_2
                val content = fourth as k0.l_2
                val composer = arg1 as j1.s
                l0.w_2.a(onClick, modifier, state, content, composer, j1.b_2.y(1))
            }
            6 -> {
                val icon = first as g1.o_2
                val title = second as String
                val onConfirm = third as m7.a_2
                val onDismiss = fourth as m7.a_2
                val composer = arg1 as j1.s
                Dialogs.ConfirmDialog(icon, title, onConfirm, onDismiss, composer, j1.b_2.y(1))
            }
            else -> {
                // This branch handles every kind from 7 up, and also any negative kind.
                val actionState = first as OrderActionState
                val order = second as OrderDto
                val label = third as String
                val action = fourth as String
                val composer = arg1 as j1.s
                val changed = arg2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    // The button shows progress while this order's advance action is pending
                    val inProgress = actionState.pendingKey == "advance-" + order.id
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c.a
                    // label is passed directly and is not part of this check. Only changes to
                    // actionState, order or action rebuild OrderActions.
                    val changedAny = composer.f(actionState) or composer.h(order) or composer.f(action)
                    var onClick = composer.O()
                    if (changedAny || onClick === j1.n_2.a) {
                        onClick = OrderActions(order, action, actionState)
                        composer.j0(onClick)
                    }
                    Components.PrimaryButton(label, onClick as m7.a_2, fillWidth, false, inProgress, null, false,
                            composer, 384, 104)
                } else {
                    composer.U()
                }
                return x6.z_2.a
            }
        }
        return x6.z_2.a
    }

    /**
     * Kind 1 keeps dialogState in fourth and the item in second, which matches the casts in the
     * kind 1 branch.
     */
    constructor(dialogState: a1_2, viewModel: CatalogViewModel, catalogItem: CatalogItemDto, onDone: m7.a_2) {
        kind = 1
        fourth = dialogState
        first = viewModel
        second = catalogItem
        third = onDone
    }

    /**
     * Stores each argument in the field of the same name, for kinds whose branch casts follow this
     * order.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Works like the general constructor, but takes an x6.e_2 as fourth. flags is not stored.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: x6.e_2, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Kind 5 stores onClick in third and modifier in first, which matches the casts in the kind 5
     * branch.
     */
    constructor(onClick: m7.a_2, modifier: v1.r_2, state: l0.g0_2, content: k0.l_2, flags: Int) {
        kind = 5
        third = onClick
        first = modifier
        second = state
        fourth = content
    }
}
