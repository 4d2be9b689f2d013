/*
 * Serializable request body that carries only a list of CartLineRequest lines.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class EditCartRequest(val items: List<CartLineRequest>)
