/*
 * Part of the stand-in for the LocalCart server (see StubServer): the data it keeps in memory (users, tokens, shops,
 * catalogs, orders, chat links, uploads), one request as the handlers see it, the error every handler raises, and
 * the query and reply helpers that the API, the files and the relay share.
 * A user's chat id is its user id, so a shop's chat id is its owner's id.
 */
package stub.server

import app.localcart.data.api.AppJson
import app.localcart.data.api.CatalogItemDto
import app.localcart.data.api.OrderDto
import app.localcart.data.api.ShopDto
import app.localcart.data.api.UserDto
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import java.util.UUID
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/** A refusal: the HTTP status and the `{ "error": { code, message } }` the app's apiCall reads. */
class Fail(val status: Int, val code: String, override val message: String) : Exception(message)

fun fail(status: Int, code: String, message: String): Nothing = throw Fail(status, code, message)

fun need(ok: Boolean, status: Int, code: String, message: String) {
    if (!ok) fail(status, code, message)
}

fun now(): String = Instant.now().toString()

/** The decoded query parameters of [ex]. */
fun queryOf(ex: HttpExchange): Map<String, String> = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
    .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

/** Sends [bytes] of [type] with [status]; an empty body is sent as none. */
fun respond(ex: HttpExchange, status: Int, bytes: ByteArray, type: String) {
    ex.responseHeaders.add("Content-Type", type)
    ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
    ex.responseBody.use { it.write(bytes) }
}

/** One request: method, the path's segments under /api/, query, body, and the ids a matched pattern holds. */
class Call(val ex: HttpExchange) {
    val method: String = ex.requestMethod
    val parts = ex.requestURI.path.removePrefix("/api/").trim('/').split('/')
    val query = queryOf(ex)
    val bytes: ByteArray = ex.requestBody.readBytes()
    var args: List<String> = emptyList()

    /** True when the request is [m] on [pattern], where a "*" segment stands for an id; the ids go to [args]. */
    fun at(m: String, pattern: String): Boolean {
        val p = pattern.split('/')
        if (m != method || p.size != parts.size || p.indices.any { p[it] != "*" && p[it] != parts[it] }) return false
        args = p.indices.filter { p[it] == "*" }.map { parts[it] }
        return true
    }

    val id: String get() = args[0]

    inline fun <reified T> body(): T = AppJson.decodeFromString(bytes.decodeToString())

    fun obj(): JsonObject = AppJson.parseToJsonElement(bytes.decodeToString()).jsonObject

    fun double(name: String): Double? = query[name]?.takeIf { it.isNotBlank() }?.let {
        it.toDoubleOrNull() ?: fail(400, "bad_request", "$name must be a number.")
    }

    val bearer: String? get() = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
}

class Store(val relay: ChatRelay, val baseUrl: () -> String) {
    val lock = Any()
    val users = LinkedHashMap<String, UserDto>()
    val passwords = HashMap<String, String>()            // user id -> salt:sha256(salt+password)
    val tokens = HashMap<String, String>()               // bearer token -> user id
    val shops = LinkedHashMap<String, ShopDto>()         // kept with openNow false and no distance
    val items = HashMap<String, LinkedHashMap<String, CatalogItemDto>>()  // shop id -> its catalog
    val orders = LinkedHashMap<String, OrderDto>()       // kept with viewerRole "customer"
    val links = LinkedHashSet<Pair<String, String>>()    // (customer id, shop id) that have a chat
    val files = HashMap<String, Pair<String, ByteArray>>()  // upload name -> content type, bytes
    @Volatile var latestRelease = RELEASE                // what GET api/release reports; a test may set a newer one
    private var seq = 0

    fun newId(prefix: String) = prefix + (++seq)

    fun hash(password: String, salt: String = UUID.randomUUID().toString()): String =
        salt + ":" + MessageDigest.getInstance("SHA-256").digest((salt + password).toByteArray())
            .joinToString("") { "%02x".format(it) }

    fun passwordOk(userId: String, password: String): Boolean =
        passwords[userId]?.let { it == hash(password, it.substringBefore(':')) } == true

    fun issue(user: UserDto): String = ("lc-" + UUID.randomUUID()).also { tokens[it] = user.id }

    /** The signed-in user of [c]; 401 when the token is missing or unknown. */
    fun me(c: Call): UserDto = c.bearer?.let(tokens::get)?.let(users::get)
        ?: fail(401, "unauthorized", "Your session has expired. Sign in again.")

    /** The shop [id] names; 404 when there is none. */
    fun knownShop(id: String?): ShopDto = id?.let(shops::get) ?: fail(404, "shop_not_found", "This shop is no longer on LocalCart.")

    fun shopOf(userId: String): ShopDto? = shops.values.firstOrNull { it.ownerDrasafenId == userId }

    /** The caller's own shop; 403 for a customer, 404 before the shop is set up. */
    fun myShop(c: Call): ShopDto {
        val user = me(c)
        need(user.isShopkeeper, 403, "not_shopkeeper", "Only a shop account can do this.")
        return shopOf(user.id) ?: fail(404, "no_shop", "Set up your shop first.")
    }

    fun catalog(shopId: String): LinkedHashMap<String, CatalogItemDto> = items.getOrPut(shopId) { LinkedHashMap() }
}
