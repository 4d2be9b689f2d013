/*
 * Stand-in for the LocalCart server (https://api.store.example/, not here): a small HTTP server on this machine that
 * keeps its data in memory. It serves every endpoint of the app's LocalCartApi under /api/ (Accounts.kt, Shops.kt,
 * Orders.kt over Store.kt), the uploaded files under /files/, and hosts the chat relay (ChatRelay, under /relay/)
 * that the engine stand-in talks to and through which it posts the order cards.
 * Tests and the README's start run it; the system property "localcart.server" points the app and the engine at it.
 */
package stub.server

import app.localcart.data.api.AppJson
import app.localcart.data.api.UserResponse
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class StubServer private constructor(private val http: HttpServer) {
    val relay = ChatRelay()
    val store = Store(relay) { url }

    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    fun stop() = http.stop(0)

    private fun api(ex: HttpExchange) {
        val failure = try {
            return respond(ex, 200, synchronized(store.lock) { route(Call(ex)) }.toByteArray(), "application/json")
        } catch (e: Fail) {
            e
        } catch (e: SerializationException) {   // a body that doesn't decode
            Fail(400, "bad_request", "The request is not valid.")
        } catch (e: Exception) {
            Fail(500, "server_error", e.toString())
        }
        val body = buildJsonObject { put("error", buildJsonObject { put("code", failure.code); put("message", failure.message) }) }
        respond(ex, failure.status, body.toString().toByteArray(), "application/json")
    }

    private inline fun <reified T> ok(value: T): String = AppJson.encodeToString(value)

    private fun route(c: Call): String = with(store) {
        when {
            c.at("POST", "auth/signup") -> ok(signup(c))
            c.at("POST", "auth/login") -> ok(login(c))
            c.at("POST", "uploads") -> ok(upload(c))
            c.at("GET", "config") -> ok(config())
            c.at("GET", "release") -> ok(release())
            c.at("GET", "me") -> ok(UserResponse(me(c)))
            c.at("PATCH", "me") -> ok(updateMe(c))
            c.at("DELETE", "me") -> ok(deleteMe(c))
            c.at("GET", "dashboard") -> ok(dashboard(c))
            c.at("GET", "shops/nearby") -> ok(nearby(c))
            c.at("GET", "shops/mine") -> ok(mine(c))
            c.at("PATCH", "shops/mine") -> ok(updateShop(c))
            c.at("POST", "shops") -> ok(createShop(c))
            c.at("GET", "shops/mine/items") -> ok(myItems(c))
            c.at("POST", "shops/mine/items") -> ok(addItem(c))
            c.at("POST", "shops/mine/items/bulk") -> ok(addItems(c))
            c.at("POST", "shops/mine/items/parse") -> ok(parseItems(c))
            c.at("PATCH", "shops/mine/items/*") -> ok(updateItem(c))
            c.at("DELETE", "shops/mine/items/*") -> ok(deleteItem(c))
            c.at("GET", "shops/*") -> ok(shopDetail(c))
            c.at("POST", "orders/draft") -> ok(draft(c))
            c.at("GET", "orders") -> ok(listOrders(c))
            c.at("GET", "orders/*") -> ok(getOrder(c))
            c.at("PUT", "orders/*/cart") -> ok(editCart(c))
            c.at("POST", "orders/*/confirm") -> ok(confirm(c))
            c.at("PUT", "orders/*/delivery-location") -> ok(deliveryLocation(c))
            c.at("POST", "orders/*/accept") -> ok(accept(c))
            c.at("POST", "orders/*/payment") -> ok(payment(c))
            c.at("POST", "orders/*/status") -> ok(advance(c))
            c.at("POST", "orders/*/cancel") -> ok(cancel(c))
            c.at("POST", "orders/*/reorder") -> ok(reorder(c))
            c.at("POST", "orders/*/rate") -> ok(rate(c))
            c.at("POST", "orders/*/bill") -> ok(bill(c))
            c.at("POST", "chat/token") -> ok(chatToken(c))
            c.at("POST", "chats/location") -> ok(shareLocation(c))
            c.at("GET", "chats") -> ok(peers(c))
            c.at("POST", "chats") -> ok(openChat(c))
            else -> fail(404, "not_found", "No such endpoint: ${c.method} /api/${c.parts.joinToString("/")}")
        }
    }

    private fun file(ex: HttpExchange) {
        val file = synchronized(store.lock) { store.files[ex.requestURI.path.removePrefix("/files/")] }
        if (file == null) respond(ex, 404, "not found".toByteArray(), "text/plain") else respond(ex, 200, file.second, file.first)
    }

    companion object {
        /** Starts the server on [port] of 127.0.0.1 (0 picks a free one) and points "localcart.server" at it. */
        fun start(port: Int = 0): StubServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            val server = StubServer(http)
            http.createContext("/relay/") { server.relay.handle(it) }
            http.createContext("/api/") { server.api(it) }
            http.createContext("/files/") { server.file(it) }
            http.start()
            System.setProperty("localcart.server", server.url)
            return server
        }
    }
}
