/*
 * Wraps LocalCartApi calls in apiCall and keeps a local cache of orders keyed by id, exposed as a
 * read-only StateFlow. Most calls take the order from the response and merge it into the cache
 * through putOrder, so collectors of orders see the latest server copy. fetchOrders and listOrders
 * only return the list and leave the cache untouched. The methods stand alone and need no
 * particular call order.
 */
package app.localcart.repository2

import app.localcart.data.api.AcceptRequest
import app.localcart.data.api.BillRequest
import app.localcart.data.api.CancelRequest
import app.localcart.data.api.CartLineRequest
import app.localcart.data.api.DraftTextRequest
import app.localcart.data.api.EditCartRequest
import app.localcart.data.api.LocalCartApi
import app.localcart.data.api.LocationRequest
import app.localcart.data.api.OrderDto
import app.localcart.data.api.PaymentRequest
import app.localcart.data.api.RateRequest
import app.localcart.data.api.StatusRequest
import app.localcart.data.api.apiCall
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class LocalCartRepository(val api: LocalCartApi) {
    /**
     * Maps order id to the last OrderDto seen in any response. It starts empty, and entries are
     * replaced but never removed.
     */
    private val ordersState = MutableStateFlow<Map<String, OrderDto>>(emptyMap())
    val orders = ordersState.asStateFlow()
    /**
     * Gives the same flow as orders under another name.
     */
    val byId: StateFlow<Map<String, OrderDto>> get() = orders

    suspend fun placeOrder(store: String, items: String) = apiCall { api.acceptBill(store, AcceptRequest(items)) }.order.also(::putOrder)

    suspend fun confirmOrder(store: String, items: String) = apiCall { api.advance(store, StatusRequest(items)) }.order.also(::putOrder)

    suspend fun payOrder(store: String, items: String) = apiCall { api.payment(store, PaymentRequest(items)) }.order.also(::putOrder)

    suspend fun refreshOrder(cartId: String) = apiCall { api.order(cartId) }.order.also(::putOrder)

    /**
     * Returns the whole response to the caller but caches only its order.
     */
    suspend fun createDraft(shopId: String, text: String) = apiCall { api.draftFromText(DraftTextRequest(shopId, text)) }.also { putOrder(it.order) }

    suspend fun uploadDraftFile(file: File, shopId: String) = apiCall {
        // Sends the shop id as a text part and the file as an audio/aac part named audio, keeping
        // the file's own name.
        api.draftFromVoice(shopId.toRequestBody(), MultipartBody.Part.createFormData("audio", file.name, file.asRequestBody("audio/aac".toMediaType())))
    }.also { putOrder(it.order) }

    /** Sends the customer's draft cart to the shop (draft -> placed). */
    suspend fun confirmCart(cartId: String) = apiCall { api.confirmCart(cartId) }.order.also(::putOrder)

    suspend fun listOrders(scope: String, peer: String?) = fetchOrders(scope, peer)

    suspend fun updateOrderItems(cartId: String, items: List<CartLineRequest>) = apiCall { api.editCart(cartId, EditCartRequest(items)) }.order.also(::putOrder)

    /**
     * Unlike the single-order calls, this does not write the returned list into the cache.
     */
    suspend fun fetchOrders(scope: String, peer: String?) = apiCall { api.orders(scope, peer) }.orders

    suspend fun fetchOrderDetail(cartId: String) = apiCall { api.order(cartId) }.order.also(::putOrder)

    suspend fun rateOrder(cartId: String, rating: Int, review: String) = apiCall { api.rate(cartId, RateRequest(rating, review)) }.order.also(::putOrder)

    suspend fun cancelOrder(cartId: String, reason: String) = apiCall { api.cancel(cartId, CancelRequest(reason)) }.order.also(::putOrder)

    suspend fun reopenOrder(cartId: String) = apiCall { api.reorder(cartId) }.order.also(::putOrder)

    suspend fun requestBill(orderId: String, body: BillRequest) = apiCall { api.sendBill(orderId, body) }.order.also(::putOrder)

    suspend fun setOrderLocation(
        orderId: String,
        lat: Double,
        lng: Double,
        address: String,
    ) = apiCall { api.deliveryLocation(orderId, LocationRequest(lat, lng, address)) }.order.also(::putOrder)

    private fun putOrder(order: OrderDto) {
        // update retries the lambda if the state changes concurrently, so no write is lost, and
        // plus builds a new map that replaces any existing entry with the same id.
        ordersState.update { it.plus(order.id to order) }
    }
}
