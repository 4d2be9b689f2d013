package app.localcart.data.api

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** An order from a typed list to delivery, its rules, and what the chat between customer and shop gets. */
class OrderApiTest : ServerTestBase() {
    private val keeperAndShop = shopWithItems()
    private val keeper = keeperAndShop.first
    private val shop = keeperAndShop.second
    private val customer = AppUser().signUp("Asha", "9000000001", "customer")

    /** The events the chat relay holds for [user], as the engine stand-in polls them. */
    private fun chatEvents(user: AppUser): List<JsonObject> {
        val token = call { user.api.chatToken(TokenRequest()) }.token
        val body = OkHttpClient().newCall(Request.Builder().url(server.url + "relay/poll?token=$token&after=0").build())
            .execute().body!!.string()
        return Json.parseToJsonElement(body).jsonObject["events"]!!.jsonArray.map { it.jsonObject }
    }

    private fun draft(text: String) = call { customer.api.draftFromText(DraftTextRequest(shop.id, text)) }

    @Test
    fun typedListBecomesCartThenBillAcceptanceAndStepsInOrder() {
        val draft = draft("2 kg tomatoes\n500 ml doodh, 1 dozen eggs\nmaggi")
        val cart = draft.order
        assertEquals(listOf(2.0, 0.5, 12.0, 1.0), cart.items.map { it.quantity })
        assertEquals(listOf("Tomato", "Milk", "Eggs"), cart.items.take(3).map { it.name })
        assertNull(cart.items[3].catalogItemId)
        assertEquals(8000 + 1400 + 8400, cart.subtotalPaise)
        assertEquals(1, cart.unpricedCount)
        assertEquals("maggi", draft.notes.single().name)
        val placed = call { customer.api.confirmCart(cart.id) }.order
        assertEquals("placed", placed.status)

        val lines = placed.items.map { BillLineRequest(it.id, true, it.quantity, it.unitPricePaise ?: 1400) }
        val billed = call { keeper.api.sendBill(cart.id, BillRequest(lines, deliveryFeePaise = 3000)) }.order
        assertEquals(8000 + 1400 + 8400 + 1400 + 3000, billed.totalPaise)
        assertEquals("shop", billed.viewerRole)
        val accepted = call { customer.api.acceptBill(cart.id, AcceptRequest("upi")) }.order
        assertEquals("pending", accepted.paymentStatus)
        assertTrue(accepted.upiLink!!.startsWith("upi://pay?pa=ravi%40upi&pn=Ravi%20Kirana&am=222.00&cu=INR"))

        assertEquals("bad_step", failure { keeper.api.advance(cart.id, StatusRequest("out_for_delivery")) }.code)
        assertEquals(403, failure { customer.api.advance(cart.id, StatusRequest("packed")) }.status)
        for (step in listOf("packed", "out_for_delivery", "delivered")) {
            assertEquals(step, call { keeper.api.advance(cart.id, StatusRequest(step)) }.order.status)
        }
        assertEquals("marked_paid", call { customer.api.payment(cart.id, PaymentRequest("mark_paid")) }.order.paymentStatus)
        assertEquals("confirmed", call { keeper.api.payment(cart.id, PaymentRequest("confirm")) }.order.paymentStatus)

        val events = chatEvents(keeper)
        val cards = events.filter { it["type"]!!.jsonPrimitive.content == "message" }
            .associate { it["objectName"]!!.jsonPrimitive.content to Json.parseToJsonElement(it["content"]!!.jsonPrimitive.content).jsonObject }
        assertEquals(4, cards["lcr:cart"]!!["items"]!!.jsonArray.size)
        assertEquals(-1, cards["lcr:cart"]!!["items"]!!.jsonArray[3].jsonObject["unitPricePaise"]!!.jsonPrimitive.int)
        assertEquals(22200, cards["lcr:bill"]!!["totalPaise"]!!.jsonPrimitive.int)
        assertEquals("upi", cards["lcr:status"]!!["paymentMethod"]!!.jsonPrimitive.content)
        val last = events.last { it["type"]!!.jsonPrimitive.content == "expansion" }["kv"]!!.jsonObject
        assertEquals("delivered", last["status"]!!.jsonPrimitive.content)
        assertEquals("confirmed", last["payment"]!!.jsonPrimitive.content)
        assertEquals(customer.user.id, call { keeper.api.peers() }.peers.single().drasafenId)
    }

    @Test
    fun cancelledOrderIsReorderedAtTodaysPrices() {
        val order = draft("1 kg tomato").order
        call { customer.api.confirmCart(order.id) }
        assertEquals("bad_status", failure { customer.api.reorder(order.id) }.code)
        val cancelled = call { customer.api.cancel(order.id, CancelRequest("Ordered by mistake")) }.order
        assertEquals("cancelled" to "customer", cancelled.status to cancelled.cancelledBy)
        assertEquals("bad_status", failure { keeper.api.cancel(order.id, CancelRequest("again")) }.code)

        val tomato = call { keeper.api.myItems() }.items.first { it.name == "Tomato" }
        call { keeper.api.updateItem(tomato.id, ItemRequest("Tomato", "kg", 5000, true)) }
        val again = call { customer.api.reorder(order.id) }.order
        assertEquals("draft" to "reorder", again.status to again.source)
        assertEquals(5000, again.totalPaise)
        assertEquals(listOf(again.id), call { customer.api.orders("active") }.orders.map { it.id })
        assertEquals(listOf(order.id), call { customer.api.orders("past", keeper.user.id) }.orders.map { it.id })
    }
}
