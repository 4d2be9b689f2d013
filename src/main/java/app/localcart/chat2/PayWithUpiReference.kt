/*
 * Wraps payWithUpi as a one-argument function of an order, binding the container, context and
 * payment state given at construction so callers pass only the order.
 */
package app.localcart.chat2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.localcart.core.AppContainer
import app.localcart.data.api.OrderDto

class PayWithUpiReference(
    private val container: AppContainer,
    private val context: Context,
    private val paymentState: MutableState<String?>,
) : (OrderDto) -> Unit {

    override fun invoke(t: OrderDto) {
        payWithUpi(container, context, paymentState, t)
    }
}
