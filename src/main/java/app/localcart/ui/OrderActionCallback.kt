/*
 * Passes one argument to an order action on the view model. Case 0 takes it as a cancel reason,
 * sets the draft flag to false and runs "cancel". Any other index takes it as the edited lines and
 * runs "edit", with a StateCallback over draft reporting the result.
 */
package app.localcart.ui

import app.localcart.callbacks.ActionResultCallback

class OrderActionCallback(val session: OrdersViewModel, val draft: j1.a1_2, val reasonText: String, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val reason = o as String
                draft.value = false
                val request = OrderActionRequest(1, null, reasonText, reason)
                val onResult = ActionResultCallback(18)
                session.runAction("cancel", onResult, request)
            }
            else -> {
                val lines = o as List<*>
                val onDone = StateCallback(draft, 11)
                val request = a0.b0_2(reasonText, lines, null, 3)
                session.runAction("edit", onDone, request)
            }
        }
        return Unit
    }
}
