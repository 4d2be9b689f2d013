/*
 * Turns a numeric callType into one cart API request, wrapping input in the matching request body,
 * and returns the untyped response.
 */
package app.localcart.repository2

import app.localcart.data.api.AcceptRequest
import app.localcart.data.api.CancelRequest
import app.localcart.data.api.DraftTextRequest
import app.localcart.data.api.PaymentRequest
import app.localcart.data.api.StatusRequest

// Runs one of the cart API calls, selected by callType.
class CartActionCall(
    private val callType: Int,
    private val holder: LocalCartRepository,
    private val cartId: String,
    private val input: String,
) {
    /**
     * Any callType outside 0 through 4, negatives included, falls through to payment.
     */
    suspend operator fun invoke(): Any? {
        val api = holder.api
        return when (callType) {
            0 -> api.acceptBill(cartId, AcceptRequest(input))
            1 -> api.advance(cartId, StatusRequest(input))
            2 -> api.cancel(cartId, CancelRequest(input))
            // Here cartId goes inside the request body instead of being passed separately.
            3 -> api.draftFromText(DraftTextRequest(cartId, input))
            4 -> api.orders(cartId, input)
            else -> api.payment(cartId, PaymentRequest(input))
        }
    }
}
