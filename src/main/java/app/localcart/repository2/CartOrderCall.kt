package app.localcart.repository2

// Runs one of the order API calls, selected by callType.
class CartOrderCall(
    private val callType: Int,
    private val holder: LocalCartRepository,
    private val cartId: String,
) {
    suspend operator fun invoke(): Any? {
        val api = holder.api
        // Any callType other than 0 or 1, negatives included, runs reorder.
        return when (callType) {
            0 -> api.confirmCart(cartId)
            1 -> api.order(cartId)
            else -> api.reorder(cartId)
        }
    }
}
