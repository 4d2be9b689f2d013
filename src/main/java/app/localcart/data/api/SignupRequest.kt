/*
 * Serializable body with name, phone, password and role, all required strings.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class SignupRequest(
    val name: String,
    val phone: String,
    val password: String,
    val role: String,
)
