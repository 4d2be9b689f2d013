package app.localcart.repository2

import app.localcart.data.api.AddItemsRequest
import app.localcart.data.api.BillRequest
import app.localcart.data.api.CartItemRequest
import app.localcart.data.api.LocalCartApi
import app.localcart.data.api.LocationRequest
import app.localcart.data.api.OrderDto
import app.localcart.data.api.RateRequest
import app.localcart.data.api.apiCall
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class LocalCartRepository(private val api: LocalCartApi) {
    /**
     * Cache keyed by order id; each write replaces any earlier entry for that id, so the latest
     * server copy wins.
     */
    private val ordersState = MutableStateFlow<Map<String, OrderDto>>(emptyMap())
    val orders = ordersState.asStateFlow()

    suspend fun placeOrder(store: String, items: String) = apiCall { api.placeOrder(CartItemRequest(store, items)) }.order.also(::putOrder)

    suspend fun confirmOrder(store: String, items: String) = apiCall { api.confirmOrder(CartItemRequest(store, items)) }.order.also(::putOrder)

    suspend fun payOrder(store: String, items: String) = apiCall { api.payOrder(CartItemRequest(store, items)) }.order.also(::putOrder)

    suspend fun refreshOrder(cartId: String) = apiCall { api.getOrder(cartId) }.order.also(::putOrder)

    /**
     * Returns the whole response rather than only its order, but still caches the order.
     */
    suspend fun createDraft(text: String, fileUrl: String) = apiCall { api.createDraft(CartItemRequest(text, fileUrl)) }.also { putOrder(it.order) }

    suspend fun uploadDraftFile(file: File, caption: String) = apiCall { api.uploadDraftFile(file, caption) }.also { putOrder(it.order) }

    suspend fun updateOrderItems(cartId: String, items: List<String>) = apiCall { api.updateOrderItems(cartId, AddItemsRequest(items)) }.order.also(::putOrder)

    /**
     * The returned list is not written to the cache, so observers of orders do not see it.
     */
    suspend fun fetchOrders(userId: String, role: String) = apiCall { api.getOrders(userId, role) }.orders

    suspend fun fetchOrderDetail(cartId: String, role: String) = apiCall { api.getOrderDetail(cartId, role) }.order.also(::putOrder)

    suspend fun rateOrder(cartId: String, rating: Int, review: String) = apiCall { api.rate(cartId, RateRequest(rating, review)) }.order.also(::putOrder)

    suspend fun cancelOrder(cartId: String) = apiCall { api.cancelOrder(cartId) }.order.also(::putOrder)

    suspend fun reopenOrder(cartId: String) = apiCall { api.reopenOrder(cartId) }.order.also(::putOrder)

    suspend fun requestBill(orderId: String, body: BillRequest) = apiCall { api.requestBill(orderId, body) }.order.also(::putOrder)

    suspend fun setOrderLocation(
        orderId: String,
        lat: Double,
        lng: Double,
        address: String,
    ) = apiCall { api.setOrderLocation(orderId, LocationRequest(lat, lng, address)) }.order.also(::putOrder)

    private fun putOrder(order: OrderDto) {
        // update retries on concurrent writes, so parallel calls do not drop each other's entries.
        // This runs only after apiCall returns.
        ordersState.update { it.plus(order.id to order) }
    }
}
