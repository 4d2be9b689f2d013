/*
 * Phone-and-password payload that kotlinx.serialization encodes with its property names as keys.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(val phone: String, val password: String)
