/*
 * Serializable delivery point as latitude and longitude, with an optional address.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryDto(
    val lat: Double,
    val lng: Double,
    val address: String? = null,
)
