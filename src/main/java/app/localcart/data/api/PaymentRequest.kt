/*
 * Serializable request body whose only content is an action string.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class PaymentRequest(val action: String)
