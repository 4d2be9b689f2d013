/*
 * Runs the shopkeeper's flows through the app's screens under Robolectric, then checks what
 * reached the server or the app's own shop state. The tests cover the first-use shop form and its
 * checks, closing the shop and editing its settings, and editing, removing and adding catalog
 * items, including a gallery photo and a pasted price list. They also cover the Today tab's
 * counts. Most tests make a ready shop through driver and sign in as it; orders and their later
 * steps are driven through the API clients, so the screens have something to react to.
 */
package app.localcart

import android.graphics.BitmapFactory
import android.os.Looper
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.localcart.data.api.AcceptRequest
import app.localcart.data.api.BillLineRequest
import app.localcart.data.api.BillRequest
import app.localcart.data.api.OpenToggleRequest
import app.localcart.data.api.ShopDto
import app.localcart.data.api.StatusRequest
import app.localcart.data.api.apiCall
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The shopkeeper's side from MainActivity: the shop set up on first use, the catalog, its import, the Today tab. */
class ShopkeeperTest : AppTestBase() {
    @Test
    fun aNewShopkeeperCreatesTheShopAndSeesItOpen() {
        val phone = AppDriver.phone()
        driver.signUp("shopkeeper", "Ravi", phone, "password1")
        driver.waitForText("Set up your shop")
        compose.onNodeWithText("Shop name").performTextInput("Ravi Kirana")
        compose.onNodeWithText("Shop address").performTextInput("12 MG Road, Bengaluru")
        // The location is set before the pin is asked for, so the last known location holds these
        // coordinates.
        driver.setDeviceLocation(12.9716, 77.5946)
        compose.onNodeWithText("Pin my shop here").performClick()
        // No fresh fix comes; after the wait for one the last known location is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        // The pinned point is shown with five decimals.
        driver.waitForText("Pinned at 12.97160, 77.59460")
        compose.onNodeWithText("Open my shop").performClick()
        driver.waitForText("Orders that need you")
        compose.onNodeWithText("Ravi Kirana").assertExists()
        compose.onNodeWithText("Open").assertExists()
        // This is the app's own shop state, not the server's; it holds the shop once setup is
        // saved.
        val shop = driver.app().container.shopRepository.state.value as ShopDto
        assertTrue(shop.isOpen)
        // The phone is the account's; the rest are the form's defaults.
        assertEquals(listOf(phone, "kirana", "08:00", "21:00"), listOf(shop.phone, shop.category, shop.opensAt, shop.closesAt))
        // A delta of 0.0 means the radius must be exactly 3.
        assertEquals(3.0, shop.deliveryRadiusKm, 0.0)
    }

    @Test
    fun theShopFormSavesNothingUntilItsRulesAreMet() {
        driver.signUp("shopkeeper", "Ravi", AppDriver.phone(), "password1")
        driver.waitForText("Set up your shop")
        // Each of these three values fails its field's check, as the three messages below show.
        compose.onNodeWithText("Shop name").performTextInput("R")
        compose.onNodeWithText("Shop address").performTextInput("MG")
        compose.onNodeWithText("UPI ID (optional)").performTextInput("ravi-at-bank")
        compose.onNodeWithText("Open my shop").performClick()
        driver.waitForText("Enter the shop's name.")
        compose.onNodeWithText("Enter the shop's address.").assertExists()
        compose.onNodeWithText("Enter a UPI ID like shopname@bank.").assertExists()
        // Fixing the fields is not enough while the shop is not pinned.
        compose.onNode(hasSetTextAction() and hasText("R")).performTextReplacement("Ravi Kirana")
        compose.onNode(hasSetTextAction() and hasText("MG")).performTextReplacement("12 MG Road, Bengaluru")
        compose.onNode(hasSetTextAction() and hasText("ravi-at-bank")).performTextReplacement("ravi@okbank")
        compose.onNodeWithText("Open my shop").performClick()
        // Waiting for idle lets any save run before the checks: the form stays up and the shop
        // state stays null, since no location was pinned.
        compose.waitForIdle()
        compose.onNodeWithText("Set up your shop").assertExists()
        assertNull(driver.app().container.shopRepository.state.value)
    }

    /** The shopkeeper of Lata Stores closes it for orders, then opens its settings; answers the shopkeeper's client. */
    private fun closeTheShopThenOpenItsSettings(): AppDriver.Client {
        val (shop, keeper) = driver.shop("Lata Stores", "kirana", 12.9716, 77.5946)
        driver.signInTo(shop)
        // The Open badge is a toggle: a tap closes the shop for orders.
        compose.onNodeWithText("Open").performClick()
        driver.waitForText("Closed for orders")
        compose.onNodeWithText("Edit shop").performClick()
        driver.waitForText("Shop settings")
        return keeper
    }

    @Test
    fun theShopIsClosedForOrdersThenItsSettingsAreChanged() {
        val keeper = closeTheShopThenOpenItsSettings()
        compose.onNode(hasSetTextAction() and hasText("Lata Stores")).performTextReplacement("Lata General Stores")
        // Picking Dairy sets the category, which is saved as dairy.
        compose.onNodeWithText("Dairy").performClick()
        // Spaces around the UPI ID would break the customers' payment links.
        compose.onNodeWithText("UPI ID (optional)").performTextReplacement(" lata@okbank ")
        compose.onNodeWithText("Save changes").performClick()
        driver.waitForText("Orders that need you")
        compose.onNodeWithText("Lata General Stores").assertExists()
        // The address was not touched and keeps the value the shop was made with; the UPI ID comes
        // back without its spaces.
        val saved = runBlocking { apiCall { keeper.api.myShop() } }.shop!!
        assertEquals(listOf("Lata General Stores", "dairy", "Lata Stores, Main Road", "lata@okbank"),
            listOf(saved.name, saved.category, saved.addressText, saved.upiId))
        // Saving the settings does not reopen a shop that was closed before.
        assertFalse(saved.isOpen)
    }

    @Test
    fun comingBackFromTheShopSettingsKeepsTheLastOpenClosedTap() {
        val keeper = closeTheShopThenOpenItsSettings()
        // A reload that answers late carries the shop as it was before the tap: the server gives it that way here.
        runBlocking { apiCall { keeper.api.setShopOpen(OpenToggleRequest(true)) } }
        compose.onNodeWithContentDescription("Back").performClick()
        driver.waitForText("Orders that need you")
        // Waiting for idle lets any late reload land before the check.
        compose.waitForIdle()
        // The server now says open, yet the screen keeps the closed state from the last tap.
        compose.onNodeWithText("Closed for orders").assertExists()
    }

    @Test
    fun anItemIsEditedAndAnotherRemovedOnceConfirmed() {
        val (shop, keeper) = driver.shop("Gopal Stores", "kirana", 12.9716, 77.5946, items = mapOf("Rice" to 6000, "Sugar" to 4500))
        driver.signInTo(shop)
        compose.onNodeWithText("Catalog").performClick()
        driver.waitForText("Rice")
        compose.onNodeWithText("Rice").performClick()
        driver.waitForText("Edit item")
        // The price field shows 6000 paise as 60, and 62.50 is stored as 6250 paise.
        compose.onNode(hasSetTextAction() and hasText("60")).performTextReplacement("62.50")
        compose.onNodeWithText("Save item").performClick()
        driver.waitForText("₹62.50 per kg")
        compose.onNodeWithText("Sugar").performClick()
        compose.onNodeWithText("Remove from catalog").performClick()
        driver.waitForText("Remove Sugar?")
        // Keep dismisses the dialog without removing, so the removal is asked for again.
        compose.onNodeWithText("Keep").performClick()
        compose.onNodeWithText("Remove from catalog").performClick()
        compose.onNodeWithText("Remove").performClick()
        driver.waitForNoText("Sugar")
        val left = runBlocking { apiCall { keeper.api.myItems() } }.items.map { it.name to it.pricePaise }
        // Only Rice is left, at its new price.
        assertEquals(listOf("Rice" to 6250), left)
    }

    @Test
    fun anItemAddedAndMarkedOutOfStockShowsSoToCustomers() {
        // Away from the other tests' shops, so the customer's list holds this one.
        val shop = driver.shop("Mohan Stores", "kirana", 13.3, 77.5946).first
        driver.signInTo(shop)
        compose.onNodeWithText("Catalog").performClick()
        driver.waitForText("Your catalog is empty. Add items one by one, or import your price list.")
        compose.onNodeWithText("Add item").performClick()
        driver.waitForText("Item name")
        compose.onNodeWithText("Item name").performTextInput("Toor dal")
        compose.onNodeWithText("Price per kg").performTextInput("140")
        compose.onNodeWithText("Add to catalog").performClick()
        driver.waitForText("₹140 per kg")
        // The stock toggle shows its current state; a tap turns the item out of stock.
        compose.onNodeWithText("In stock").performClick()
        driver.waitForText("Out of stock")
        // A customer nearby opens the shop.
        driver.app().container.account.signOut()
        driver.waitForText("How will you use the app?")
        driver.signInCustomerAt(13.3, 77.5946)
        driver.waitForText("Mohan Stores")
        compose.onNodeWithText("Mohan Stores").performClick()
        driver.waitForText("Toor dal")
        compose.onNodeWithText("₹140").assertExists()
        // An out-of-stock item is still listed with its price.
        compose.onNodeWithText("Out of stock").assertExists()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhotoFromTheGalleryIsResizedAndUploadedAsTheItemsPhoto() {
        val (shop, keeper) = driver.shop("Anil Stores", "kirana", 12.9716, 77.5946)
        driver.signInTo(shop)
        compose.onNodeWithText("Catalog").performClick()
        compose.onNodeWithText("Add item").performClick()
        driver.waitForText("Item name")
        // The photo is picked before the name and price are typed, so its upload runs while they
        // are entered.
        driver.pickFromGallery()
        compose.onNodeWithText("Item name").performTextInput("Atta")
        compose.onNodeWithText("Price per kg").performTextInput("52")
        // Add to catalog stays disabled until the upload ends.
        driver.waitFor("the upload") { compose.onAllNodes(isEnabled() and hasText("Add to catalog")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Add to catalog").performClick()
        driver.waitForText("₹52 per kg")
        val url = runBlocking { apiCall { keeper.api.myItems() } }.items.single().photoUrl!!
        // The URL is the failure message, so a wrong path shows in the report.
        assertTrue(url, url.contains("/files/item-"))
        val uploaded = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        // The stored image must come out at 1200 by 900 pixels.
        assertEquals(1200 to 900, uploaded.width to uploaded.height)
    }

    @Test
    fun anImportedListOfThreeIsEditedThenSavedWhole() {
        val (shop, keeper) = driver.shop("Kavya Stores", "kirana", 12.9716, 77.5946)
        driver.signInTo(shop)
        compose.onNodeWithText("Catalog").performClick()
        compose.onNodeWithText("Import a list").performClick()
        driver.waitForText("Import a price list")
        compose.onNodeWithText("Price list").performTextInput("Atta 5kg Rs 250\nToor dal Rs 140 per kg\nSugar per kg")
        compose.onNodeWithText("Read list").performClick()
        // Each of the three lines becomes one row, Sugar included, although it has no price.
        driver.waitForText("Add 3 items to catalog")
        // Sugar came without a price, so nothing is saved until it has one.
        compose.onNodeWithText("Add 3 items to catalog").performClick()
        driver.waitForText("Every item needs a name and a price. Fix \"Sugar\" or remove it.")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Sugar"))
        // The empty field labelled Price is Sugar's, since it is the only row without a price.
        compose.onNode(hasSetTextAction() and hasText("Price") and hasText("")).performTextInput("45")
        // Toor dal's price goes from 140 to 150.
        compose.onNode(hasSetTextAction() and hasText("140")).performTextReplacement("150")
        compose.onNodeWithText("Add 3 items to catalog").performClick()
        driver.waitForText("₹150 per kg")
        val saved = runBlocking { apiCall { keeper.api.myItems() } }.items.associate { it.name to (it.pricePaise to it.unit) }
        // Atta 5kg is read as the item Atta 5 kg, sold by the packet at ₹250; the others are sold
        // by the kg at 15000 and 4500 paise.
        assertEquals(mapOf("Atta 5 kg" to (25000 to "packet"), "Toor dal" to (15000 to "kg"), "Sugar" to (4500 to "kg")), saved)
    }

    @Test
    fun theDashboardCountsANewOrderAndTodaysDeliveredSales() {
        val (shop, keeper) = driver.shop("Meena Stores", "kirana", 12.9716, 77.5946, items = mapOf("Toor dal" to 14000))
        driver.signInTo(shop)
        // Waits for the chat first, so the order's news reaches the Today tab.
        driver.waitForChat()
        val buyer = driver.customerElsewhere()
        val orderId = driver.order(buyer, shop, keeper, "2 kg toor dal", "placed").id
        // The order card's news reaches the shop's chat, and the tab reloads.
        driver.waitForText("Send the bill")
        // The tab counts the one new order.
        compose.onNode(hasText("Orders today") and hasText("1")).assertExists()
        runBlocking {
            val order = apiCall { keeper.api.order(orderId) }.order
            // Each line is billed at ₹140 a kilo with no delivery fee.
            apiCall { keeper.api.sendBill(orderId, BillRequest(order.items.map { BillLineRequest(it.id, true, it.quantity, 14000) }, 0)) }
            apiCall { buyer.api.acceptBill(orderId, AcceptRequest("cod")) }
            // The statuses are advanced in order, one at a time.
            for (step in listOf("packed", "out_for_delivery", "delivered")) apiCall { keeper.api.advance(orderId, StatusRequest(step)) }
        }
        driver.waitForText("1 delivered")
        // 2 kg × ₹140 gives ₹280 of sales from the delivered order.
        compose.onNode(hasText("Today's sales") and hasText("₹280")).assertExists()
        // With the order delivered, nothing is left waiting on the shop.
        compose.onNodeWithText("Nothing is waiting on you right now.").assertExists()
    }
}
