/*
 * Stand-in for the chat service that the engine's native library talks to (not rebuilt here: a whole engine's
 * server). It lives in the LocalCart stub server and does, in memory, what the app's chat needs: it issues and
 * checks chat tokens, and carries events (messages, metadata changes, typing, read receipts) from one user to
 * another, for the engine stand-in to poll.
 */
package stub.server

import com.sun.net.httpserver.HttpExchange
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

class ChatRelay {
    private val tokens = ConcurrentHashMap<String, String>()   // chat token -> chat user id
    private val tokenOf = ConcurrentHashMap<String, String>()  // chat user id -> its current token
    private val queues = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val files = ConcurrentHashMap<String, ByteArray>()  // uploaded media, by file id
    private val lock = Object()
    private var seq = 0L

    /** The chat token for [userId]; a new one (the old one then fails) when [refresh] is set or none exists. */
    fun issueToken(userId: String, refresh: Boolean): String = synchronized(lock) {
        val old = tokenOf[userId]
        if (old != null && !refresh) return old
        old?.let { tokens.remove(it) }
        val token = "ct-" + UUID.randomUUID()
        tokens[token] = userId
        tokenOf[userId] = token
        token
    }

    fun userFor(token: String?): String? = token?.let { tokens[it] }

    /**
     * Stamps [event] with its sender, a sequence number, a time and (for a message without one) a uid, and queues it
     * for [to], and for [from] too when [echo] is set (an event the server itself posts in the name of [from]).
     */
    fun post(from: String, to: String, event: JsonObject, echo: Boolean): JsonObject = synchronized(lock) {
        seq++
        val stamped = JsonObject(event + mapOf(
            "from" to JsonPrimitive(from), "to" to JsonPrimitive(to), "seq" to JsonPrimitive(seq),
            "time" to JsonPrimitive(event["time"]?.jsonPrimitive?.long ?: System.currentTimeMillis()),
            "uid" to (event["uid"] ?: JsonPrimitive(UUID.randomUUID().toString())),
        ))
        queues.getOrPut(to) { mutableListOf() }.add(stamped)
        if (echo && from != to) queues.getOrPut(from) { mutableListOf() }.add(stamped)
        lock.notifyAll()
        stamped
    }

    /** Sends a message of [objectName] with its JSON [content] from [from] to [to]; both users' engines get it. */
    fun sendMessage(from: String, to: String, objectName: String, content: String): String =
        post(from, to, buildJsonObject {
            put("type", "message"); put("objectName", objectName); put("content", content)
        }, echo = true)["uid"]!!.jsonPrimitive.content

    /** Sets message metadata (expansion) keys on the message [uid] between [from] and [to], for both users. */
    fun updateExpansion(from: String, to: String, uid: String, kv: Map<String, String>) {
        post(from, to, buildJsonObject {
            put("type", "expansion"); put("messageUid", uid); put("kv", JsonObject(kv.mapValues { JsonPrimitive(it.value) }))
        }, echo = true)
    }

    private fun poll(user: String, after: Long, waitMs: Long): List<JsonObject> {
        val end = System.currentTimeMillis() + waitMs
        synchronized(lock) {
            while (true) {
                val ready = queues[user].orEmpty().filter { it["seq"]!!.jsonPrimitive.long > after }
                val left = end - System.currentTimeMillis()
                if (ready.isNotEmpty() || left <= 0) return ready
                lock.wait(left)
            }
        }
    }

    /**
     * The engine's side, under /relay/: POST connect {token} -> {userId} (401 for an unknown token);
     * POST event {token, to, event} -> the stamped event; GET poll?token&after&waitMs -> {events}; file (below).
     */
    fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/relay/")
        if (path == "file" || path.startsWith("file/")) return handleFile(ex, path)
        val query = queryOf(ex)
        val body = if (ex.requestMethod == "POST") Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonObject else null
        val user = userFor(body?.get("token")?.jsonPrimitive?.content ?: query["token"])
        val (status, reply) = when {
            user == null -> 401 to buildJsonObject { put("error", "token_incorrect") }
            path == "connect" -> 200 to buildJsonObject { put("userId", user) }
            path == "event" -> 200 to post(user, body!!["to"]!!.jsonPrimitive.content, body["event"]!!.jsonObject, echo = false)
            path == "poll" -> 200 to buildJsonObject {
                put("events", JsonArray(poll(user, query["after"]?.toLong() ?: 0, query["waitMs"]?.toLong() ?: 0)))
            }
            else -> 404 to buildJsonObject { put("error", "not_found") }
        }
        respond(ex, status, reply.toString().toByteArray(), "application/json")
    }

    /**
     * Media files: POST file?token (body: the bytes) -> {url}; GET file/<id> -> the bytes, for any holder of the url
     * (the receiving engine, or an image loader).
     */
    private fun handleFile(ex: HttpExchange, path: String) {
        if (ex.requestMethod == "POST") {
            if (userFor(queryOf(ex)["token"]) == null) return respond(ex, 401, """{"error":"token_incorrect"}""".toByteArray(), "application/json")
            val id = UUID.randomUUID().toString()
            files[id] = ex.requestBody.readBytes()
            val url = "http://${ex.requestHeaders.getFirst("Host")}/relay/file/$id"
            return respond(ex, 200, buildJsonObject { put("url", url) }.toString().toByteArray(), "application/json")
        }
        val bytes = files[path.removePrefix("file/")] ?: return respond(ex, 404, ByteArray(0), "application/octet-stream")
        respond(ex, 200, bytes, "application/octet-stream")
    }
}
