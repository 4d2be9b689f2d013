package app.localcart

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.localcart.data.api.ApiClient
import org.robolectric.Shadows.shadowOf

/** Drives the running app in app tests: waits for the engine and the server, signs up and in through the screens. */
class AppDriver(val compose: AndroidComposeTestRule<*, out ComponentActivity>) {
    fun app(): LocalCartApp = ApplicationProvider.getApplicationContext()

    fun waitForText(text: String) = waitFor("\"$text\" to show") {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /** Waits for work off the main thread (the chat engine, the server) whose answers land on the main looper. */
    fun waitFor(what: String = "the condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("waited 10 s for $what")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
        }
    }

    fun signUp(role: String, name: String, phone: String, password: String) {
        compose.onNodeWithText(if (role == "shopkeeper") "Shopkeeper" else "Customer").performClick()
        compose.onNodeWithText(if (role == "shopkeeper") "Create a shop account" else "Create account to order").performClick()
        compose.onNodeWithText(if (role == "shopkeeper") "Your name" else "Name").performTextInput(name)
        compose.onNodeWithText("Mobile number").performTextInput(phone)
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onNodeWithText("Create account").performClick()
    }

    fun signIn(phone: String, password: String) {
        compose.onNodeWithText("Sign in").performClick()
        compose.onNodeWithText("Mobile number").performTextInput(phone)
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onAllNodesWithText("Sign in")[1].performClick()
    }

    /** A client of the server of its own, for the other side of a test (a shop, another customer). */
    class Client {
        var token: String? = null
        val api = ApiClient.create({ token }, {}).first
    }

    companion object {
        private var nextPhone = 9800000100L

        /** A phone number no other test in this run has used. */
        fun phone() = (nextPhone++).toString()
    }
}
