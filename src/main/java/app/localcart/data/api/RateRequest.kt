/*
 * Serializable request body with an integer star count and a comment that defaults to null.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class RateRequest(val stars: Int, val comment: String? = null)
