package app.localcart.ui

import app.localcart.repository2.LocalCartRepository

/** Suspend bodies that share one class; [kind] picks the repository call made with [label] and [key]. */
class SuspendCallLambda(
    val kind: Int,
    val label: String,
    val key: String,
) {
    /**
     * Any kind other than 1 or 2 places the order, the same as kind 0. label and key are passed in
     * that order to every call.
     */
    suspend fun run(repository: LocalCartRepository) {
        when (kind) {
            0 -> repository.placeOrder(label, key)
            1 -> repository.confirmOrder(label, key)
            2 -> repository.payOrder(label, key)
            else -> repository.placeOrder(label, key)
        }
    }
}
