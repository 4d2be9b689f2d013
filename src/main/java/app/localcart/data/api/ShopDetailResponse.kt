/*
 * Serializable response pairing one ShopDto with a list of CatalogItemDto entries.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ShopDetailResponse(
    val shop: ShopDto,
    val items: List<CatalogItemDto>,
)
