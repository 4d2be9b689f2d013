/*
 * Serializable request body with one boolean, refresh, defaulting to false.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class TokenRequest(val refresh: Boolean = false)
