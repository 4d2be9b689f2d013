/*
 * Holds an order, a token and a kind, and runOn calls payOrder on the given repository when kind
 * is 0, or placeOrder for any other kind.
 */
package app.localcart.chat2

import app.localcart.data.api.OrderDto
import app.localcart.repository2.LocalCartRepository

class OrderStatusCoroutine(
    private val kind: Int,
    private val order: OrderDto,
    private val token: String,
) {
    suspend fun runOn(scope: LocalCartRepository) {
        val orderId = order.id
        when (kind) {
            0 -> scope.payOrder(orderId, token)
            else -> scope.placeOrder(orderId, token)
        }
    }
}
