/*
 * Serializable response with one required url string; it has no default.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class UploadResponse(val url: String)
