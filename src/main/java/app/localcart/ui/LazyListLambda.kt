/*
 * Four constructors each fix kind and spread their arguments over the same five fields, and invoke
 * reads those fields back with the casts its kind expects. The same field therefore holds
 * different things per kind: onClick holds the router for kind 0, the controller for kind 1, the
 * state read as alphaState for kind 2 and the selection for kind 3. Kinds 0 to 2 have their own
 * branch, and the constructor that sets kind 3 reaches the else branch. Every branch returns
 * x6.z_2.a.
 */
package app.localcart.ui

import app.localcart.ui5.NavRouter
import kotlin.jvm.internal.Ref

/** Bodies of several single-argument lambdas that share one class; [kind] picks the body that runs. */
class LazyListLambda : m7.c {
    val kind: Int

    val state: Any?
    val enabled: Boolean
    val callback: Any?
    val onClick: Any?
    val animation: Any?

    constructor(state: j1.a1_2, enabled: Boolean, checkout: CheckoutViewModel, nav: NavRouter, cale: j1.s2_2) {
        kind = 0
        this.state = state
        this.enabled = enabled
        this.callback = checkout
        this.onClick = nav
        this.animation = cale
    }

    constructor(`object`: Ref.BooleanRef, onRefresh: Ref.BooleanRef, onCreateTab: d5.i_2, isRefreshing: Boolean, state: y6.j) {
        kind = 1
        this.state = `object`
        this.callback = onRefresh
        this.onClick = onCreateTab
        this.enabled = isRefreshing
        this.animation = state
    }

    constructor(state: p0.j0_2, `object`: a2.p_2, isRefreshing: Boolean, contentType: a1.s1_2, isThinking: k3.p_2) {
        kind = 3
        this.state = state
        this.callback = `object`
        this.enabled = isRefreshing
        this.onClick = contentType
        this.animation = isThinking
    }

    constructor(isRefreshing: Boolean, routineHeight: b0.k0_2, `object`: j1.a1_2, value: b0.s1_2, indicatorColor: b0.s1_2) {
        kind = 2
        this.enabled = isRefreshing
        this.callback = routineHeight
        this.state = `object`
        this.animation = value
        this.onClick = indicatorColor
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
0 -> run {
            val ordersState: j1.s2_2 = state as j1.a1_2
            val checkout = callback as CheckoutViewModel
            val nav = onClick as NavRouter
            val itemState = animation as j1.s2_2
            val scope = p1 as k0.h
            // The row count, key lambda, content-type lambda and row content are all built from
            // the same orders snapshot, so they agree on size and order within one call.
            val orders = (ordersState.value as OrdersState).orders
            val orderKey = a1.v0_2(10)
            val size = orders.size
            val keyLambda = IndexKeyLambda(2, orderKey, orders)
            val contentTypeLambda = IndexContentTypeLambda(orders, 2)
            val content = OrderRowContent(orders, enabled, checkout, nav, itemState)
            scope.b(size, keyLambda, contentTypeLambda, r1.c(true, 802480018, content))
            x6.z_2.a
        }
1 -> run {
            val firstRef = state as Ref.BooleanRef
            val secondRef = callback as Ref.BooleanRef
            val controller = onClick as d5.i_2
            val savedStates = animation as y6.j
            val entry = p1 as a5.k_2
            // Both flags are set to true before controller.p runs, so anything that reads them
            // during or after that call sees true.
            firstRef.element = true
            secondRef.element = true
            controller.p(entry, enabled, savedStates)
            x6.z_2.a
        }
2 -> run {
            val active = (callback as b0.k0_2).c
            val originState: j1.s2_2 = state as j1.a1_2
            val scaleState = animation as j1.s2_2
            val alphaState = onClick as j1.s2_2
            val layer = p1 as c2.k0_2
            var scaleValue = 0.8f
            var alphaValue = 1.0f
            // The value passed to g and i follows one rule: when enabled is false it is read from
            // scaleState, otherwise it is 1.0 while active is true and 0.8 while it is false.
            layer.g(
                if (!enabled) (scaleState.value as Number).toFloat()
                else if (active.value as Boolean) 1.0f else 0.8f
            )
            if (!enabled) {
                scaleValue = (scaleState.value as Number).toFloat()
            } else if (active.value as Boolean) {
                scaleValue = 1.0f
            }
            layer.i(scaleValue)
            // Alpha follows a parallel rule: alphaState when not enabled, else 1.0 while active
            // and 0.0 otherwise. For example, enabled with active false gives 0.8 for g and i and
            // 0.0 for a.
            if (!enabled) {
                alphaValue = (alphaState.value as Number).toFloat()
            } else if (!(active.value as Boolean)) {
                alphaValue = 0.0f
            }
            layer.a(alphaValue)
            layer.n((originState.value as c2.q0_2).a)
            x6.z_2.a
        }
else -> run {
            val manager = state as p0.j0_2
            val focusRequester = callback as a2.p_2
            val selection = onClick as a1.s1_2
            val mapping = animation as k3.p_2
            val offset = p1 as b2.b_2
            // This first step depends only on manager.b(): when it is false, b is called on the
            // focus requester; when it is true, b is called on manager.c if that is set.
            if (!manager.b()) {
                a2.p_2.b(focusRequester)
            } else {
                val keyboard = manager.c
                if (keyboard != null) {
                    (keyboard as v2.s1_2).b()
                }
            }
            if (manager.b() && enabled) {
                if (manager.a() != p0.z_2.Selection) {
                    val layout = manager.d()
                    if (layout != null) {
                        val position = offset.a
                        val valueHolder = manager.d
                        val onValueChange = manager.v
                        // The pointer position goes through layout.b and then mapping.p to give an
                        // index, and the new value is built from the current one with a range that
                        // starts and ends at that index.
                        val index = mapping.p(layout.b(position, true))
                        onValueChange.invoke(k3.w_2.a(valueHolder.e as k3.w_2, null, f3.d0_2.b(index, index), 5))
                        // The state becomes Cursor only when manager.a.a.e is non-empty; with
                        // empty text it is left as it was.
                        if (manager.a.a.e.length > 0) {
                            val cursor = p0.z_2.Cursor
                            manager.k.value = cursor
                        }
                    }
                } else {
                    // When the state already equals Selection, the offset goes to selection.g and
                    // the range is not changed.
                    selection.g(offset)
                }
            }
            x6.z_2.a
        }
    }
}
