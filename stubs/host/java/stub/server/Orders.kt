/*
 * Part of the stand-in for the LocalCart server (see StubServer): orders. A customer's typed list becomes a draft
 * cart matched against the shop's catalog; the order then runs draft -> placed (customer confirms) -> billed (shop
 * sends the bill) -> accepted (customer picks UPI or cash) -> packed -> out_for_delivery -> delivered (shop, one
 * step at a time), or is cancelled. Totals are in paise. Each change is told to the chat between customer and shop:
 * the order cards (lcr:cart, lcr:bill, lcr:status) go through the relay, and their metadata (status, payment, rev,
 * reason, rating) follows the order.
 */
package stub.server

import ai.drasafen.chat.message.CustomMessageContent
import app.chat.CardLine
import app.localcart.chat.BillCardMessage
import app.localcart.chat.CartCardMessage
import app.localcart.chat.StatusCardMessage
import app.localcart.data.api.AcceptRequest
import app.localcart.data.api.BillRequest
import app.localcart.data.api.CancelRequest
import app.localcart.data.api.DeliveryDto
import app.localcart.data.api.DraftNoteDto
import app.localcart.data.api.DraftResponse
import app.localcart.data.api.DraftTextRequest
import app.localcart.data.api.EditCartRequest
import app.localcart.data.api.LocationRequest
import app.localcart.data.api.OrderCustomerDto
import app.localcart.data.api.OrderDto
import app.localcart.data.api.OrderItemDto
import app.localcart.data.api.OrderResponse
import app.localcart.data.api.OrderShopDto
import app.localcart.data.api.OrderSummaryDto
import app.localcart.data.api.OrdersResponse
import app.localcart.data.api.PaymentRequest
import app.localcart.data.api.RateRequest
import app.localcart.data.api.ShopDto
import app.localcart.data.api.StatusRequest
import app.localcart.data.api.SummaryCustomerDto
import app.localcart.data.api.SummaryShopDto
import app.localcart.data.api.UserDto
import java.net.URLEncoder
import java.time.Instant
import kotlin.math.roundToInt
import org.json.JSONObject

val STEPS = listOf("draft", "placed", "billed", "accepted", "packed", "out_for_delivery", "delivered")
val DONE = setOf("delivered", "cancelled")
private val CUSTOMER_CANCELS = setOf("draft", "placed", "billed", "accepted")
private val SHOP_CANCELS = setOf("placed", "billed", "accepted", "packed", "out_for_delivery")

/** [o] with line totals, subtotal, total and unpriced count worked out from [items] and [fee]. */
fun priced(o: OrderDto, items: List<OrderItemDto> = o.items, fee: Int = o.deliveryFeePaise): OrderDto {
    val lines = items.map { line ->
        line.copy(lineTotalPaise = line.unitPricePaise?.takeIf { line.available }?.let { (it * line.quantity).roundToInt() } ?: 0)
    }
    val subtotal = lines.sumOf { it.lineTotalPaise }
    return o.copy(items = lines, subtotalPaise = subtotal, deliveryFeePaise = fee, totalPaise = subtotal + fee,
        unpricedCount = lines.count { it.available && it.unitPricePaise == null })
}

private fun Store.isOwner(o: OrderDto, user: UserDto) = o.shop.drasafenId == user.id

/** The order [c] names, if the caller is its customer or its shop; else 404. */
private fun Store.order(c: Call): Pair<UserDto, OrderDto> {
    val user = me(c)
    val o = orders[c.id]?.takeIf { it.customer.id == user.id || isOwner(it, user) }
        ?: fail(404, "order_not_found", "This order was not found.")
    return user to o
}

private fun asCustomer(user: UserDto, o: OrderDto) =
    need(o.customer.id == user.id, 403, "not_customer", "Only the customer can do this.")

private fun Store.asShop(user: UserDto, o: OrderDto) =
    need(isOwner(o, user), 403, "not_shop", "Only the shop can do this.")

private fun inStatus(o: OrderDto, allowed: Collection<String>, what: String) =
    need(o.status in allowed, 409, "bad_status", "This order is ${o.status.replace('_', ' ')}, so it can't be $what.")

private fun Store.reply(o: OrderDto, user: UserDto) =
    OrderResponse(o.copy(viewerRole = if (o.customer.id == user.id) "customer" else "shop"))

/** Keeps [o] (stamped with the time) and brings its cards' metadata in line with it. */
private fun Store.save(o: OrderDto): OrderDto {
    val saved = o.copy(updatedAt = now())
    orders[saved.id] = saved
    val kv = buildMap {
        put("status", saved.status); put("payment", saved.paymentStatus); put("rev", saved.cartRev.toString())
        saved.cancelReason?.let { put("reason", it) }
        saved.rating?.let { put("rating", it.toString()) }
    }
    listOfNotNull(saved.cartMessageId, saved.billMessageId, saved.statusMessageId).forEach {
        relay.updateExpansion(saved.customer.id, saved.shop.drasafenId, it, kv)
    }
    return saved
}

// --- the order cards: the app's own CartCardMessage, BillCardMessage and StatusCardMessage, encoded as the SDK does ---

private fun cardLines(o: OrderDto) = o.items.map {
    CardLine(it.name, it.quantity, it.unit, it.unitPricePaise ?: -1, it.lineTotalPaise, it.available, it.catalogItemId != null)
}

private fun Store.card(from: String, to: String, card: CustomMessageContent) =
    relay.sendMessage(from, to, card.messageType(), JSONObject(card.encodeFields()).toString())

private fun Store.cartCard(o: OrderDto) = card(o.customer.id, o.shop.drasafenId, CartCardMessage().apply {
    orderId = o.id; code = o.code; shopName = o.shop.name; rev = o.cartRev; source = o.source
    sourceText = o.sourceText.orEmpty(); items = cardLines(o); subtotalPaise = o.subtotalPaise; unpricedCount = o.unpricedCount
})

private fun Store.billCard(o: OrderDto) = card(o.shop.drasafenId, o.customer.id, BillCardMessage().apply {
    orderId = o.id; code = o.code; shopName = o.shop.name; items = cardLines(o); subtotalPaise = o.subtotalPaise
    deliveryFeePaise = o.deliveryFeePaise; totalPaise = o.totalPaise; note = o.billNote.orEmpty(); upiId = o.shop.upiId.orEmpty()
})

private fun Store.statusCard(o: OrderDto) = card(o.customer.id, o.shop.drasafenId, StatusCardMessage().apply {
    orderId = o.id; code = o.code; shopName = o.shop.name; totalPaise = o.totalPaise
    paymentMethod = o.paymentMethod.orEmpty(); itemCount = o.items.count { it.available }
})

// --- drafts and the cart ---

/** A new draft of [customer] at [shop] with [lines], its cart card posted. */
private fun Store.newDraft(customer: UserDto, shop: ShopDto, source: String, sourceText: String?, lines: List<OrderItemDto>): OrderDto {
    val at = now()
    val id = newId("o")
    val draft = priced(OrderDto(id, "LC" + id.drop(1).padStart(4, '0'), "draft", source, sourceText, "customer",
        OrderShopDto(shop.id, shop.name, shop.photoUrl, shop.phone, shop.upiId, shop.ownerDrasafenId!!),
        OrderCustomerDto(customer.id, customer.name, customer.id, customer.phone, customer.addressText),
        lines, 0, 0, 0, createdAt = at, updatedAt = at))
    links += customer.id to shop.id
    return save(draft.copy(cartMessageId = cartCard(draft)))
}

/** A cart line for [quantity] of catalog item [itemId] at today's price, or an unpriced line when it isn't listed. */
private fun Store.line(shopId: String, itemId: String?, name: String, unit: String, quantity: Double, requested: String?): OrderItemDto {
    val item = itemId?.let { catalog(shopId)[it] }
        ?: return OrderItemDto(newId("l"), null, name, unit, quantity, null, true, requested)
    return OrderItemDto(newId("l"), item.id, item.name, item.unit, quantity, item.pricePaise, item.inStock, requested)
}

/** POST api/orders/draft: a typed list read against the shop's catalog; multipart (a voice note) is refused. */
fun Store.draft(c: Call): DraftResponse {
    val user = me(c)
    if (c.ex.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("multipart/")) {
        knownShop(multipart(c)["shopId"]?.bytes?.decodeToString())
        fail(503, "voice_unavailable", "Voice lists can't be understood right now. Type your list instead.")
    }
    val r = c.body<DraftTextRequest>()
    val shop = knownShop(r.shopId)
    need(shop.ownerDrasafenId != user.id, 400, "own_shop", "You can't order from your own shop.")
    val wanted = ListParser.parseShoppingList(r.text)
    need(wanted.isNotEmpty(), 422, "empty_list", "Type what you need, one item a line, e.g. \"2 kg tomatoes\".")
    val notes = mutableListOf<DraftNoteDto>()
    val lines = wanted.map { w ->
        val item = ListParser.match(w.name, catalog(shop.id).values)
        val quantity = if (item != null && w.unit != null) ListParser.convert(w.quantity, w.unit, item.unit) ?: w.quantity else w.quantity
        when {
            item == null -> notes += DraftNoteDto(w.name, "Not in this shop's catalog; the shop will price it.")
            !item.inStock -> notes += DraftNoteDto(item.name, "Out of stock.")
        }
        line(shop.id, item?.id, w.name, w.unit ?: "piece", quantity, w.text)
    }
    return DraftResponse(reply(newDraft(user, shop, "text", r.text, lines), user).order, notes = notes)
}

/** PUT api/orders/{id}/cart: the customer's new lines, repriced from the catalog; the cart's revision goes up. */
fun Store.editCart(c: Call): OrderResponse {
    val (user, o) = order(c)
    asCustomer(user, o)
    inStatus(o, setOf("draft", "placed"), "edited")
    val lines = c.body<EditCartRequest>().items.map { l ->
        need(l.quantity > 0 && l.name.isNotBlank(), 400, "bad_line", "Each item needs a name and a quantity above 0.")
        line(o.shop.id, l.catalogItemId, l.name, l.unit, l.quantity, l.requestedText)
    }
    need(lines.isNotEmpty(), 400, "empty_cart", "The cart is empty.")
    return reply(save(priced(o, lines).copy(cartRev = o.cartRev + 1)), user)
}

fun Store.confirm(c: Call): OrderResponse {
    val (user, o) = order(c)
    asCustomer(user, o)
    inStatus(o, setOf("draft"), "sent again")
    need(o.items.any { it.available }, 400, "empty_cart", "Add something to the cart first.")
    return reply(save(o.copy(status = "placed")), user)
}

fun Store.deliveryLocation(c: Call): OrderResponse {
    val (user, o) = order(c)
    asCustomer(user, o)
    inStatus(o, STEPS - DONE, "changed")
    val r = c.body<LocationRequest>()
    return reply(save(o.copy(delivery = DeliveryDto(r.lat, r.lng, r.address))), user)
}

fun Store.getOrder(c: Call): OrderResponse = order(c).let { (user, o) -> reply(o, user) }

/** GET api/orders?scope=active|past[&peer=chat id]: the caller's orders as customer or shop, newest first. */
fun Store.listOrders(c: Call): OrdersResponse {
    val user = me(c)
    val scope = c.query["scope"]
    need(scope == "active" || scope == "past", 400, "bad_scope", "scope is active or past.")
    val peer = c.query["peer"]
    return OrdersResponse(orders.values.filter { o ->
        val other = when {
            o.customer.id == user.id -> o.shop.drasafenId
            isOwner(o, user) -> o.customer.id
            else -> return@filter false
        }
        (o.status in DONE) == (scope == "past") && (peer == null || peer == other)
    }.sortedByDescending { Instant.parse(it.updatedAt) }.map { o ->
        OrderSummaryDto(o.id, o.code, o.status, SummaryShopDto(o.shop.id, o.shop.name, o.shop.photoUrl),
            SummaryCustomerDto(o.customer.id, o.customer.name), o.totalPaise, o.items.count { it.available },
            o.paymentMethod, o.paymentStatus, o.rating, o.createdAt, o.updatedAt)
    })
}

// --- bill, acceptance, payment, status ---

/** POST api/orders/{id}/bill: the shop prices each line (lines left out are unavailable) and adds a delivery fee. */
fun Store.bill(c: Call): OrderResponse {
    val (user, o) = order(c)
    asShop(user, o)
    inStatus(o, setOf("placed"), "billed")
    val r = c.body<BillRequest>()
    val byId = r.lines.associateBy { it.itemId }
    need(byId.keys.all { id -> o.items.any { it.id == id } }, 400, "bad_line", "The bill names an item that is not in this order.")
    need(r.deliveryFeePaise >= 0 && r.lines.all { !it.available || it.quantity > 0 && it.unitPricePaise >= 0 }, 400,
        "bad_amount", "Quantities must be above 0 and prices and fee not below 0.")
    val lines = o.items.map { line ->
        byId[line.id]?.let { line.copy(available = it.available, quantity = it.quantity, unitPricePaise = it.unitPricePaise) }
            ?: line.copy(available = false)
    }
    need(lines.any { it.available }, 400, "empty_bill", "Mark at least one item available.")
    val billed = priced(o, lines, r.deliveryFeePaise).copy(status = "billed", billNote = r.note?.takeIf { it.isNotBlank() })
    return reply(save(billed.copy(billMessageId = billCard(billed))), user)
}

/** POST api/orders/{id}/accept: the customer takes the bill and pays by UPI (a upi:// link) or cash on delivery. */
fun Store.accept(c: Call): OrderResponse {
    val (user, o) = order(c)
    asCustomer(user, o)
    inStatus(o, setOf("billed"), "accepted")
    val method = c.body<AcceptRequest>().paymentMethod
    need(method == "upi" || method == "cod", 400, "bad_method", "Choose UPI or cash.")
    need(method == "cod" || o.shop.upiId != null, 409, "no_upi", "This shop takes no UPI. Choose cash.")
    val upiLink = o.shop.upiId?.takeIf { method == "upi" }?.let { vpa ->
        fun enc(s: String) = URLEncoder.encode(s, "UTF-8").replace("+", "%20")
        "upi://pay?pa=${enc(vpa)}&pn=${enc(o.shop.name)}&am=${o.totalPaise / 100}.${"%02d".format(o.totalPaise % 100)}" +
            "&cu=INR&tn=${enc("LocalCart order " + o.code)}"
    }
    val accepted = o.copy(status = "accepted", paymentMethod = method, paymentStatus = "pending", upiLink = upiLink)
    return reply(save(accepted.copy(statusMessageId = statusCard(accepted))), user)
}

/** POST api/orders/{id}/payment: the customer says a UPI payment is made; the shop confirms it (or the cash). */
fun Store.payment(c: Call): OrderResponse {
    val (user, o) = order(c)
    val action = c.body<PaymentRequest>().action
    need(o.paymentMethod != null && o.status != "cancelled", 409, "no_payment", "There is no payment on this order.")
    need(o.paymentStatus != "confirmed", 409, "already_paid", "This payment is already confirmed.")
    val next = if (o.customer.id == user.id) {
        need(action == "mark_paid" || action == "paid", 400, "bad_action", "Unknown payment action.")
        need(o.paymentMethod == "upi", 409, "cash_order", "This order is paid in cash to the shop.")
        "marked_paid"
    } else {
        need(action == "confirm" || action == "paid", 400, "bad_action", "Unknown payment action.")
        need(o.paymentStatus == "marked_paid" || o.paymentMethod == "cod" || o.status == "delivered", 409, "not_paid",
            "The customer has not paid yet.")
        "confirmed"
    }
    return reply(save(o.copy(paymentStatus = next)), user)
}

/** POST api/orders/{id}/status: the shop moves an accepted order on, only ever to the next step. */
fun Store.advance(c: Call): OrderResponse {
    val (user, o) = order(c)
    asShop(user, o)
    val wanted = c.body<StatusRequest>().status
    val next = STEPS.getOrNull(STEPS.indexOf(o.status) + 1)
    val movable = o.status in setOf("accepted", "packed", "out_for_delivery")
    need(movable && wanted == next, 409, "bad_step", if (movable) "The next step is ${next!!.replace('_', ' ')}."
        else "This order is ${o.status.replace('_', ' ')}, so it can't be moved on here.")
    return reply(save(o.copy(status = wanted)), user)
}

fun Store.cancel(c: Call): OrderResponse {
    val (user, o) = order(c)
    val byCustomer = o.customer.id == user.id
    inStatus(o, if (byCustomer) CUSTOMER_CANCELS else SHOP_CANCELS, "cancelled")
    val reason = c.body<CancelRequest>().reason.trim()
    return reply(save(o.copy(status = "cancelled", cancelReason = reason.ifEmpty { null },
        cancelledBy = if (byCustomer) "customer" else "shop")), user)
}

/** POST api/orders/{id}/reorder: a new draft of the same lines at today's prices and stock. */
fun Store.reorder(c: Call): OrderResponse {
    val (user, o) = order(c)
    asCustomer(user, o)
    inStatus(o, DONE, "reordered")
    val shop = knownShop(o.shop.id)
    val lines = o.items.map { line(shop.id, it.catalogItemId, it.name, it.unit, it.quantity, it.requestedText) }
    return reply(newDraft(user, shop, "reorder", "Reorder of #" + o.code, lines), user)
}

/** POST api/orders/{id}/rate: once, after delivery; the shop's rating becomes the mean of its ratings. */
fun Store.rate(c: Call): OrderResponse {
    val (user, o) = order(c)
    asCustomer(user, o)
    inStatus(o, setOf("delivered"), "rated")
    need(o.rating == null, 409, "already_rated", "You have rated this order.")
    val r = c.body<RateRequest>()
    need(r.stars in 1..5, 400, "bad_rating", "Give 1 to 5 stars.")
    shops[o.shop.id]?.let { s ->
        val count = s.ratingCount + 1
        shops[s.id] = s.copy(rating = ((s.rating ?: 0.0) * s.ratingCount + r.stars) / count, ratingCount = count)
    }
    return reply(save(o.copy(rating = r.stars, ratingComment = r.comment?.takeIf { it.isNotBlank() })), user)
}
