/*
 * Stand-in for the LocalCart server (https://api.store.example/, not here): a small HTTP server on this machine that
 * keeps its data in memory. It hosts the chat relay (ChatRelay, under /relay/) that the engine stand-in talks to.
 * Tests and the README's start run it; the system property "localcart.server" points the app and the engine at it.
 */
package stub.server

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.Executors

class StubServer private constructor(private val http: HttpServer) {
    val relay = ChatRelay()

    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    fun stop() = http.stop(0)

    companion object {
        /** Starts the server on [port] of 127.0.0.1 (0 picks a free one) and points "localcart.server" at it. */
        fun start(port: Int = 0): StubServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            val server = StubServer(http)
            http.createContext("/relay/") { server.relay.handle(it) }
            http.start()
            System.setProperty("localcart.server", server.url)
            return server
        }
    }
}
