/*
 * Error details; when decoded, a missing code or message takes the default shown.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorBody(val code: String = "error", val message: String = "Something went wrong.")
