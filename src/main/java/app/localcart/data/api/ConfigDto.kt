package app.localcart.data.api

import kotlinx.serialization.Serializable

/**
 * Runtime configuration carrying the Drasafen appKey. `areaCode` and `idPrefix` are optional and
 * fall back to their defaults when missing.
 */
@Serializable
data class ConfigDto(
    val drasafenAppKey: String,
    val areaCode: String = "SG",
    val idPrefix: String = "",
)
