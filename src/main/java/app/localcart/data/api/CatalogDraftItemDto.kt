/*
 * Serializable draft item; a missing pricePaise deserializes to its null default.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class CatalogDraftItemDto(val name: String, val unit: String, val pricePaise: Int? = null)
