/*
 * Turns a bound receiver into a no-argument callback: kind 1 reloads a ShopDetailViewModel; any
 * other kind navigates back on a NavRouter.
 */
package app.discover

import app.localcart.ui5.NavRouter

// Bound function reference; kind selects which receiver method is called.
class ReceiverCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : kotlin.jvm.internal.j(arity, flags, owner, receiver, name, signature), Function0<Unit> {
    override fun invoke() {
        // A receiver of the wrong type throws ClassCastException.
        when (kind) {
            0 -> { (receiver as NavRouter).navigateBack() }
            1 -> { (receiver as ShopDetailViewModel).loadDetail() }
            else -> { (receiver as NavRouter).navigateBack() }
        }
    }
}
