/*
 * Serializable wrapper that holds one PeerDto under the JSON key "peer".
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class PeerResponse(val peer: PeerDto)
