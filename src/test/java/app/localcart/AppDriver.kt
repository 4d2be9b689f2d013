package app.localcart

import ai.drasafen.chat.OtherUser
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.localcart.data.api.ApiClient
import app.localcart.data.api.ItemRequest
import app.localcart.data.api.ShopRequest
import app.localcart.data.api.SignupRequest
import app.localcart.data.api.TokenRequest
import app.localcart.data.api.UpdateMeRequest
import app.localcart.data.api.apiCall
import kotlinx.coroutines.runBlocking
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

    /** A customer with a delivery address, made on the server and signed in through the welcome screen; returns its id. */
    fun signedInCustomer(name: String): String {
        val phone = phone()
        val customer = Client()
        val userId = runBlocking {
            val auth = apiCall { customer.api.signup(SignupRequest(name, phone, "password1", "customer")) }
            customer.token = auth.token
            apiCall { customer.api.updateMe(UpdateMeRequest(addressText = "MG Road, Bengaluru", lat = 12.9716, lng = 77.5946)) }
            auth.user.id
        }
        signIn(phone, "password1")
        waitForText("Shops")
        return userId
    }

    /** A shop on the server with [items] (name to price in paise, per kg) in stock; its owner's id is its chat id. */
    class Shop(val owner: Client, val id: String, val ownerId: String, val name: String)

    fun shop(name: String, vararg items: Pair<String, Int>): Shop = runBlocking {
        val phone = phone()
        val owner = Client()
        val auth = apiCall { owner.api.signup(SignupRequest("Ravi", phone, "password1", "shopkeeper")) }
        owner.token = auth.token
        val shop = apiCall {
            owner.api.createShop(ShopRequest(name, "kirana", phone = phone, addressText = "MG Road", lat = 12.9716,
                lng = 77.5946, deliveryRadiusKm = 5.0, opensAt = "00:00", closesAt = "00:00", upiId = "ravi@upi"))
        }.shop!!
        items.forEach { (item, price) -> apiCall { owner.api.addItem(ItemRequest(item, "kg", price, true)) } }
        Shop(owner, shop.id, auth.user.id, name)
    }

    /** The shop's owner in the chat, on a second copy of the chat SDK with the owner's chat token. */
    fun chatAs(shop: Shop): OtherUser {
        val token = runBlocking { apiCall { shop.owner.api.chatToken(TokenRequest()) }.token }
        val other = OtherUser(app())
        other.connect(token, initialize = true) { waitFor("the shop's chat to connect", it) }
        return other
    }

    /** Hands [intent] to the running activity, as Android does when a notification opens the app. */
    fun deliver(intent: Intent) = compose.runOnUiThread {
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
            .invoke(compose.activity, intent)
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
