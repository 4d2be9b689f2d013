package app.localcart.data.api

import kotlinx.serialization.Serializable

/**
 * A per-user realtime token. The app connects with `userId` + `token` against `appKey`.
 */
@Serializable
data class ChatTokenDto(
    val userId: String,
    val token: String,
    val appKey: String,
)
