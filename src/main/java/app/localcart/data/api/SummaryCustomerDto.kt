/*
 * Serializable id-and-name pair; both fields must be present when decoding.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class SummaryCustomerDto(
    val id: String,
    val name: String,
)
