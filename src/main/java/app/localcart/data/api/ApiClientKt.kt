/*
 * Holds the shared JSON settings and a wrapper that runs an API call. The wrapper converts
 * exceptions, except coroutine cancellation, into an ApiException carrying a code and a
 * user-facing message.
 */
package app.localcart.data.api

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.Json
import retrofit2.HttpException

val AppJson: Json = Json {
    // Unknown fields are skipped and absent nullable fields read as null. A null sent for a
    // non-null property that has a default takes that default.
    ignoreUnknownKeys = true
    explicitNulls = false
    encodeDefaults = true
    coerceInputValues = true
}

/**
 * Runs [block] and turns failures into [ApiException], reading the API
 * `{ "error": { "code", "message" } }` shape from a non-2xx body.
 */
suspend fun <T> apiCall(block: suspend () -> T): T = try {
    block()
} catch (e: CancellationException) {
    // Cancellation is rethrown untouched so the coroutine still cancels normally.
    throw e
} catch (e: ApiException) {
    // An ApiException from a nested apiCall passes through without being wrapped again.
    throw e
} catch (e: HttpException) {
    // An unreadable or non-JSON error body yields a null envelope instead of throwing.
    val envelope = runCatching { e.response()?.errorBody()?.string() }
        .getOrNull()
        ?.let { runCatching { AppJson.decodeFromString(ErrorEnvelope.serializer(), it) }.getOrNull() }
    // Example: a 404 with no parsable body becomes code http_404 with message "Request failed
    // (404).", and status is 404.
    throw ApiException(
        code = envelope?.error?.code ?: "http_${e.code()}",
        message = envelope?.error?.message
            ?: when (e.code()) {
                401 -> "Your session has expired. Sign in again."
                in 500..599 -> "LocalCart is having trouble right now. Try again in a moment."
                else -> "Request failed (${e.code()})."
            },
        status = e.code(),
    )
} catch (e: SocketTimeoutException) {
    // This is caught before IOException, its superclass, so timeouts get their own code.
    throw ApiException("timeout", "This is taking too long. Check your connection and try again.")
} catch (e: IOException) {
    throw ApiException("offline", "No internet connection. Check your network and try again.")
} catch (e: Exception) {
    throw ApiException("unexpected", e.message ?: "Something went wrong.")
}
