/*
 * Calls rateOrder with number in the middle position: kind 0 passes the token first and the
 * payload string last, and other kinds pass the payload order's id first and the token last.
 */
package app.localcart.ui

import app.localcart.data.api.OrderDto
import app.localcart.repository2.LocalCartRepository

class OrderSubmitCoroutine(
    private val kind: Int,
    private val number: Int,
    private val token: String,
    private val payload: Any
) {
    suspend operator fun invoke(repository: LocalCartRepository) {
        if (this.kind == 0) {
            payload as String
            repository.rateOrder(token, number, payload)
        } else {
            this.payload as OrderDto
            repository.rateOrder(payload.id, number, token)
        }
    }
}
