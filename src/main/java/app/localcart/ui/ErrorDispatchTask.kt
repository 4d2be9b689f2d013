/*
 * Runs one of fifteen bodies, picked by caseIndex: indices 0 to 13 each have a branch and every
 * other index falls to the last one. Each body casts the stored target, extra and state to the
 * types it needs. The secondary constructors fix the index and the argument order for cases 12 and
 * 8. Bodies for order actions, UPI payment fallback, clipboard copy and location saving read or
 * write state objects through their value properties and return Unit. The remaining bodies return
 * the value of their last expression.
 */
package app.localcart.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.discover.LocationUiState
import app.discover.LocationViewModel
import app.localcart.callbacks.ActionResultCallback
import app.localcart.data.api.OrderDto
import app.localcart.orders.OrderCardCallbacks
import app.localcart.picker.PickerItem
import app.localcart.picker.PickerSheetState
import f0.f2_2
import app.localcart.ui3.b5_2
import app.localcart.ui3.c5_2
import app.localcart.ui3.e7_2
import app.localcart.ui3.q7_2
import app.localcart.ui3.r2_2
import app.ui.dispatch.e2_2
import app.ui.dispatch.i2_2
import app.ui.dispatch.s2_2
import java.util.NoSuchElementException

// One bundled lambda body per case index.
class ErrorDispatchTask(val target: Any?, val extra: Any?, val state: Any?, val caseIndex: Int) : () -> Any? {

    /**
     * The arguments are reordered so callbacks becomes target, text becomes extra and order
     * becomes state, which is the layout that the casts in case 12 expect.
     */
    constructor(order: OrderDto, text: String, callbacks: OrderCardCallbacks) : this(callbacks, text, order, 12)

    /**
     * The scope argument is accepted but not stored, so only composer, slots and reader reach case
     * 8.
     */
    constructor(composer: j1.s, slots: k1.a_2, reader: e2_2, scope: j1.z0_2) : this(composer, slots, reader, 8)

    /**
     * The casts are unchecked, so a caseIndex paired with values of other types fails with
     * ClassCastException at the first cast that does not match.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val viewModel = target as OrdersViewModel
                val orderId = extra as String
                val note = state as String
                // The request holds the order id and the note, and runAction receives it with the
                // action name "advance" and a new ActionResultCallback(18).
                val request = OrderActionRequest(0, null, orderId, note)
                viewModel.runAction("advance", ActionResultCallback(18), request)
                Unit
            }
            1 -> {
                val order = target as OrderDto
                val context = extra as Context
                val showFallback = state as j1.a1_2
                val upiLink = order.upiLink
                // Because of short-circuit evaluation, openUpiApp is not called when upiLink is
                // null; the fallback flag is set both when there is no link and when openUpiApp
                // returns false.
                if (upiLink == null || !openUpiApp(context, upiLink)) {
                    showFallback.value = true
                }
                Unit
            }
            2 -> {
                val onSubmit = target as (Any?, Any?) -> Any?
                val selected = extra as j1.f1_2
                val note: s2_2 = state as j1.a1_2
                val integer = selected.h()
                val value = note.value as String
                // A blank note, empty or whitespace only such as "   ", reaches onSubmit as null;
                // any other note is passed untrimmed.
                onSubmit(integer, if (value.isBlank()) null else value)
                Unit
            }
            3 -> {
                val context = target as Context
                val text = extra as String
                val onCopied = state as () -> Any?
                val clipboard = context.getSystemService(ClipboardManager::class.java)
                // getSystemService may return null; then the copy is skipped by the safe call, but
                // onCopied below still runs.
                clipboard?.setPrimaryClip(ClipData.newPlainText("UPI ID", text))
                onCopied()
                Unit
            }
            4 -> {
                val node = target as f0.h
                val ref = extra as f2_2
                val animation = state as f0.d_2
                val requests = node.u
                // Works from the end of the vector. For each last entry, its a is invoked to get a
                // rectangle. If the rectangle is null or M0 accepts it, that entry goes to k and
                // its continuation is resumed with Unit. The loop ends on an empty vector or at
                // the first rectangle that M0 rejects, and that entry stays where it is.
                while (true) {
                    val vector = requests.a
                    var size = vector.f
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val rect = (vector.d[size] as f0.g).a.invoke() as b2.c?
                    if (if (rect == null) false else !node.M0(rect, node.y)) {
                        break
                    }
                    val current = requests.a
                    (current.k(current.f - 1) as f0.g).b.resumeWith(Result.success(Unit))
                }
                // The w flag is cleared only when L0 returns a rectangle and M0 accepts it; a null
                // rectangle leaves the flag set.
                if (node.w) {
                    val rect = node.L0()
                    if (rect != null && node.M0(rect, node.y)) {
                        node.w = false
                    }
                }
                // ref.e is assigned only after the queue walk above, so K0 runs after those
                // continuations have been resumed.
                ref.e = f0.h.K0(node, animation)
                Unit
            }
            5 -> {
                val sheet = target as b5_2
                val scope = extra as x7.s
                val sheetState = state as b5_2
                // The predicate stored in sheet.d.d is applied to c5_2.Expanded. Only when it
                // returns true is r2_2, built over sheetState, passed to x7.u_2.s. The branch
                // returns true in both cases.
                if ((sheet.d.d as (Any?) -> Any?)(c5_2.Expanded) as Boolean) {
                    x7.u_2.s(scope, null, r2_2(sheetState, null, 6), 3)
                }
                true
            }
            6 -> {
                val item = target as f1.l_2
                val density = extra as r3.c
                val rectState: s2_2 = state as j1.a1_2
                // The packed long holds x's float bits in its high 32 bits and y's in its low 32
                // bits. For example, x = 10f and y = 4f are split apart, each goes through
                // density.w, and the results are repacked in the same order.
                val packed = e7_2.q(item)
                val x = density.w(Float.fromBits((packed shr 32).toInt()))
                val y = density.w(Float.fromBits((packed and 0xffffffffL).toInt()))
                // Repack both converted halves into one long.
                val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                (rectState.value as b2.c).a(offset)
            }
            7 -> {
                val tooltip = target as q7_2
                val scope = extra as x7.s
                val visible = state as j1.a1_2
                // When tooltip.b() is false, nothing is launched and visible keeps its value.
                if (tooltip.b()) {
                    x7.u_2.s(scope, null, a1.t_2(tooltip, null, 3), 3)
                    visible.value = false
                }
                Unit
            }
            8 -> {
                val composer = target as j1.s
                val slots = extra as k1.a_2
                val reader = state as e2_2
                val changes = composer.M
                val previousSlots = changes.b
                // Every field swapped in here is put back in its own finally block, innermost
                // first. The e flag, then G, o and v, then changes.b regain their previous values
                // however the body exits.
                try {
                    changes.b = slots
                    val previousReader = composer.G
                    val previousArray = composer.o
                    val previousEntries = composer.v
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = reader
                        val previousFlag = changes.e
                        try {
                            changes.e = false
                            throw NullPointerException()
                        } finally {
                            changes.e = previousFlag
                        }
                    } finally {
                        composer.G = previousReader
                        composer.o = previousArray
                        composer.v = previousEntries
                    }
                } finally {
                    changes.b = previousSlots
                }
            }
            9 -> {
                val layoutState = target as j1.f0_2
                val scope = extra as k0.r_2
                val content = state as k0.c
                val value = layoutState.value as k0.h
                // The provider is built from the value of scope.e.e together with the current
                // layoutState value, and both are handed to k0.j along with content.
                val provider = a1.l_2((scope.e.e as l0.b0_2).value as r7.d_2, value)
                k0.j(scope, value, content, provider)
            }
            10 -> {
                val anchor = target as j1.a_2?
                val writer = extra as i2_2
                val tracker = state as k1.k0_2
                if (anchor != null) {
                    // The value passed to writer.a is the anchor's position from writer.c minus
                    // writer.t. For example, 7 and 3 give 4. A null anchor skips this step.
                    writer.a(writer.c(anchor) - writer.t)
                }
                val current = writer.t
                var group: Int? = null
                val list = o5.d_2.i(writer, null, current, null)
                val last = y6.l_2.f0(list) as u1.a_2?
                if (last != null) {
                    group = last.a
                }
                var list1 = tracker.f(group)
                // Only when a group was found and the tracker's list is non-empty is that list
                // rebuilt, from a new u1.a_2 holding the group plus the result of V on the list.
                // It is then combined with list for the return value.
                if (group != null && !list1.isEmpty()) {
                    y6.l_2.X(list1) as u1.a_2
                    val rest = y6.l_2.V(list1)
                    list1 = y6.l_2.i0(o6.d_2.z(u1.a_2(null, group)), rest)
                }
                y6.l_2.i0(list, list1)
            }
            11 -> {
                val node = target as m0.g
                val rect = m0.g.K0(node, extra as u2.e1_2, state as a2.u_2)
                val result: b2.c?
                if (rect != null) {
                    val requester = node.r
                    if (r3.l_2.a(requester.y, 0L)) {
                        h0.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping the sign bit of both packed halves negates the offset.
                    result = rect.i(requester.O0(rect, requester.y) xor 0x8000000080000000UL.toLong())
                } else {
                    // Without a rectangle from K0, invoke returns null for this case.
                    result = null
                }
                result
            }
            12 -> {
                val callbacks = target as OrderCardCallbacks
                val order = state as OrderDto
                val text = extra as String
                // Only the order id goes to the callback, along with the unchanged text.
                callbacks.onOrderAction(order.id, text)
                Unit
            }
            13 -> {
                val viewModel = target as LocationViewModel
                val onSaved = extra as () -> Any?
                val value = (state as j1.a1_2).value as String
                val uiState = viewModel.uiState
                // The input is checked by its trimmed length. "  Goa  " trims to 3 characters and
                // gets the error message, while "Delhi" has 5 and passes. The untrimmed value is
                // what gets saved.
                if (value.trim().length < 5) {
                    // Reads uiState.value and calls uiState.i with a copy of it, repeating until i
                    // returns true, so the copy is always built from the value just read.
                    do {
                        val current = uiState.value
                    } while (!uiState.i(current,
                            (current as LocationUiState).copy(error = "Type your area and city, e.g. \"Indiranagar, Bengaluru\".")))
                } else {
                    // isSaving is set and the old error cleared before the save is launched, so
                    // the state shows saving before m0.e_2 runs with the value and onSaved.
                    do {
                        val current = uiState.value
                    } while (!uiState.i(current, (current as LocationUiState).copy(isSaving = true, error = null)))
                    x7.u_2.s(androidx.lifecycle.i0_2.g(viewModel), null, m0.e_2(viewModel, value, onSaved, null, 11), 3)
                }
                Unit
            }
            else -> {
                val sheetHost = target as g1.o_2
                val onPick = extra as (Any?) -> Any?
                val item = state as PickerItem
                (sheetHost.j as PickerSheetState).pending.j(null)
                onPick(item.value)
                Unit
            }
        }
    }
}
