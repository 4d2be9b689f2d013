/*
 * JSON body for deliveryLocation: coordinates plus an optional address that defaults to null.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class LocationRequest(
    val lat: Double,
    val lng: Double,
    val address: String? = null,
)
