package app.localcart.ui5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Navigation route of the shop screen. */
@Serializable
@SerialName("app.localcart.ui.nav.ShopRoute")
internal data class ShopRoute(
    val shopId: String,
)
