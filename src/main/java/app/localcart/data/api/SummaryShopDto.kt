/*
 * Serializable id and name with an optional photoUrl that defaults to null when absent.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class SummaryShopDto(
    val id: String,
    val name: String,
    val photoUrl: String? = null,
)
