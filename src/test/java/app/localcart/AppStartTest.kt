package app.localcart

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import app.chat.ConnectionState
import app.di.AppContainer
import app.localcart.data.api.DeleteAccountRequest
import app.localcart.data.api.DraftTextRequest
import app.localcart.data.api.ShopRequest
import app.localcart.data.api.SignupRequest
import app.localcart.data.api.apiCall
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** The app as Android starts it (LocalCartApp, then MainActivity) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h860dp")
class AppStartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val driver = AppDriver(compose)

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private fun phone() = AppDriver.phone()
    private fun waitForText(text: String) = driver.waitForText(text)
    private fun waitFor(what: String, condition: () -> Boolean) = driver.waitFor(what, condition)
    private fun signUp(role: String, name: String, phone: String, password: String) = driver.signUp(role, name, phone, password)
    private fun signIn(phone: String, password: String) = driver.signIn(phone, password)
    private fun client() = AppDriver.Client()
    private fun app() = driver.app()

    @Test
    fun startsOnTheWelcomeScreen() {
        compose.onNodeWithText("How will you use the app?").assertExists()
        compose.onNodeWithText("Choose one to continue").assertExists()
    }

    @Test
    fun newCustomerSavesTheCurrentLocationAndLandsOnTheCustomerTabs() {
        signUp("customer", "Asha", phone(), "password1")
        waitForText("Where should shops deliver?")
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app().getSystemService(LocationManager::class.java))
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.9716
            longitude = 77.5946
            time = System.currentTimeMillis()
        })
        compose.onNodeWithText("Use my current location").performClick()
        // No fresh fix comes; after the wait for one the last known location is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        waitForText("Shops")
        compose.onNodeWithText("Account").assertExists()
        assertEquals(12.9716, app().container.session.currentUser?.lat)
    }

    @Test
    fun aCallRefusedForTheSessionsTokenSignsOut() {
        signUp("shopkeeper", "Mohan", phone(), "password1")
        waitForText("Set up your shop")
        // The account goes away on the server, so its token no longer works.
        runBlocking {
            val same = client()
            same.token = app().container.session.token
            apiCall { same.api.deleteMe(DeleteAccountRequest("password1")) }
        }
        // The next start loads the shop with that token and gets 401.
        compose.activityRule.scenario.recreate()
        waitForText("How will you use the app?")
        assertNull(app().container.session.token)
    }

    @Test
    fun anOrderCardReachesTheShopkeeperInTheBackgroundAsANotificationThatOpensTheChat() {
        val keeperPhone = phone()
        val shopId = runBlocking {
            val keeper = client()
            keeper.token = apiCall { keeper.api.signup(SignupRequest("Ravi", keeperPhone, "password1", "shopkeeper")) }.token
            apiCall {
                keeper.api.createShop(ShopRequest("Ravi Kirana", "kirana", phone = keeperPhone, addressText = "MG Road",
                    lat = 12.9716, lng = 77.5946, deliveryRadiusKm = 5.0, opensAt = "00:00", closesAt = "00:00", upiId = "ravi@upi"))
            }.shop!!.id
        }
        signIn(keeperPhone, "password1")
        waitForText("Today")
        val chat = app().container.chatManager
        waitFor("the chat to connect") { chat.connectionStateFlow.value == ConnectionState.Connected }
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        val customerId = runBlocking {
            val customer = client()
            val auth = apiCall { customer.api.signup(SignupRequest("Asha", phone(), "password1", "customer")) }
            customer.token = auth.token
            apiCall { customer.api.draftFromText(DraftTextRequest(shopId, "2 kg tomatoes")) }
            auth.user.id
        }
        val notifications = shadowOf(app().getSystemService(NotificationManager::class.java))
        waitFor("a notification") { notifications.allNotifications.isNotEmpty() }
        // The cart card decodes as the registered card type; the title is the customer from the peer list.
        val shown = notifications.allNotifications.single()
        assertEquals("Asha", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Order update", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(customerId, shadowOf(shown.contentIntent).savedIntent.getStringExtra("open_chat"))
        waitFor("the unread count") { chat.unreadCountFlow.value == 1 }
    }

    @Test
    fun chatConnectsOnSignInAndIsResetOnSignOut() {
        signUp("shopkeeper", "Kavya", phone(), "password1")
        waitForText("Set up your shop")
        val chat = app().container.chatManager
        waitFor("the chat to connect") { chat.connectionStateFlow.value == ConnectionState.Connected }
        app().container.account.signOut()
        waitFor("the chat to be reset") { chat.connectionStateFlow.value == ConnectionState.Idle }
        assertNull(app().container.prefs.get("chat_token"))
    }

    @Test
    fun shopkeeperLandsOnTheShopTabs() {
        signIn(driver.shop("Ravi Kirana", "kirana", 12.9716, 77.5946).first.phone, "password1")
        waitForText("Today")
        compose.onNodeWithText("Catalog").assertExists()
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val phone = phone()
        signUp("shopkeeper", "Meena", phone, "password1")
        waitForText("Set up your shop")
        app().container.account.signOut()
        waitForText("How will you use the app?")
        signIn(phone, "password2")
        waitForText("Wrong phone number or password.")
    }

    @Test
    fun sessionSurvivesARestartUntilSignOut() {
        signUp("shopkeeper", "Kiran", phone(), "password1")
        waitForText("Set up your shop")
        // A restart: the app builds its container again from what it stored, then the activity starts anew.
        app().container = AppContainer(app())
        compose.activityRule.scenario.recreate()
        waitForText("Set up your shop")
        app().container.account.signOut()
        waitForText("How will you use the app?")
    }
}
