/*
 * Serializable body of four nullable fields, each defaulting to null.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class UpdateMeRequest(
    val name: String? = null,
    val addressText: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
)
