/*
 * Serializable wrapper holding the draft items decoded from an items field.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class CatalogDraftResponse(val items: List<CatalogDraftItemDto>)
