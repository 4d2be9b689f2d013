/*
 * Serializable result holding a token string and a UserDto.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(val token: String, val user: UserDto)
