/*
 * Holds one string and, when invoked, passes it to the owner's deleteItem if kind is 0, or
 * otherwise wraps it in a ParseListRequest for parseList.
 */
package app.localcart.repository2

import app.localcart.data.api.ParseListRequest

class CartItemSuspendLambda(
    private val owner: LocalCartRepository2,
    private val field: String,
    private val kind: Int,
) {
    /* Runs the call selected by [kind]. */
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> owner.primary.deleteItem(field)
        else -> owner.primary.parseList(
            ParseListRequest(field)
        )
    }
}
