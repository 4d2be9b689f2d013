package app.localcart.data.api

import kotlinx.serialization.Serializable

/**
 * The signed-in account as the server sends it. role is "customer" or "shopkeeper"; the delivery
 * location fields stay null until the customer saves an address.
 */
@Serializable
data class UserDto(
    val id: String,
    val name: String,
    val phone: String,
    val role: String,
    val addressText: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
) {
    val isShopkeeper: Boolean get() = role == "shopkeeper"

    val hasLocation: Boolean get() = lat != null && lng != null
}
