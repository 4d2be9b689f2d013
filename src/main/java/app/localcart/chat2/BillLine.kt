package app.localcart.chat2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One line of the bill. */
@Serializable
@SerialName("app.localcart.ui.chat.BillLine")
data class BillLine(
    val itemId: String,
    val name: String,
    val unit: String,
    val requested: String?,
    val available: Boolean,
    val quantity: String,
    val price: String
)
