/*
 * Checks how apiCall turns the outcome of a LocalCartApi call into an ApiException, against a
 * MockWebServer that answers each request with the next queued response. Each test queues its
 * responses before it calls, one per request, in the order they will be used. Most tests go
 * through the local failure(), which always logs in with the same phone and password. The shared
 * failure helper runs apiCall in runBlocking, returns the ApiException it throws, and raises an
 * AssertionError if the call succeeds.
 */
package app.localcart.data.api

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType

/** apiCall turns each kind of failure of a LocalCartApi call into the ApiException the screens show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiCallTest {
    private val server = MockWebServer()
    private lateinit var api: LocalCartApi

    @Before
    fun setUp() {
        server.start()
        // The one-second read timeout lets the NO_RESPONSE case below fail quickly instead of
        // waiting out a long default.
        val client = OkHttpClient.Builder().readTimeout(1, TimeUnit.SECONDS).build()
        api = Retrofit.Builder().baseUrl(server.url("/")).client(client)
            .addConverterFactory(AppJson.asConverterFactory("application/json".toMediaType()))
            .build().create(LocalCartApi::class.java)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun failure(): ApiException = failure { api.login(LoginRequest("9000000001", "secret")) }

    @Test
    fun serverErrorBodyGivesItsCodeAndMessage() {
        server.enqueue(MockResponse().setResponseCode(401)
            .setBody("""{"error":{"code":"bad_credentials","message":"Wrong phone or password."}}"""))
        val e = failure()
        assertEquals("bad_credentials", e.code)
        assertEquals("Wrong phone or password.", e.message)
        assertEquals(401, e.status)
    }

    @Test
    fun bareStatusFallsBackToStatusCodeAndMessage() {
        // A 503 with a plain-text body still yields a code built from the status ("http_503") and
        // the friendly message. A 404 with no body at all falls back to "Request failed (404)."
        server.enqueue(MockResponse().setResponseCode(503).setBody("Service Unavailable"))
        val e = failure()
        assertEquals("http_503", e.code)
        assertEquals("LocalCart is having trouble right now. Try again in a moment.", e.message)
        server.enqueue(MockResponse().setResponseCode(404))
        assertEquals("Request failed (404).", failure().message)
    }

    @Test
    fun timeoutAndBrokenConnectionAreTold() {
        // NO_RESPONSE accepts the request but never answers, so the read times out after one
        // second and the call fails with the code "timeout".
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        assertEquals("timeout", failure().code)
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        val e = failure()
        assertEquals("offline", e.code)
        assertTrue(e.message.startsWith("No internet connection"))
    }

    @Test
    fun successfulCallDecodesTheUser() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"token":"t1","user":{"id":"u1","name":"Asha","phone":"9000000001","role":"shopkeeper","extra":1}}"""))
        val auth = apiCall { api.login(LoginRequest("9000000001", "secret")) }
        assertEquals("t1", auth.token)
        assertTrue(auth.user.isShopkeeper)
    }
}
