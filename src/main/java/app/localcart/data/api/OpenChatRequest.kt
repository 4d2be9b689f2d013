/*
 * Serializable payload carrying one required shop id under the key shopId.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class OpenChatRequest(val shopId: String)
