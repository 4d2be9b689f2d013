/*
 * Routes a one-argument call to one of eleven branches chosen by kind, and each branch casts
 * receiver and arg to the types it expects. Some branches update view-model state held in a state
 * flow: they re-read the value and retry until i accepts a copy, and some then start more work
 * through x7.u_2.s. Others pass a string on to a form, orders or search view model, turn a
 * hardware key event into text or an editing command, or react to a node's focus or position.
 */
package app.localcart.ui2

import app.compose.flow.h1_2
import app.compose.flow.l1_2
import android.view.KeyCharacterMap
import forms.FormViewModel
import forms.TextEvent
import orders.OrdersViewModel
import search.SearchState
import search.SearchViewModel

/**
 * kind is fixed at construction and picks the branch in invoke. The receiver comes from the
 * superclass and must have the type that branch casts to, or the cast throws ClassCastException.
 */
class ActionBridge(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.j(arity, flags, owner, boundReceiver, name, signature), m7.c {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val updated = arg as CartItemState
                val viewModel = receiver as ItemListViewModel
                val items = (viewModel.state.value as ItemListState).items
                // Replaces every entry whose id equals updated.id and keeps all other entries in
                // place, so order and size stay the same. For [a(1), b(2)] and an updated id of 2,
                // the new list is [a(1), updated]. With no match, the result is an unchanged copy.
                val list = ArrayList<CartItemState>(y6.m_2.N(items, 10))
                for (existing in items) {
                    var entry = existing
                    if (entry.id == updated.id) {
                        entry = updated
                    }
                    list.add(entry)
                }
                viewModel.setItems(list)
                return x6.z_2.a
            }
            1 -> {
                val enabled = arg as Boolean
                val viewModel = receiver as CatalogSettingsViewModel
                val stateFlow = viewModel.uiState
                var current: Any?
                do {
                    current = stateFlow.value
                } while (!stateFlow.i(current,
                                (current as CatalogSettingsState).copy(isSaving = true, errorMessage = null)))
                x7.u_2.s(androidx.lifecycle.i0_2.g(viewModel), null, l1_2(viewModel, enabled, null, 2), 3)
                return x6.z_2.a
            }
            2 -> {
                val focused = arg as Boolean
                val node = receiver as d0.s
                val interactions = node.F
                // Gaining focus only calls node.Q0(). The scan and interactions.a() below run only
                // when focus is lost.
                if (focused) {
                    node.Q0()
                } else {
                    if (node.t != null) {
                        // Scans the packed slot table; every full slot holds a tracked interaction
                        val values = interactions.c
                        val metadata = interactions.a
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var groupIndex = 0
                            while (true) {
                                var group = metadata[groupIndex]
                                // A group is skipped only when each of its eight bytes has its
                                // high bit set and its low bit clear. Any other group is walked
                                // byte by byte.
                                if ((group.inv() shl 7 and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // The last group is read for 7 slots and every earlier group
                                    // for 8. For example, with lastGroup 0 and groupIndex 0 the
                                    // shifted complement is 1, which gives 7, and the break below
                                    // then ends the scan.
                                    val slotCount = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // Only bytes below 128 are taken. The value index is
                                        // groupIndex times 8 plus the byte position, so group 1,
                                        // byte 2 reads values[10], and each such entry gets its
                                        // own x7.u_2.s call.
                                        if ((0xffL and group) < 128L) {
                                            val interaction = values[(groupIndex shl 3) + slot] as g0.n_2
                                            x7.u_2.s(node.y0(), null, d0.d_2(node, interaction, null, 0), 3)
                                        }
                                        group = group shr 8
                                    }
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (groupIndex == lastGroup) {
                                    break
                                }
                                groupIndex++
                            }
                        }
                    }
                    // This runs after the scan has read every entry, and it also runs when node.t
                    // is null.
                    interactions.a()
                }
                return x6.z_2.a
            }
            3 -> {
                val keyEvent = (arg as m2.c).a
                val handler = receiver as p0.u0_2
                val selectionState = handler.f
                val editable = handler.d
                val action = keyEvent.action
                var consumed = true
                val commit: k3.a_2?
                if (action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeys = handler.i
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    // A set high bit marks a dead key: its accent is kept and combined with the next character
                    if ((Int.MIN_VALUE and unicodeChar) != 0) {
                        // The accent is stored without its marker bit, and this event produces no
                        // text.
                        deadKeys.a = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val pendingAccent = deadKeys.a
                        if (pendingAccent != null) {
                            // The pending accent is cleared before combining, so it affects only
                            // the next key. When getDeadChar returns 0, the plain character is
                            // used instead.
                            deadKeys.a = null
                            val deadChar = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar)
                            var combined: Int? = deadChar
                            if (deadChar == 0) {
                                combined = null
                            }
                            codePoint = combined ?: unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    if (codePoint != null) {
                        val text = StringBuilder().appendCodePoint(codePoint).toString()
                        commit = k3.a_2(text, 1)
                    } else {
                        commit = null
                    }
                } else {
                    commit = null
                }
                // Text is committed only when handler.d is true, and selectionState.a is then
                // reset to null. Otherwise the event is reported as not consumed.
                if (commit != null) {
                    if (editable) {
                        handler.a(o6.d_2.z(commit))
                        selectionState.a = null
                    } else {
                        consumed = false
                    }
                } else if (m2.d_2.y(keyEvent) == 2) {
                    val command = handler.j.a(keyEvent)
                    // A command with d set is refused unless the handler is editable. A refused or
                    // missing command leaves the event unconsumed.
                    if (command != null && (!command.d || editable)) {
                        // handled starts as true and is passed to a1.k0_2, so the returned
                        // consumed value is whatever the command leaves in handled.d.
                        val handled = kotlin.jvm.internal.s()
                        handled.d = true
                        val applyCommand = a1.k0_2(command, handler, handled, 20)
                        val value = handler.c
                        val selection = h1_2(value, handler.g, handler.a.d(), selectionState)
                        applyCommand.invoke(selection)
                        // onValueChange is called only when f3.l0_2.b reports a difference between
                        // selection.f and value.b, or when selection.g differs from value.a. A
                        // command that changes neither sends no update.
                        if (!f3.l0_2.b(selection.f, value.b) || selection.g != value.a) {
                            val onValueChange = handler.k
                            val newSelection = selection.f
                            onValueChange.invoke(k3.w_2.a(value, selection.g, newSelection, 4))
                        }
                        val undoState = handler.h
                        // When handler.h is present, its e flag is set after every applied
                        // command, whether or not the value changed.
                        if (undoState != null) {
                            undoState.e = true
                        }
                        consumed = handled.d
                    } else {
                        consumed = false
                    }
                } else {
                    consumed = false
                }
                return consumed
            }
            4 -> {
                val position = (arg as b2.b_2).a
                val node = receiver as v0.e_2
                val target = u2.f_2.i(node, w0.f_2.a) as w0.e_2?
                if (target != null) {
                    val request = v0.d_2(node, position)
                    x7.u_2.s(node.y0(), null, m0.e_2(node, target, request, null, 2), 3)
                }
                return x6.z_2.a
            }
            5 -> {
                val callback = arg as m7.c
                (receiver as r0.a_2).b.a(callback)
                return x6.z_2.a
            }
            6 -> {
                val value = arg as String
                (receiver as FormViewModel).onValueChange(value)
                return x6.z_2.a
            }
            7 -> {
                val value = arg as String
                val viewModel = receiver as FormViewModel
                a5.e0_2.b(viewModel.events, TextEvent(value))
                return x6.z_2.a
            }
            8 -> {
                val value = arg as String
                (receiver as OrdersViewModel).updateText(value)
                return x6.z_2.a
            }
            9 -> {
                val cause = arg as Throwable?
                (receiver as x7.x0_2).l(cause)
                return x6.z_2.a
            }
            else -> {
                val query = arg as String
                val viewModel = receiver as SearchViewModel
                // The query is written to savedState under "query" before the state flow is
                // updated with the same retry loop and the reload runs.
                viewModel.savedState.b("query", query)
                val stateFlow = viewModel.state
                var current: Any?
                do {
                    current = stateFlow.value
                } while (!stateFlow.i(current, (current as SearchState).copy(query = query)))
                SearchViewModel.reload(viewModel, 2)
                return x6.z_2.a
            }
        }
    }
}
