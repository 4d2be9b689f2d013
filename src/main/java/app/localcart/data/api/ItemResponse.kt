/*
 * Serializable wrapper for a response body holding one catalog item under the key item.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ItemResponse(val item: CatalogItemDto)
