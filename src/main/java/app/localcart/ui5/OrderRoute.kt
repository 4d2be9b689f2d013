package app.localcart.ui5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Navigation route of the order screen. */
@Serializable
@SerialName("app.localcart.ui.nav.OrderRoute")
internal data class OrderRoute(
    val orderId: String,
)
