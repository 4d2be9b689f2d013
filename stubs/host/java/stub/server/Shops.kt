/*
 * Part of the stand-in for the LocalCart server (see StubServer): shops (nearby search by distance, detail with
 * catalog, the shopkeeper's own shop and its open toggle), the catalog (items, bulk add, price-list parsing,
 * stock) and the shop's dashboard.
 */
package stub.server

import app.localcart.data.api.AppJson
import app.localcart.data.api.BulkItemsRequest
import app.localcart.data.api.CatalogDraftResponse
import app.localcart.data.api.CatalogItemDto
import app.localcart.data.api.DashboardDto
import app.localcart.data.api.DeletedResponse
import app.localcart.data.api.ItemRequest
import app.localcart.data.api.ItemResponse
import app.localcart.data.api.ItemsResponse
import app.localcart.data.api.ParseListRequest
import app.localcart.data.api.ShopDetailResponse
import app.localcart.data.api.ShopDto
import app.localcart.data.api.ShopRequest
import app.localcart.data.api.ShopResponse
import app.localcart.data.api.ShopsResponse
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/** Great-circle distance in km (haversine). */
fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(a))
}

/** Open now: the toggle is on and the time is within opensAt..closesAt (past midnight when it closes earlier). */
fun openNow(shop: ShopDto, at: LocalTime = LocalTime.now()): Boolean {
    val opens = LocalTime.parse(shop.opensAt)
    val closes = LocalTime.parse(shop.closesAt)
    return shop.isOpen && when {
        opens == closes -> true
        opens < closes -> at >= opens && at < closes
        else -> at >= opens || at < closes
    }
}

/** [shop] as the caller sees it: open now, and its distance and delivery when the caller's place is known. */
fun view(shop: ShopDto, lat: Double?, lng: Double?): ShopDto {
    val km = if (lat != null && lng != null) distanceKm(lat, lng, shop.lat, shop.lng) else null
    return shop.copy(openNow = openNow(shop), distanceKm = km?.let { (it * 100).roundToLong() / 100.0 },
        deliversToYou = km?.let { it <= shop.deliveryRadiusKm })
}

/** [old] with the keys of [patch] that are in [keys] put over it. */
fun <T> merge(serializer: KSerializer<T>, old: T, patch: JsonObject, keys: Set<String>): T =
    AppJson.decodeFromJsonElement(serializer, JsonObject(AppJson.encodeToJsonElement(serializer, old).jsonObject + patch.filterKeys { it in keys }))

private val SHOP_KEYS = setOf("name", "category", "description", "photoUrl", "phone", "addressText", "lat", "lng",
    "deliveryRadiusKm", "opensAt", "closesAt", "upiId", "isOpen")

private fun checkShop(shop: ShopDto) {
    need(shop.name.isNotBlank() && shop.phone.isNotBlank() && shop.addressText.isNotBlank(), 400, "missing_fields",
        "Enter the shop's name, phone and address.")
    need(shop.lat in -90.0..90.0 && shop.lng in -180.0..180.0, 400, "bad_location", "Pick the shop's location.")
    need(shop.deliveryRadiusKm > 0, 400, "bad_radius", "The delivery radius must be more than 0 km.")
    need(runCatching { openNow(shop) }.isSuccess, 400, "bad_hours", "Give opening hours as HH:mm.")
}

fun Store.nearby(c: Call): ShopsResponse {
    me(c)
    val lat = c.double("lat") ?: fail(400, "bad_request", "lat and lng are needed.")
    val lng = c.double("lng") ?: fail(400, "bad_request", "lat and lng are needed.")
    val radius = c.double("radiusKm") ?: 10.0
    val category = c.query["category"].orEmpty()
    val q = c.query["q"].orEmpty().trim().lowercase()
    return ShopsResponse(shops.values.map { view(it, lat, lng) }
        .filter { it.distanceKm!! <= radius && (category.isEmpty() || it.category == category) }
        .filter { shop ->
            q.isEmpty() || listOfNotNull(shop.name, shop.category, shop.description).any { q in it.lowercase() } ||
                catalog(shop.id).values.any { q in it.name.lowercase() }
        }
        .sortedBy { it.distanceKm })
}

fun Store.shopDetail(c: Call): ShopDetailResponse {
    val user = me(c)
    val shop = knownShop(c.id)
    return ShopDetailResponse(view(shop, user.lat, user.lng), catalog(shop.id).values.toList())
}

fun Store.mine(c: Call): ShopResponse {
    val user = me(c)
    return ShopResponse(shopOf(user.id)?.let { view(it, null, null) })
}

fun Store.createShop(c: Call): ShopResponse {
    val user = me(c)
    need(user.isShopkeeper, 403, "not_shopkeeper", "Only a shop account can set up a shop.")
    need(shopOf(user.id) == null, 409, "shop_exists", "You already have a shop.")
    val r = c.body<ShopRequest>()
    val shop = ShopDto(newId("s"), r.name.trim(), r.category, r.description, r.photoUrl, r.phone, r.addressText, r.lat,
        r.lng, r.deliveryRadiusKm, r.opensAt, r.closesAt, isOpen = true, openNow = false, upiId = r.upiId,
        ownerDrasafenId = user.id)
    checkShop(shop)
    shops[shop.id] = shop
    return ShopResponse(view(shop, null, null))
}

/** PATCH api/shops/mine: a whole ShopRequest, or only {isOpen}; keys not sent stay. */
fun Store.updateShop(c: Call): ShopResponse {
    val shop = merge(ShopDto.serializer(), myShop(c), c.obj(), SHOP_KEYS)
    checkShop(shop)
    shops[shop.id] = shop
    return ShopResponse(view(shop, null, null))
}

fun Store.myItems(c: Call) = ItemsResponse(catalog(myShop(c).id).values.toList())

private fun checkItem(item: CatalogItemDto): CatalogItemDto {
    need(item.name.isNotBlank() && item.unit.isNotBlank(), 400, "missing_fields", "Enter the item's name and unit.")
    need(item.pricePaise > 0, 400, "bad_price", "The price must be more than 0.")
    return item
}

private fun Store.add(shopId: String, r: ItemRequest): CatalogItemDto =
    checkItem(CatalogItemDto(newId("i"), r.name.trim(), r.unit, r.pricePaise, r.inStock, r.photoUrl))
        .also { catalog(shopId)[it.id] = it }

fun Store.addItem(c: Call) = ItemResponse(add(myShop(c).id, c.body<ItemRequest>()))

fun Store.addItems(c: Call): ItemsResponse {
    val shop = myShop(c)
    val requests = c.body<BulkItemsRequest>().items
    requests.forEach { checkItem(CatalogItemDto("", it.name, it.unit, it.pricePaise, it.inStock)) }   // all or none
    return ItemsResponse(requests.map { add(shop.id, it) })
}

fun Store.parseItems(c: Call): CatalogDraftResponse {
    myShop(c)
    return CatalogDraftResponse(ListParser.parsePriceList(c.body<ParseListRequest>().text))
}

private fun Store.myItem(c: Call): Pair<String, CatalogItemDto> {
    val shop = myShop(c)
    return shop.id to (catalog(shop.id)[c.id] ?: fail(404, "item_not_found", "This item is no longer in your catalog."))
}

/** PATCH api/shops/mine/items/{id}: a whole ItemRequest, or only {inStock}. */
fun Store.updateItem(c: Call): ItemResponse {
    val (shopId, old) = myItem(c)
    val item = checkItem(merge(CatalogItemDto.serializer(), old, c.obj(), setOf("name", "unit", "pricePaise", "inStock", "photoUrl")))
    catalog(shopId)[item.id] = item
    return ItemResponse(item)
}

fun Store.deleteItem(c: Call): DeletedResponse {
    val (shopId, item) = myItem(c)
    catalog(shopId).remove(item.id)
    return DeletedResponse(true)
}

/** GET api/dashboard: the shop's orders by status, and today's orders, deliveries, sales and open payments. */
fun Store.dashboard(c: Call): DashboardDto {
    val user = me(c)
    need(user.isShopkeeper, 403, "not_shopkeeper", "Only a shop account has a dashboard.")
    val shop = shopOf(user.id) ?: return DashboardDto()
    val mine = orders.values.filter { it.shop.id == shop.id && it.status != "draft" }
    val today = LocalDate.now()
    fun isToday(at: String) = ZonedDateTime.ofInstant(Instant.parse(at), ZoneId.systemDefault()).toLocalDate() == today
    val deliveredToday = mine.filter { it.status == "delivered" && isToday(it.updatedAt) }
    return DashboardDto(
        shop = view(shop, null, null),
        counts = mine.groupingBy { it.status }.eachCount(),
        todaySalesPaise = deliveredToday.sumOf { it.totalPaise },
        todayDelivered = deliveredToday.size,
        todayOrders = mine.count { isToday(it.createdAt) },
        pendingPayments = mine.count { it.paymentMethod != null && it.paymentStatus != "confirmed" && it.status != "cancelled" },
    )
}
