/*
 * Serializable customer record whose id, name and drasafenId are required, while phone and
 * addressText default to null and may be absent when decoding.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class OrderCustomerDto(
    val id: String,
    val name: String,
    val drasafenId: String,
    val phone: String? = null,
    val addressText: String? = null
)
