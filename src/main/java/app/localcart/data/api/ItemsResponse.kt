/*
 * Serializable wrapper for a response body holding a list of catalog items under items.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ItemsResponse(val items: List<CatalogItemDto>)
