/*
 * Serializable peer record with required id, kind and name strings.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class PeerDto(
    val drasafenId: String,
    val kind: String,
    val name: String,
    val photoUrl: String? = null,
    val shopId: String? = null,
    val customerId: String? = null,
    val activeOrders: Int = 0
)
