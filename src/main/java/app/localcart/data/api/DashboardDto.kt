/*
 * Dashboard summary for kotlinx.serialization; each property's default lets absent fields decode
 * as null, an empty map or zero.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class DashboardDto(
    val shop: app.localcart.data.api.ShopDto? = null,
    val counts: Map<String, Int> = emptyMap(),
    val todaySalesPaise: Int = 0,
    val todayDelivered: Int = 0,
    val todayOrders: Int = 0,
    val pendingPayments: Int = 0,
)
