/*
 * Serializable body carrying one required status string, with no value checks.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class StatusRequest(
    val status: String,
)
