/*
 * Serializable request carrying a shop id and free text, both required.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class DraftTextRequest(
    val shopId: String,
    val text: String,
)
