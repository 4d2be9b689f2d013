package app.localcart.data.api

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** The API and chat tests: a stub server of each test's own, stopped after it, on a plain Application. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
abstract class ServerTestBase {
    val server = StubServer.start()

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper, where the SDK and the engine deliver their callbacks, until [done] holds. */
    fun waitFor(what: String = "the SDK", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}

/** A person using the app against the running stub server: the app's own client, with the token it was given. */
class AppUser {
    var token: String? = null
    var signedOut = 0
    val api: LocalCartApi = ApiClient.create({ token }, { signedOut++ }).first
    lateinit var user: UserDto

    fun signUp(name: String, phone: String, role: String): AppUser = apply {
        val auth = call { api.signup(SignupRequest(name, phone, "secret1", role)) }
        token = auth.token
        user = auth.user
    }
}

fun <T> call(block: suspend () -> T): T = runBlocking { apiCall(block) }

fun failure(block: suspend () -> Any?): ApiException = runBlocking {
    try {
        apiCall(block)
        throw AssertionError("the call did not fail")
    } catch (e: ApiException) {
        e
    }
}
