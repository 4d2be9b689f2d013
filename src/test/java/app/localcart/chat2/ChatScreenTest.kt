package app.localcart.chat2

import ai.drasafen.chat.OtherUser
import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import app.localcart.AppDriver
import app.localcart.AppTestBase
import app.localcart.MainActivity
import app.localcart.data.api.OpenChatRequest
import app.localcart.data.api.ShopDto
import app.localcart.data.api.SignupRequest
import app.localcart.data.api.UpdateMeRequest
import app.localcart.data.api.apiCall
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The chat as a customer uses it in the app, with a shop on the other side: the shop's owner chats on a second copy of
 * the chat SDK, and the server posts the order cards. Both reach the app through the stub server's chat relay.
 */
class ChatScreenTest : AppTestBase() {
    private val others = mutableListOf<OtherUser>()

    @After
    fun disconnectOthers() = others.forEach { it.disconnect() }

    private val lat = 12.9716
    private val lng = 77.5946

    /** A shop near the customer with [items] in stock, and its owner in the chat. */
    private fun shopInChat(name: String, vararg items: Pair<String, Int>, at: Double = lat): Pair<ShopDto, OtherUser> {
        val (shop, owner) = driver.shop(name, "kirana", at, lng, mapOf(*items))
        return shop to driver.chatAs(owner).also { others += it }
    }

    /** The customer, signed in through the screens; answers its chat id. */
    private fun customer(at: Double = lat): String {
        driver.signInCustomerAt(at, lng)
        return driver.app().container.session.currentUser!!.id
    }

    /** The texts [this] user received, in order. */
    private fun OtherUser.texts(): List<String> = messageEvents.filter { it.first == "onMessageReceived" }.mapNotNull {
        val content = it.second!!.call("getMessage")!!.call("getContent")!!
        if (content.javaClass.simpleName == "TextMessage") content.call("getText") as String else null
    }

    /** The customer's chat with [shop], as "Chat to order" on the shop's page makes it. */
    private fun startChatWith(shop: ShopDto) = runBlocking {
        val customer = AppDriver.Client().apply { token = driver.app().container.session.token }
        apiCall { customer.api.openChat(OpenChatRequest(shop.id)) }
    }

    /** Opens the chat with [shop] through MainActivity's "open_chat" extra, and waits for the chat to connect. */
    private fun openChatWith(shop: ShopDto) {
        driver.deliver(Intent(driver.app(), MainActivity::class.java).putExtra("open_chat", shop.ownerDrasafenId))
        driver.waitForText("Type your list")
        driver.waitForChat()
    }

    /** The customer, signed in with a chat with [shop] and notifications allowed; answers its chat id. */
    private fun customerWithNotificationsInChatWith(shop: ShopDto): String {
        val customerId = customer()
        startChatWith(shop)
        driver.waitForChat()
        shadowOf(driver.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return customerId
    }

    private fun send(text: String) {
        compose.onNodeWithText("Type your list").performTextInput(text)
        compose.onNodeWithContentDescription("Send").performClick()
    }

    @Test
    fun theCustomerSendsATextThatTheShopReceivesAndReads() {
        // Away from the other tests' shops, so this one is the only shop near the customer.
        val (shop, owner) = shopInChat("Ravi Kirana", "Tomatoes" to 4000, at = 13.5)
        customer(at = 13.5)
        driver.waitForText(shop.name)
        compose.onNodeWithText(shop.name).performClick()
        driver.waitForText("Chat to order")
        compose.onNodeWithText("Chat to order").performClick()
        driver.waitForText("Type your list")
        driver.waitForChat()
        send("2 kg tomatoes")
        driver.waitFor("the shop to get the text") { owner.texts() == listOf("2 kg tomatoes") }
        compose.onNodeWithContentDescription("Sent").assertExists()
        // The shop reads it: the tick turns to read.
        val id = with(owner) { messageEvents.first { it.first == "onMessageReceived" }.second!!.call("getMessage")!!.call("getMessageId") as String }
        owner.sendReadReceiptResponse(driver.app().container.session.currentUser!!.id, listOf(id))
        driver.waitFor("the read tick") { compose.onAllNodesWithContentDescription("Read").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theShopsReplyAppearsWithTypingShownWhileItTypes() {
        val (shop, owner) = shopInChat("Meena Stores", "Onions" to 3000)
        val customerId = customer()
        startChatWith(shop)
        openChatWith(shop)
        // The header's subtitle names the peer's kind; typing dots take its place.
        driver.waitForText("Shop")
        owner.sendTypingStatus(customerId)
        driver.waitFor("the typing dots") { compose.onAllNodesWithText("Shop").fetchSemanticsNodes().isEmpty() }
        owner.sendText(customerId, "Yes, onions are in stock")
        driver.waitForText("Yes, onions are in stock")
        // The message ends the typing.
        driver.waitForText("Shop")
    }

    @Test
    fun theChatListShowsTheUnreadCountAndClearsItOnOpen() {
        val (shop, owner) = shopInChat("Kavya Fresh", "Mangoes" to 12000)
        val customerId = customer()
        startChatWith(shop)
        owner.sendText(customerId, "Fresh mangoes today")
        owner.sendText(customerId, "Order before 6")
        compose.onNodeWithText("Chats").performClick()
        // The row (and the Chats tab) show the count; the row shows the last message.
        driver.waitForText("Order before 6")
        val chat = driver.app().container.chatManager
        driver.waitFor("the unread count") { chat.unreadCountFlow.value == 2 && compose.onAllNodesWithText("2").fetchSemanticsNodes().isNotEmpty() }
        driver.waitOutBanner()
        compose.onNodeWithText("Kavya Fresh").performClick()
        driver.waitForText("Fresh mangoes today")
        driver.waitFor("the count to clear") { chat.unreadCountFlow.value == 0 }
        compose.onNodeWithContentDescription("Back").performClick()
        driver.waitForText("Order before 6")
        driver.waitFor("no unread count") { compose.onAllNodesWithText("2").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aFailedSendOffersRetry() {
        val (shop, owner) = shopInChat("Sharma Stores", "Tomatoes" to 4000)
        customer()
        startChatWith(shop)
        openChatWith(shop)
        // The chat service can't be reached, so the send fails.
        System.setProperty("localcart.server", server.url + "offline/")
        try {
            send("2 kg onions")
            driver.waitFor("the failed send") { compose.onAllNodesWithText("Tap to retry", substring = true).fetchSemanticsNodes().isNotEmpty() }
        } finally {
            System.setProperty("localcart.server", server.url)
        }
        compose.onNodeWithText("2 kg onions").performClick()
        driver.waitFor("the shop to get the text") { owner.texts() == listOf("2 kg onions") }
        driver.waitFor("the failure to go") { compose.onAllNodesWithText("Tap to retry", substring = true).fetchSemanticsNodes().isEmpty() }
        assertEquals(1, compose.onAllNodesWithText("2 kg onions").fetchSemanticsNodes().size)
    }

    @Test
    fun makeCartFromATextShowsTheCartCardTheServerPosts() {
        val (shop, _) = shopInChat("Gupta Provisions", "Tomatoes" to 4000, "Onions" to 3000)
        customer()
        startChatWith(shop)
        openChatWith(shop)
        send("2 kg tomatoes")
        driver.waitForText("Make cart")
        compose.onNodeWithText("Make cart").performClick()
        // The server turns the list into a draft cart and posts its card into the chat.
        driver.waitForText("Send to shop")
        compose.onNodeWithText("Cart #", substring = true).assertExists()
        compose.onNodeWithText("Tomatoes").assertExists()
        compose.onNodeWithText("₹80", substring = true).assertExists()
    }

    @Test
    fun aMessageInTheBackgroundPostsANotificationThatOpensTheChat() {
        val (shop, owner) = shopInChat("Lakshmi Mart", "Tomatoes" to 4000)
        val customerId = customerWithNotificationsInChatWith(shop)
        toBackground()
        owner.sendText(customerId, "Your order is packed")
        val notifications = shadowOf(driver.app().getSystemService(NotificationManager::class.java))
        driver.waitFor("a notification") { notifications.allNotifications.isNotEmpty() }
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        driver.deliver(tap)
        driver.waitForText(shop.name)
        driver.waitForText("Your order is packed")
    }

    @Test
    fun aMessageInTheForegroundShowsTheBannerNotANotificationAndTheBannerOpensTheChat() {
        val (shop, owner) = shopInChat("Gupta Stores", "Rice" to 6000)
        val customerId = customerWithNotificationsInChatWith(shop)
        owner.sendText(customerId, "Your rice is ready")
        // On the Shops tab, the banner with the shop's name and the text.
        val banner = hasText(shop.name) and hasText("Your rice is ready")
        driver.waitFor("the banner") { compose.onAllNodes(banner).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, shadowOf(driver.app().getSystemService(NotificationManager::class.java)).allNotifications.size)
        compose.onNode(banner).performClick()
        driver.waitForText("Type your list")
        compose.onNode(hasText("Your rice is ready") and !hasText(shop.name)).assertExists()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // as the start draws; the SDK's resize reads the file through java.io
    fun aPhotoFromTheGalleryReachesTheShop() {
        val (shop, owner) = shopInChat("Sri Stores", "Rice" to 6000)
        customer()
        startChatWith(shop)
        openChatWith(shop)
        compose.onNodeWithContentDescription("Attach").performClick()
        driver.pickFromGallery()
        driver.waitFor("the shop to get the photo") {
            with(owner) { messageEvents.any { it.first == "onMessageReceived" && it.second!!.call("getMessage")!!.call("getContent")!!.javaClass.simpleName == "ImageMessage" } }
        }
        compose.onNodeWithContentDescription("Photo").assertExists()
    }

    @Test
    fun leavingTheChatForTheShopsPageEndsItAsTheOpenChatAndDropsTheRecording() {
        val (shop, _) = shopInChat("Joshi General", "Rice" to 6000)
        customer()
        startChatWith(shop)
        openChatWith(shop)
        val container = driver.app().container
        assertEquals(shop.ownerDrasafenId, container.chatManager.lastPeerId)
        shadowOf(driver.app()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        compose.onNodeWithContentDescription("Voice note").performClick()
        driver.waitForText("Speak your list")
        // The shop's button shows once the chat has loaded its peer's shop.
        driver.waitFor("the shop's button") { compose.onAllNodesWithContentDescription("Shop").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Shop").performClick()
        driver.waitForText("Chat to order")
        // The notifier stays quiet only for the open chat; this shop's messages alert again.
        assertEquals(null, container.chatManager.lastPeerId)
        assertEquals(null, container.recorder.recorder)
    }

    @Test
    fun aSharedLocationReachesTheShop() {
        val (shop, owner) = shopInChat("Patel Bazaar", "Rice" to 6000)
        customer()
        startChatWith(shop)
        openChatWith(shop)
        driver.setDeviceLocation(12.9716, 77.5946)
        compose.onNodeWithContentDescription("Attach").performClick()
        compose.onNodeWithText("Location").performClick()
        driver.waitForText("Getting your location")
        // No fresh fix comes; after the wait for one the last known location is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        // The server sends it as a location message, to the shop and back into this chat.
        driver.waitForText("Current location")
        driver.waitFor("the shop to get it") { owner.messageEvents.any { it.first == "onMessageReceived" } }
        with(owner) {
            val content = owner.messageEvents.first { it.first == "onMessageReceived" }.second!!.call("getMessage")!!.call("getContent")!!
            assertEquals(12.9716, content.call("getLatitude"))
            assertEquals(77.5946, content.call("getLongitude"))
        }
    }

    @Test
    fun aVoiceNoteTooShortIsNotSent() {
        val (shop, _) = shopInChat("Nair Provisions", "Rice" to 6000)
        customer()
        startChatWith(shop)
        openChatWith(shop)
        shadowOf(driver.app()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        compose.onNodeWithContentDescription("Voice note").performClick()
        driver.waitForText("Speak your list")
        // The recorder here writes no sound, so the note is smaller than any real one.
        compose.onNodeWithContentDescription("Send voice note").performClick()
        driver.waitForText("That voice note was too short. Hold on a little longer.")
        assertEquals(0, compose.onAllNodesWithText("Voice note").fetchSemanticsNodes().size)
    }

    @Test
    fun twoAccountsOnThePhoneEachSeeTheirOwnChatAndWhatCameWhileSignedOut() {
        val (shop, owner) = shopInChat("Rao Stores", "Rice" to 6000)
        // Customer B chats with the same shop but has not signed in on this phone yet.
        val b = AppDriver.Client()
        val bPhone = AppDriver.phone()
        val bId = runBlocking {
            val auth = apiCall { b.api.signup(SignupRequest("Bela", bPhone, "password1", "customer")) }
            b.token = auth.token
            apiCall { b.api.updateMe(UpdateMeRequest(addressText = "Home", lat = lat, lng = lng)) }
            apiCall { b.api.openChat(OpenChatRequest(shop.id)) }
            auth.user.id
        }
        val aId = customer()
        val aPhone = driver.app().container.session.currentUser!!.phone
        startChatWith(shop)
        openChatWith(shop)
        send("Rice for A")
        driver.waitFor("the shop to get the text") { owner.texts() == listOf("Rice for A") }
        fun signOut() {
            driver.tab("Account")
            compose.onNodeWithText("Sign out").performClick()
            driver.waitForText("Sign out?")
            compose.onAllNodesWithText("Sign out")[1].performClick()
            driver.waitForText("How will you use the app?")
        }
        compose.onNodeWithContentDescription("Back").performClick()
        signOut()
        owner.sendText(bId, "For B while away")
        owner.sendText(aId, "For A after sign-out")

        driver.signIn(bPhone, "password1")
        driver.waitForText("Shops")
        compose.onNodeWithText("Chats").performClick()
        driver.waitForText("For B while away")
        driver.waitOutBanner()
        compose.onNodeWithText(shop.name).performClick()
        driver.waitForText("Type your list")
        driver.waitForText("For B while away")
        assertEquals(0, compose.onAllNodesWithText("Rice for A").fetchSemanticsNodes().size)
        compose.onNodeWithContentDescription("Back").performClick()
        signOut()

        driver.signIn(aPhone, "password1")
        driver.waitForText("Shops")
        compose.onNodeWithText("Chats").performClick()
        driver.waitForText("For A after sign-out")
    }
}
