/*
 * Runs the app as a device would start it, through the MainActivity that AppTestBase's compose
 * rule launches, against the StubServer that AppTestBase starts once for the class. Each test
 * works the screens through AppDriver, then checks the result in the app's container: session
 * token and current user, prefs, chat manager and account. Some tests set up the other side
 * straight on the server through an AppDriver.Client of their own. A restart is a new AppContainer
 * followed by recreating the activity scenario. A background arrival is read from the shadow
 * NotificationManager after toBackground.
 */
package app.localcart

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.chat.ConnectionState
import app.di.AppContainer
import app.localcart.data.api.DeleteAccountRequest
import app.localcart.data.api.apiCall
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The app as Android starts it (LocalCartApp, then MainActivity) against the server stand-in. */
class AppStartTest : AppTestBase() {
    @Test
    fun startsOnTheWelcomeScreen() {
        // The app is launched with nothing signed in yet, so the first screen is the role picker.
        compose.onNodeWithText("How will you use the app?").assertExists()
        compose.onNodeWithText("Choose one to continue").assertExists()
    }

    @Test
    fun newCustomerSavesTheCurrentLocationAndLandsOnTheCustomerTabs() {
        // AppDriver.phone() hands out a number no other test in the run has used, so this signup
        // cannot clash with accounts already on the shared server.
        driver.signUp("customer", "Asha", AppDriver.phone(), "password1")
        driver.waitForText("Where should shops deliver?")
        // Permissions are granted and the last known fix is set before the tap, so no permission
        // prompt appears and the app has a place to fall back on.
        driver.setDeviceLocation(12.9716, 77.5946)
        compose.onNodeWithText("Use my current location").performClick()
        // No fresh fix comes; after the wait for one the last known location is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        driver.waitForText("Shops")
        compose.onNodeWithText("Account").assertExists()
        // The latitude comes from setDeviceLocation, so it proves the fallback fix reached the
        // saved user.
        assertEquals(12.9716, driver.app().container.session.currentUser?.lat)
    }

    @Test
    fun aCallRefusedForTheSessionsTokenSignsOut() {
        driver.signUp("shopkeeper", "Mohan", AppDriver.phone(), "password1")
        driver.waitForText("Set up your shop")
        // The account goes away on the server, so its token no longer works.
        runBlocking {
            // A separate client that carries the app's own token deletes the account on the server
            // while the app's stored session stays as it was.
            val same = AppDriver.Client()
            same.token = driver.app().container.session.token
            apiCall { same.api.deleteMe(DeleteAccountRequest("password1")) }
        }
        // The next start loads the shop with that token and gets 401.
        compose.activityRule.scenario.recreate()
        driver.waitForText("How will you use the app?")
        // The refused call cleared the stored token as well as changing the screen.
        assertNull(driver.app().container.session.token)
    }

    @Test
    fun anOrderCardReachesTheShopkeeperInTheBackgroundAsANotificationThatOpensTheChat() {
        // The shop and its password1 owner are made through the API; the app then signs in as that
        // owner.
        val (shop, keeper) = driver.shop("Ravi Kirana", "kirana", 12.9716, 77.5946)
        driver.signIn(shop.phone, "password1")
        driver.waitForText("Today")
        val chat = driver.waitForChat()
        // Granted before going to the background so the app is allowed to post the notification.
        shadowOf(driver.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        toBackground()
        // With status "draft", steps.indexOf gives 0, so no later step runs and only the
        // customer's draft exists; that draft is what sends the order card.
        val customerId = driver.order(driver.customerElsewhere(), shop, keeper, "2 kg tomatoes", "draft").customer.id
        val notifications = shadowOf(driver.app().getSystemService(NotificationManager::class.java))
        driver.waitFor("a notification") { notifications.allNotifications.isNotEmpty() }
        // The cart card decodes as the registered card type; the title is the customer from the peer list.
        val shown = notifications.allNotifications.single()
        assertEquals("Asha", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Order update", shown.extras.getString(Notification.EXTRA_TEXT))
        // The tap intent carries the customer's id under "open_chat", which tells the app which
        // conversation to open.
        assertEquals(customerId, shadowOf(shown.contentIntent).savedIntent.getStringExtra("open_chat"))
        driver.waitFor("the unread count") { chat.unreadCountFlow.value == 1 }
    }

    @Test
    fun chatConnectsOnSignInAndIsResetOnSignOut() {
        driver.signUp("shopkeeper", "Kavya", AppDriver.phone(), "password1")
        driver.waitForText("Set up your shop")
        val chat = driver.waitForChat()
        // Signs out through the container rather than the screens, so only the chat and prefs
        // effects are tested.
        driver.app().container.account.signOut()
        driver.waitFor("the chat to be reset") { chat.connectionStateFlow.value == ConnectionState.Idle }
        // The stored chat token goes with the session.
        assertNull(driver.app().container.prefs.get("chat_token"))
    }

    @Test
    fun shopkeeperLandsOnTheShopTabs() {
        driver.signIn(driver.shop("Ravi Kirana", "kirana", 12.9716, 77.5946).first.phone, "password1")
        driver.waitForText("Today")
        compose.onNodeWithText("Catalog").assertExists()
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val phone = AppDriver.phone()
        driver.signUp("shopkeeper", "Meena", phone, "password1")
        driver.waitForText("Set up your shop")
        driver.app().container.account.signOut()
        driver.waitForText("How will you use the app?")
        // password2 against an account created with password1.
        driver.signIn(phone, "password2")
        driver.waitForText("Wrong phone number or password.")
    }

    @Test
    fun sessionSurvivesARestartUntilSignOut() {
        driver.signUp("shopkeeper", "Kiran", AppDriver.phone(), "password1")
        driver.waitForText("Set up your shop")
        // A restart: the app builds its container again from what it stored, then the activity starts anew.
        driver.app().container = AppContainer(driver.app())
        compose.activityRule.scenario.recreate()
        // The shop setup screen shows again, so the session was restored from storage rather than
        // kept in memory.
        driver.waitForText("Set up your shop")
        driver.app().container.account.signOut()
        driver.waitForText("How will you use the app?")
    }
}
