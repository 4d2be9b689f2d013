/*
 * Models one order in serialized form: its shop, customer and items, money amounts in paise, and
 * its payment, cancellation, delivery and message-reference fields. The computed property has no
 * backing field, so it is not serialized.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent when decoding, such as paymentStatus becoming "none" or
 * cartRev becoming 1.
 */
@Serializable
data class OrderDto(
    val id: String,
    val code: String,
    val status: String,
    val source: String,
    val sourceText: String? = null,
    val viewerRole: String,
    val shop: OrderShopDto,
    val customer: OrderCustomerDto,
    val items: List<OrderItemDto>,
    val subtotalPaise: Int,
    val deliveryFeePaise: Int,
    val totalPaise: Int,
    val unpricedCount: Int = 0,
    val billNote: String? = null,
    val paymentMethod: String? = null,
    val paymentStatus: String = "none",
    val cancelReason: String? = null,
    val cancelledBy: String? = null,
    val delivery: DeliveryDto? = null,
    val cartMessageId: String? = null,
    val billMessageId: String? = null,
    val statusMessageId: String? = null,
    val cartRev: Int = 1,
    val rating: Int? = null,
    val ratingComment: String? = null,
    val upiLink: String? = null,
    val createdAt: String,
    val updatedAt: String,
) {
    /**
     * True only for the exact, case-sensitive string "customer", so "Customer" gives false.
     */
    val isCustomerView: Boolean get() = viewerRole == "customer"
}
