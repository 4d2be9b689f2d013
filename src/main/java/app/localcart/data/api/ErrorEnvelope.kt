/*
 * Wraps ErrorBody under an "error" key, so the error JSON is nested.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorEnvelope(val error: ErrorBody)
