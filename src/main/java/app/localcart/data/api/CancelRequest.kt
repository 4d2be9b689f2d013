/*
 * Serializable cancellation payload that carries one reason string.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class CancelRequest(val reason: String)
