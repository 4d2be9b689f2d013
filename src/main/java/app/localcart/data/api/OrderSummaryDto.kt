/*
 * Holds one decoded order summary with nested shop and customer objects, an integer total, an item
 * count and timestamps kept as strings.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

/**
 * An absent paymentMethod or rating decodes as null and an absent paymentStatus as "none"; every
 * other key must be present.
 */
@Serializable
data class OrderSummaryDto(
    val id: String,
    val code: String,
    val status: String,
    val shop: SummaryShopDto,
    val customer: SummaryCustomerDto,
    val totalPaise: Int,
    val itemCount: Int,
    val paymentMethod: String? = null,
    val paymentStatus: String = "none",
    val rating: Int? = null,
    val createdAt: String,
    val updatedAt: String,
)
