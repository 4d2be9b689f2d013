package app.localcart

import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.chat.ConnectionState
import app.di.AppContainer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.RELEASE

/** The Account tab of both roles against the server stand-in. */
class AccountScreenTest : AppTestBase() {
    @After
    fun sameReleaseAsTheApp() {
        server.store.latestRelease = RELEASE
    }

    /** Signs in the owner of a new shop and opens the Account tab; answers the owner's phone. */
    private fun shopkeeperOnTheAccountTab(): String {
        val phone = driver.shop("Ravi Kirana", "kirana", 12.9716, 77.5946).first.phone
        driver.signIn(phone, "password1")
        driver.waitForText("Today")
        driver.tab("Account")
        driver.waitForText("Shopkeeper, Ravi Kirana")
        return phone
    }

    @Test
    fun customersAccountTabShowsNameAndPhoneAndOpensTheDeliveryAddress() {
        driver.signInCustomerAt(12.9716, 77.5946)
        driver.tab("Account")
        driver.waitForText("Asha")
        compose.onNodeWithText(driver.app().container.session.currentUser!!.phone).assertExists()
        compose.onNodeWithText("Customer").assertExists()
        compose.onNodeWithText("Home").performClick()
        driver.waitForText("Use my current location")
    }

    @Test
    fun shopkeepersAccountTabShowsTheShopAndOpensItsSettings() {
        shopkeeperOnTheAccountTab()
        compose.onNodeWithText("Ravi Kirana owner").assertExists()
        compose.onNodeWithText("Shop settings").performClick()
        driver.waitForText("Shop name")
    }

    @Test
    fun theUpdateBannerShowsANewerReleaseOnlyAndOpensItsLink() {
        shopkeeperOnTheAccountTab()
        // The server reports the app's own version: no update.
        assertNull(runBlocking { driver.app().container.checkForUpdate() })
        assertTrue(compose.onAllNodesWithText("is ready", substring = true).fetchSemanticsNodes().isEmpty())

        server.store.latestRelease = RELEASE.copy(versionCode = 2, versionName = "1.2", apkUrl = "downloads/localcart-1.2.apk", notes = "Faster bills")
        // The screen looks again when it is shown again.
        driver.tab("Today")
        driver.tab("Account")
        driver.waitForText("LocalCart 1.2 is ready")
        compose.onNodeWithText("Faster bills").performClick()
        val opened = shadowOf(driver.app()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(server.url + "downloads/localcart-1.2.apk", opened.dataString)
    }

    @Test
    fun signOutResetsTheChatReturnsToWelcomeAndARestartStaysSignedOut() {
        shopkeeperOnTheAccountTab()
        val chat = driver.waitForChat()
        compose.onNodeWithText("Sign out").performClick()
        driver.waitForText("Sign out?")
        compose.onAllNodesWithText("Sign out")[1].performClick()
        driver.waitForText("How will you use the app?")
        driver.waitFor("the chat to be reset") { chat.connectionStateFlow.value == ConnectionState.Idle }
        // A restart: the container is built again from what was stored.
        driver.app().container = AppContainer(driver.app())
        compose.activityRule.scenario.recreate()
        driver.waitForText("How will you use the app?")
        assertNull(driver.app().container.session.token)
    }

    // At phone widths Robolectric measures a dialog that holds a text field again and again (its platform-width passes
    // never settle), so compose is never idle; on a wider screen the dialog fits the first pass.
    @Test
    @Config(qualifiers = "w600dp-h860dp")
    fun deleteAccountRefusesAWrongPasswordThenDeletesWithTheRightOne() {
        val phone = shopkeeperOnTheAccountTab()
        fun registered() = synchronized(server.store.lock) { server.store.users.values.any { it.phone == phone } }
        compose.onNodeWithText("Delete account").performClick()
        driver.waitForText("This also removes your shop.")
        compose.onNodeWithText("Password").performTextInput("password2")
        compose.onNodeWithText("Delete").performClick()
        driver.waitForText("That password is not right.")
        assertTrue(registered())

        compose.onNodeWithText("Password").performTextClearance()
        compose.onNodeWithText("Password").performTextInput("password1")
        compose.onNodeWithText("Delete").performClick()
        driver.waitForText("How will you use the app?")
        assertNull(driver.app().container.session.token)
        assertFalse(registered())
    }
}
