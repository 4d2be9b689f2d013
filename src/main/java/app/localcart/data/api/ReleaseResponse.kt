/*
 * Wraps one ReleaseDto under a "release" key for kotlinx serialization.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ReleaseResponse(val release: ReleaseDto)
