/*
 * Holds one shop record for kotlinx.serialization, carrying identity, contact, location, hours,
 * open flags, payment and rating fields.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

/**
 * Only the properties with defaults may be missing from decoded input; kotlinx.serialization
 * rejects input that lacks any other property, such as phone or lat.
 */
@Serializable
data class ShopDto(
    val id: String,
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
    val isOpen: Boolean,
    val openNow: Boolean,
    val upiId: String? = null,
    val rating: Double? = null,
    val ratingCount: Int = 0,
    val ownerDrasafenId: String? = null,
    val distanceKm: Double? = null,
    val deliversToYou: Boolean? = null,
)
