/*
 * Serializable single Boolean flag with no default, so it must be present when decoded.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class DeletedResponse(val deleted: Boolean)
