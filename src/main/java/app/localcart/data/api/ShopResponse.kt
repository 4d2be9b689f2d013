/*
 * Holds a single deserialized shop, which may be null.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable data class ShopResponse(val shop: ShopDto?)
