package app.localcart.data.api

import kotlinx.serialization.Serializable

/**
 * Absent optional keys decode as null; id, name and drasafenId must be present.
 */
@Serializable
data class OrderShopDto(
    val id: String,
    val name: String,
    val photoUrl: String? = null,
    val phone: String? = null,
    val upiId: String? = null,
    val drasafenId: String,
)
