/*
 * Tests the customer's side: choosing a delivery address, the list of nearby shops, a shop's page
 * and starting a chat with its owner. The PlacesGeocoder shadow resolves a typed address only if
 * the test put it in PlacesGeocoder.places. Each test instance takes its own latitude, town. Its
 * shops are placed north or south of town with north(km), all on one longitude. Shops and their
 * catalogs are made through the API with driver.shop. The customer either signs up through the
 * screens or is signed in by signInCustomerAt with an address already saved at town.
 */
package app.localcart

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.text.TextLayoutResult
import app.di.AppContainer
import app.localcart.data.api.DeleteAccountRequest
import app.localcart.data.api.OpenToggleRequest
import app.localcart.data.api.apiCall
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.server.StubServer

/** The customer's side: the delivery address, the shops near it, a shop's page and "Chat to order". */
@Config(shadows = [PlacesGeocoder::class])
class DiscoverTest : AppTestBase() {
    /**
     * nextTown lives in the companion, so it persists across test instances, and each new instance
     * takes the next whole degree: 20.0, then 21.0, and so on.
     */
    companion object {
        // Each test has its own town, a degree of latitude (about 111 km) from the others, so their shops don't meet.
        private var nextTown = 20.0

        /** km north of a point, in degrees of latitude. */
        fun north(km: Double) = km / 111.2
    }

    /**
     * JUnit builds a new instance for each test, so this initializer runs once per test; it reads
     * the counter and then advances it.
     */
    private val town = nextTown++
    private val lng = 77.5

    private fun waitForText(text: String) = driver.waitForText(text)

    /**
     * Asks the Text node for its layout through the GetTextLayoutResult action; the unmerged tree
     * reaches the Text itself rather than a merged parent, and single() fails unless exactly one
     * layout came back.
     */
    private fun lines(text: String): Int {
        val layouts = mutableListOf<TextLayoutResult>()
        compose.onNodeWithText(text, useUnmergedTree = true).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        return layouts.single().lineCount
    }

    /**
     * Smaller y is higher on screen, so comparing tops checks the order of the list.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().positionInRoot.y

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // text measured for real
    fun newCustomerTypesAnAddressAndReachesTheShopsNearIt() {
        val address = "Plot 12, Road No 36, Jubilee Hills, Hyderabad"
        // 1 km north of town, inside the shop's default 5 km delivery radius.
        driver.shop("Corner Kirana", "kirana", town + north(1.0), lng)
        // The typed address resolves to town itself, so the customer ends up 1 km from Corner
        // Kirana.
        PlacesGeocoder.places[address] = town to lng
        driver.signUp("customer", "Asha", AppDriver.phone(), "password1")
        waitForText("Where should shops deliver?")
        compose.onNodeWithText("House, street, area, city").performTextInput(address)
        compose.onNodeWithText("Use this address").performClick()
        waitForText("Shops near you")
        waitForText("Corner Kirana")
        // The title keeps its line; the long address takes what is left, on one line.
        assertEquals(1, lines("Shops near you"))
        assertEquals(1, lines(address))
        val user = driver.app().container.session.currentUser!!
        assertEquals(address, user.addressText)
        assertEquals(town, user.lat)
        // Moving: the address in the header changes it, and the list follows.
        driver.shop("Lakeside Stores", "kirana", town + 0.5, lng)
        PlacesGeocoder.places["Whitefield, Bengaluru"] = town + 0.5 to lng
        // Tapping the address in the list header opens the delivery location screen to edit it.
        compose.onNodeWithText(address).performClick()
        waitForText("Delivery location")
        compose.onNodeWithText(address).performTextReplacement("Whitefield, Bengaluru")
        compose.onNodeWithText("Use this address").performClick()
        waitForText("Lakeside Stores")
        compose.onNodeWithText("Corner Kirana").assertDoesNotExist()
    }

    @Test
    fun refusedLocationPermissionLeavesTheTypedAddressWorking() {
        PlacesGeocoder.places["Koramangala, Bengaluru"] = town to lng
        driver.signUp("customer", "Ravi", AppDriver.phone(), "password1")
        waitForText("Where should shops deliver?")
        // The tap asks for location permission; the test then answers every requested permission
        // with DENIED by calling the activity's result callback directly.
        compose.onNodeWithText("Use my current location").performClick()
        val request = shadowOf(compose.activity).lastRequestedPermission
        @Suppress("DEPRECATION")
        compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        waitForText("Location permission is off for LocalCart. Allow it in Settings.")
        // Too short to find, then a place the phone doesn't know, then one it does.
        val field = compose.onNodeWithText("House, street, area, city")
        // "Home" is refused before any lookup, with a hint to add area and city.
        field.performTextInput("Home")
        compose.onNodeWithText("Use this address").performClick()
        waitForText("Type your area and city, e.g. \"Indiranagar, Bengaluru\".")
        // This text is not in places, so the geocoder answers an empty list.
        compose.onNodeWithText("Home").performTextReplacement("Nowhere Lane, Atlantis")
        compose.onNodeWithText("Use this address").performClick()
        waitForText("Couldn't find that address. Add your area and city.")
        compose.onNodeWithText("Nowhere Lane, Atlantis").performTextReplacement("Koramangala, Bengaluru")
        compose.onNodeWithText("Use this address").performClick()
        waitForText("Shops near you")
        assertEquals("Koramangala, Bengaluru", driver.app().container.session.currentUser?.addressText)
    }

    @Test
    fun theShopsWithinReachShowNearestFirst() {
        // Distances from town: 2 km, 0.4 km, 6 km south with a 3 km delivery radius, and 25 km.
        driver.shop("Two Km Stores", "kirana", town + north(2.0), lng)
        driver.shop("Next Door Dairy", "dairy", town + north(0.4), lng)
        driver.shop("Far Side Mart", "kirana", town - north(6.0), lng, radiusKm = 3.0)
        driver.shop("Other Town Bakery", "bakery", town + north(25.0), lng)
        driver.signInCustomerAt(town, lng)
        // Waits for the farthest listed shop, so the whole list has loaded before positions are
        // compared.
        waitForText("Far Side Mart")
        assertTrue(top("Next Door Dairy") < top("Two Km Stores"))
        assertTrue(top("Two Km Stores") < top("Far Side Mart"))
        // 0.4 km shows as "400 m" beside the category label.
        compose.onNode(hasText("Next Door Dairy") and hasText("Dairy, 400 m")).assertExists()
        // Within the search radius but beyond its own delivery radius: the customer can pick up there.
        compose.onNode(hasText("Far Side Mart") and hasText("Pickup only")).assertExists()
        compose.onNode(hasText("Two Km Stores") and hasText("Delivers to you")).assertExists()
        // At 25 km the bakery falls outside the list's reach, so no node carries its name.
        assertTrue(compose.onAllNodesWithText("Other Town Bakery").fetchSemanticsNodes().isEmpty())
        // A shop that opens later shows after a pull to refresh.
        driver.shop("New Sweets", "sweets_snacks", town + north(1.0), lng)
        // A 600 px downward drag from the middle of a row is the pull that refreshes the list.
        compose.onNodeWithText("Next Door Dairy").performTouchInput { swipeDown(centerY, centerY + 600f, durationMillis = 400) }
        waitForText("New Sweets")
    }

    @Test
    fun aFailedLoadSaysWhyAndKeepsTheShopsItHad() {
        // A server of this test's own, so it can go away without taking the other tests' with it.
        val shared = System.getProperty("localcart.server")
        val own = StubServer.start()
        try {
            // A new container plus a recreated activity, so the app's API client is built after
            // this test's own server has started.
            driver.app().container = AppContainer(driver.app())
            compose.activityRule.scenario.recreate()
            driver.shop("Ravi Kirana", "kirana", town + north(1.0), lng)
            driver.signInCustomerAt(town, lng)
            waitForText("Ravi Kirana")
            // With the server stopped, the pull-to-refresh below cannot connect.
            own.stop()
            compose.onNodeWithText("Ravi Kirana").performTouchInput { swipeDown(centerY, centerY + 600f, durationMillis = 400) }
            waitForText("No internet connection. Check your network and try again.")
            compose.onNodeWithText("Retry").assertExists()
            // The shop loaded earlier stays on screen under the error.
            compose.onNodeWithText("Ravi Kirana").assertExists()
        } finally {
            own.stop()
            System.setProperty("localcart.server", shared)
        }
    }

    @Test
    fun aCategoryAndASearchNarrowTheList() {
        // Prices are in paise: 4000 is ₹40, listed per kg.
        driver.shop("Fresh Bakes", "bakery", town + north(1.0), lng, mapOf("Bread" to 4000))
        driver.shop("Ravi Kirana", "kirana", town + north(2.0), lng, mapOf("Atta" to 4500, "Sugar" to 5000))
        driver.shop("Milk Point", "dairy", town + north(3.0), lng, mapOf("Paneer" to 40000))
        driver.signInCustomerAt(town, lng)
        waitForText("Milk Point")
        // The category chip may sit off screen, so it is scrolled into view before the tap.
        compose.onNodeWithText("Bakery").performScrollTo().performClick()
        // Waiting for a shop to leave shows that the filter has been applied.
        driver.waitForNoText("Ravi Kirana")
        compose.onNodeWithText("Fresh Bakes").assertExists()
        compose.onNodeWithText("Milk Point").assertDoesNotExist()
        // A category with no shops here offers the whole list back.
        compose.onNodeWithText("Pharmacy").performScrollTo().performClick()
        waitForText("No shops found near you.")
        compose.onNodeWithText("Show all shops").performClick()
        waitForText("Ravi Kirana")
        // The search finds shops by the items they sell as well as by name.
        compose.onNodeWithText("Search").performTextInput("atta")
        // The list waits a moment for more typing before it asks the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        driver.waitForNoText("Fresh Bakes")
        compose.onNodeWithText("Ravi Kirana").assertExists()
        compose.onNodeWithText("Milk Point").assertDoesNotExist()
    }

    @Test
    fun aShopOpensWithItsCatalogAndCanBeCalled() {
        val (shop, _) = driver.shop("Ravi Kirana", "kirana", town + north(1.0), lng, mapOf("Atta" to 4550, "Sugar" to 5000))
        val (_, closedKeeper) = driver.shop("Sunday Stores", "kirana", town + north(2.0), lng, mapOf("Rice" to 6000))
        // Marks the second shop closed on the server before the customer's list loads.
        runBlocking { apiCall { closedKeeper.api.setShopOpen(OpenToggleRequest(false)) } }
        driver.signInCustomerAt(town, lng)
        waitForText("Sunday Stores")
        compose.onNode(hasText("Ravi Kirana") and hasText("Open now")).assertExists()
        compose.onNode(hasText("Sunday Stores") and hasText("Closed today")).assertExists()
        compose.onNodeWithText("Ravi Kirana").performClick()
        waitForText("Atta")
        // 4550 paise shows as ₹45.50.
        compose.onNodeWithText("₹45.50").assertExists()
        compose.onNodeWithText("Sugar").assertExists()
        // Both of Ravi Kirana's items use the "kg" unit set by driver.shop, so exactly two rows
        // say "per kg".
        compose.onAllNodesWithText("per kg").assertCountEquals(2)
        // driver.shop sets both opening and closing to 00:00, which the page shows as open all
        // day; the same 00:00 reads as "12:00 am" for the closed shop below.
        compose.onNodeWithText("Open 24 hours").assertExists()
        compose.onNodeWithText("Pay by UPI or cash on delivery").assertExists()
        compose.onNodeWithText("Chat to order").assertExists()
        compose.onNodeWithContentDescription("Call shop").performClick()
        val dial = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial intent puts +91 in front of the shop's stored number.
        assertEquals("tel:+91" + shop.phone, dial.data.toString())
        // Back to the list, then the closed shop: it can still be messaged.
        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithText("Sunday Stores").performClick()
        waitForText("Rice")
        compose.onNodeWithText("Chat with shop").assertExists()
        compose.onNodeWithText("Closed now. You can message them; carts open at 12:00 am.").assertExists()
    }

    @Test
    fun chatToOrderOpensTheChatWithTheShopsOwner() {
        val (shop, _) = driver.shop("Ravi Kirana", "kirana", town + north(1.0), lng, mapOf("Atta" to 4500))
        driver.signInCustomerAt(town, lng)
        waitForText("Ravi Kirana")
        compose.onNodeWithText("Ravi Kirana").performClick()
        waitForText("Chat to order")
        compose.onNodeWithText("Chat to order").performClick()
        driver.waitForNoText("Chat to order")
        // The !! fails the test if the shop has no chat id or if no peer was saved for it.
        val peer = driver.app().container.peerRepository.getPeer(shop.ownerDrasafenId!!)!!
        assertEquals(shop.id, peer.shopId)
        assertEquals("shop", peer.kind)
    }

    @Test
    fun aShopThatClosedItsAccountSaysSo() {
        val (_, gone) = driver.shop("Ravi Kirana", "kirana", town + north(1.0), lng, mapOf("Atta" to 4500))
        val (_, leaving) = driver.shop("Milk Point", "dairy", town + north(2.0), lng, mapOf("Paneer" to 40000))
        driver.signInCustomerAt(town, lng)
        waitForText("Milk Point")
        // Deleted after the list has loaded, so the list still shows the shop and only opening its
        // page hits the server's refusal.
        runBlocking { apiCall { gone.api.deleteMe(DeleteAccountRequest("password1")) } }
        compose.onNodeWithText("Ravi Kirana").performClick()
        waitForText("This shop is no longer on LocalCart.")
        compose.onNodeWithText("Retry").assertExists()
        compose.onNodeWithContentDescription("Back").performClick()
        // Gone between opening its page and "Chat to order": the page stays, with the reason above the button.
        compose.onNodeWithText("Milk Point").performClick()
        waitForText("Paneer")
        // This time the page is already open and the account goes before the chat button is
        // tapped.
        runBlocking { apiCall { leaving.api.deleteMe(DeleteAccountRequest("password1")) } }
        compose.onNodeWithText("Chat to order").performClick()
        waitForText("This shop is no longer on LocalCart.")
        // The button stays, so the customer is left on the shop page with the reason shown.
        compose.onNodeWithText("Chat to order").assertExists()
    }
}
