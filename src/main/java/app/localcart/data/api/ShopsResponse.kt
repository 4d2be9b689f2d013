/*
 * Holds the list found in a response's shops field.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable data class ShopsResponse(val shops: List<ShopDto>)
