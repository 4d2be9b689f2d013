/*
 * Holds one shop's stock flag and, when invoked, sends it through the repository's api.
 */
package app.localcart.repository2

import app.localcart.data.api.StockRequest

internal class SetStockCoroutine(
    private val repository: LocalCartRepository2,
    private val shopId: String,
    private val inStock: Boolean
) {
    /**
     * Each call sends the request again and returns the api's answer.
     */
    suspend operator fun invoke(): Any? {
        val body = StockRequest(inStock)
        return repository.api.setStock(shopId, body)
    }
}
