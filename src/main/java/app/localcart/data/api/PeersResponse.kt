/*
 * Serializable wrapper that holds a list of PeerDto under the JSON key "peers".
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class PeersResponse(val peers: List<PeerDto>)
