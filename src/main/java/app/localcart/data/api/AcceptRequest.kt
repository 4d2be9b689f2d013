/*
 * Serializable data holding a single payment method string for JSON.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class AcceptRequest(val paymentMethod: String)
