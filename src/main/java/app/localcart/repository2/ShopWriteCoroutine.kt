/*
 * Holds one shop request and, when invoked, sends it to the repository's api as either a creation
 * or an update, chosen by kind.
 */
package app.localcart.repository2

import app.localcart.data.api.ShopRequest

internal class ShopWriteCoroutine(
    private val repository: LocalCartRepository2,
    private val request: ShopRequest,
    private val kind: Int
) {
    /**
     * Returns the api's answer without narrowing its type.
     */
    suspend operator fun invoke(): Any? {
        return if (kind == CREATE) repository.api.createShop(request) else repository.api.updateShop(request)
    }

    companion object {
        // Any other kind updates the shop
        const val CREATE = 0
    }
}
