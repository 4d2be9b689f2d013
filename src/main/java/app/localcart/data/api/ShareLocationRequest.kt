/*
 * Serializable body carrying peerDrasafenId, latitude and longitude doubles, a place string and a
 * thumbnail string.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ShareLocationRequest(
    val peerDrasafenId: String,
    val lat: Double,
    val lng: Double,
    val place: String,
    val thumbnail: String,
)
