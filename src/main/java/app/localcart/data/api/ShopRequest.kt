/*
 * Describes a shop as a serializable request body: its identity, contact details, map location,
 * delivery radius and opening hours.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ShopRequest(
    val name: String,
    val category: String,
    val description: String? = null,
    val photoUrl: String? = null,
    val phone: String,
    val addressText: String,
    val lat: Double,
    val lng: Double,
    val deliveryRadiusKm: Double,
    val opensAt: String,
    val closesAt: String,
    val upiId: String? = null,
)
