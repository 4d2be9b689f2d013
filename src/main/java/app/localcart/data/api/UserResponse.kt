package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class UserResponse(val user: UserDto)
