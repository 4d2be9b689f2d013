/*
 * Serializable route carrying an order id, with a fixed serial name that differs from its package.
 */
package app.localcart.ui5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.localcart.ui.nav.BillRoute")
data class BillRoute(val orderId: String)
