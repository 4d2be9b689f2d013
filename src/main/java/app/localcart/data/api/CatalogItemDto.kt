package app.localcart.data.api

import kotlinx.serialization.Serializable

/** Catalog item. The price is given in paise. */
@Serializable
data class CatalogItemDto(
    val id: String,
    val name: String,
    val unit: String,
    val pricePaise: Int,
    val inStock: Boolean,
    val photoUrl: String? = null,
)
