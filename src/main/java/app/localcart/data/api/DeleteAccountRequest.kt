/*
 * Serializable holder of one required password; decoding fails when that field is absent.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountRequest(val password: String)
