/*
 * Function object that takes a composer and an integer of changed flags and picks its body by
 * caseIndex. Case 0 builds a column with a note chosen by isCustomer, a list of reasons and a
 * "Reason" text field bound to the reason state. Case 1 builds a deletion warning, a "Password"
 * field and an error line that appears only when the error state holds text. Any other index
 * forwards to PickerSheets.PickerSheet. The first constructor always sets index 2, and the second
 * stores its four values as given.
 */
package app.localcart.ui

import app.localcart.components.TextFields
import app.localcart.sheets.PickerSheets
import app.localcart.ui3.i6_2
import app.localcart.ui3.v7_2
import app.localcart.ui3.w7_2
import app.ui.dispatch.s2_2
import app.ui.dispatch.u1_2

class OrderActionContent : (Any?, Any?) -> Any? {
    val caseIndex: Int
    val state: Any?
    val isCustomer: Boolean
    /**
     * The type held here depends on the case: the list of reasons in case 0, the error state in
     * case 1, and the dismiss lambda otherwise.
     */
    val callback: Any?

    constructor(sheetHost: g1.o_2, isCustomer: Boolean, onDismiss: () -> Any?, changed: Int) {
        caseIndex = 2
        state = sheetHost
        this.isCustomer = isCustomer
        callback = onDismiss
    }

    constructor(isCustomer: Boolean, state: j1.a1_2, callback: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.isCustomer = isCustomer
        this.state = state
        this.callback = callback
    }

    override fun invoke(o1: Any?, o2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val reason = state as j1.a1_2
                val reasons = callback as List<*>
                val composer = o1 as j1.s
                val changed = o2 as Int
                // composer.R receives bit 0 of changed and whether the low two bits differ from 2.
                // For example, changed = 2 gives 0 and false. When R returns false, the body is
                // skipped and composer.U() runs instead.
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val columnPolicy = i0.p_2.a(i0.i_2.c, v1.c.p, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = v1.o_2.b
                    val materialized = v1.a_2.c(composer, modifier)
                    val nodeFactory = u2.i_2.b
                    composer.c0()
                    // composer.S decides whether a new node is created from nodeFactory through k
                    // or whether m0 is called instead.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    j1.b_2.v(composer, columnPolicy, u2.i_2.f)
                    j1.b_2.v(composer, locals, u2.i_2.e)
                    val setKeyHash = u2.i_2.g_2
                    // The key hash is written when S is true or when the value from composer.O()
                    // differs from it.
                    if (composer.S || composer.O() != keyHash) {
                        a0.c.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    j1.b_2.v(composer, materialized, u2.i_2.d)
                    i6_2.b(if (isCustomer) "The customer sees your reason on the order card."
                            else "The shop sees your reason on the order card.", null, 0L, 0L, 0L, null, null, 0L, 0,
                            false, 0, 0, (composer.j(w7_2.a) as v7_2).k, composer, 0, 0, 131070)
                    i0.c.c(composer, androidx.compose.foundation.layout.c.e(modifier, 12f))
                    val spacing = 6f
                    // Each reason and the reason state are handed to ReasonListContent(1, ...),
                    // which is wrapped by r1.h.d under a fixed integer key and laid out with 6f
                    // spacing in both directions.
                    i0.c.b(null, i0.i_2.g(spacing), i0.i_2.g(spacing), null, 0, 0,
                            r1.h.d(1647497810, ReasonListContent(1, reasons, reason), composer), composer, 1573296)
                    val reasonText = m2.a_2.c(modifier, 10, composer, reason) as String
                    val stateChanged = composer.f(reason)
                    var onReasonChange = composer.O()
                    // The StateUpdater is created again only when composer.f reports that the
                    // reason state changed, or when O() returns j1.n_2.a. Otherwise the stored
                    // lambda is reused, so the text field gets the same handler instance on later
                    // passes.
                    if (stateChanged || onReasonChange == j1.n_2.a) {
                        onReasonChange = StateUpdater(reason, 2)
                        composer.j0(onReasonChange)
                    }
                    TextFields.textField(reasonText, onReasonChange as (Any?) -> Any?, "Reason", null, null, null, null, 0,
                            false, 0, null, null, null, false, composer, 384, 0, 16376)
                    composer.p(true)
                } else {
                    composer.U()
                }
            }
            1 -> {
                val password: s2_2 = state as j1.a1_2
                val error: s2_2 = callback as j1.a1_2
                val composer = o1 as j1.s
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val columnPolicy = i0.p_2.a(i0.i_2.g(10f), v1.c.p, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = v1.a_2.c(composer, v1.o_2.b)
                    val nodeFactory = u2.i_2.b
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    j1.b_2.v(composer, columnPolicy, u2.i_2.f)
                    j1.b_2.v(composer, locals, u2.i_2.e)
                    val setKeyHash = u2.i_2.g_2
                    if (composer.S || composer.O() != keyHash) {
                        a0.c.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    j1.b_2.v(composer, materialized, u2.i_2.d)
                    i6_2.b(if (isCustomer) "Your account, your shop, its catalog and every order with it are deleted right away. This can't be undone."
                            else "Your account and your orders are deleted right away. This can't be undone.", null,
                            0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                    val value = password.value as String
                    var onPasswordChange = composer.O()
                    // Unlike case 0, this handler is made only when O() returns j1.n_2.a and is
                    // never rebuilt on a state change, so it keeps the password and error states
                    // it was first created with.
                    if (onPasswordChange == j1.n_2.a) {
                        onPasswordChange = u1_2(7, password, error)
                        composer.j0(onPasswordChange)
                    }
                    TextFields.textField(value, onPasswordChange as (Any?) -> Any?, "Password", null, null, null, null, 7,
                            false, 0, k3.q_2(), null, null, false, composer, 12583344, 0, 15224)
                    val errorText = error.value as String?
                    if (errorText == null) {
                        // Each branch passes its own distinct key to Z, and both are followed by
                        // p(false), so the error line changes the content without changing the
                        // sequence of calls that follow.
                        composer.Z(1207088332)
                    } else {
                        composer.Z(1207088333)
                        TextFields.errorText(errorText, null, false, null, null, composer, 0, 30)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.U()
                }
            }
            else -> {
                val sheetHost = state as g1.o_2
                val onDismiss = callback as () -> Any?
                val composer = o1 as j1.s
                // The incoming flags in o2 are ignored, and the result of j1.b_2.y(1) is passed to
                // the sheet instead.
                val updatedChanged = j1.b_2.y(1)
                PickerSheets.PickerSheet(sheetHost, isCustomer, onDismiss, composer, updatedChanged)
            }
        }
        return Unit
    }
}
