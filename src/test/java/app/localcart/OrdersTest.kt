/*
 * Drives the app's order screens end to end under Robolectric and checks each outcome twice: on
 * screen through Compose test matchers, and on the server through an API client of the customer or
 * the shop. Each test builds its own shop, a customer and an order at a chosen status through
 * driver, then signs in on the side it needs. It then walks the Orders tab, an order's screen, the
 * bill form, payment, the cancel dialog, the rating or the cart editor. The helpers open an order
 * from the list, read an order back from the server, and catch the chooser intent the app starts
 * for UPI payment, which only resolves after installUpiApp registers an app for upi links.
 */
package app.localcart

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performClick
import app.localcart.data.api.AcceptRequest
import app.localcart.data.api.BillLineRequest
import app.localcart.data.api.BillRequest
import app.localcart.data.api.ShopDto
import app.localcart.data.api.apiCall
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The orders from MainActivity: the Orders tab, an order's screen and its actions on both sides, the bill. */
class OrdersTest : AppTestBase() {
    /**
     * The shop and every customer from customerOf stand at this same point, so the shop is near
     * them.
     */
    private val lat = 12.9716
    private val lng = 77.5946

    /**
     * Prices are in paise: tomato at ₹40 and onion at ₹30 a kilo, which every rupee figure in
     * these tests is built from; answers the shop and the shopkeeper's client.
     */
    private fun shop(): Pair<ShopDto, AppDriver.Client> =
        driver.shop("Lata Stores", "kirana", lat, lng, mapOf("Tomato" to 4000, "Onion" to 3000))

    /** A customer near the shop, signed in through the screens; answers the customer's own client. */
    private fun customerOf(): AppDriver.Client = driver.signInCustomerAt(lat, lng)

    /**
     * Matching a click action as well as the text picks the button, not a plain label or heading
     * that shows the same words.
     */
    private fun clickable(text: String) = compose.onNode(hasText(text) and hasClickAction())

    /** Opens the order [code] from the Orders tab. */
    private fun openOrder(code: String, past: Boolean = false) {
        driver.tab("Orders")
        // Finished and cancelled orders sit under the Past filter, so those are reached by
        // switching to it first.
        if (past) compose.onNode(hasText("Past") and hasClickAction()).performClick()
        // The list row shows the code among other text, hence the substring match; the last wait
        // is for the order screen's own title, so callers start on that screen.
        driver.waitForText("#$code", substring = true)
        compose.onNodeWithText("#$code", substring = true).performClick()
        driver.waitForText("Order #$code")
    }

    /** The intent the app last offered to other apps through the chooser ("Pay with"). */
    private fun startedChooser(): Intent {
        // nextStartedActivity hands out each started intent once and then null, which ends the
        // sequence; polling inside waitFor lets the chooser arrive some time after the click.
        var chooser: Intent? = null
        driver.waitFor("an app to be asked") {
            // Other starts (the notification permission request) are passed over.
            generateSequence { shadowOf(driver.app()).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }?.let { chooser = it }
            chooser != null
        }
        // The chooser wraps the intent meant for the paying app under EXTRA_INTENT; the
        // one-argument getter is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        return chooser!!.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    /**
     * Reads the order as the given client's account sees it, blocking the test thread until the
     * server answers.
     */
    private fun serverOrder(client: AppDriver.Client, id: String) = runBlocking { apiCall { client.api.order(id) }.order }

    /** A UPI app on the phone, which opens upi:// links. */
    private fun installUpiApp() {
        val upiApp = ComponentName("com.example.upi", "com.example.upi.PayActivity")
        shadowOf(driver.app().packageManager).apply {
            addActivityIfNotPresent(upiApp)
            // The DEFAULT category is needed because implicit intents started as activities only
            // match filters that carry it.
            addIntentFilterForActivity(upiApp, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("upi") })
        }
    }

    @Test
    fun theOrdersTabShowsActiveAndPastOrdersAndReloadsOnChatEvents() {
        val (shop, keeper) = shop()
        val customer = customerOf()
        val placed = driver.order(customer, shop, keeper, "2 kg tomato", "placed")
        val delivered = driver.order(customer, shop, keeper, "1 kg onion", "delivered")
        driver.waitOutBanner()
        driver.tab("Orders")
        driver.waitForText("#${placed.code}", substring = true)
        // The delivered order lives only under Past, so the Active list must not show it.
        compose.onNodeWithText("#${delivered.code}", substring = true).assertDoesNotExist()
        // 2 kg at ₹40 gives the placed order's ₹80.
        compose.onNodeWithText("₹80").assertExists()
        compose.onNodeWithText("Placed").assertExists()
        compose.onNode(hasText("Past") and hasClickAction()).performClick()
        driver.waitForText("#${delivered.code}", substring = true)
        compose.onNodeWithText("#${placed.code}", substring = true).assertDoesNotExist()
        // ₹30 of onions and the ₹25 fee, paid in cash.
        compose.onNodeWithText("₹55").assertExists()
        compose.onNodeWithText("Cash on delivery").assertExists()
        clickable("Reorder at today's prices").assertExists()
        compose.onNode(hasText("Active") and hasClickAction()).performClick()
        driver.waitForText("#${placed.code}", substring = true)
        // A cart made elsewhere is told to the chat, and the list reloads by itself.
        val later = driver.order(customer, shop, keeper, "1 kg tomato", "draft")
        // Nothing is tapped here: the new draft shows up only if the list reloads on its own after
        // the chat event.
        driver.waitForText("#${later.code}", substring = true)
    }

    @Test
    fun theShopBillsACartWithALineUnavailableAndADeliveryFee() {
        val (shop, keeper) = shop()
        val customer = driver.customerElsewhere()
        val order = driver.order(customer, shop, keeper, "2 kg tomato\n1 kg onion\n1 packet salt", "placed")
        driver.signInTo(shop)
        openOrder(order.code)
        compose.onNodeWithText("Prepare bill").performClick()
        driver.waitForText("Bill for #${order.code}")
        // The onion is marked unavailable here, so its line counts for nothing in the totals
        // below.
        compose.onNodeWithContentDescription("Onion available").performClick()
        // The salt, not in the catalog, has no price yet: nothing is sent until it has one.
        compose.onNodeWithText("Send bill").performClick()
        driver.waitForText("Enter the quantity and the price of salt.")
        // The refused send left the order unchanged on the server.
        assertEquals("placed", serverOrder(customer, order.id).status)
        compose.onNodeWithText("Price per packet").performTextInput("20")
        // The tomatoes go from 2 to 1.5 kg, so their line falls from ₹80 to ₹60.
        compose.onNodeWithText("Quantity (kg)").performTextReplacement("1.5")
        // 1.5 kg of tomatoes at 40 and a packet of salt at 20; the onions are left out.
        driver.waitForText("₹80")
        compose.onNodeWithText("Delivery fee (optional)").performTextInput("25")
        compose.onNodeWithText("Note for the customer (optional)").performTextInput("Onions finished")
        // ₹80 of goods plus the ₹25 fee.
        driver.waitForText("₹105")
        compose.onNodeWithText("Send bill").performClick()
        driver.waitForText("Waiting for the customer to accept your bill.")
        val billed = serverOrder(customer, order.id)
        assertEquals("billed", billed.status)
        // Lines keep the cart's order (tomato, onion, salt), and the unavailable onion is stored
        // at zero: 1.5 × 4000 = 6000, 0 and 1 × 2000 = 2000 paise, so 8000 + 2500 = 10500 in all.
        assertEquals(listOf(true, false, true), billed.items.map { it.available })
        assertEquals(listOf(6000, 0, 2000), billed.items.map { it.lineTotalPaise })
        assertEquals(listOf(2500, 10500, "Onions finished"), listOf(billed.deliveryFeePaise, billed.totalPaise, billed.billNote))
    }

    @Test
    fun theCustomerSendsTheCartAndAcceptsTheBillWithUpi() {
        val (shop, keeper) = shop()
        val customer = customerOf()
        val draft = driver.order(customer, shop, keeper, "2 kg tomato\n1 kg onion\n1 packet salt", "draft")
        openOrder(draft.code)
        compose.onNodeWithText("Send cart to shop").performClick()
        // The send is made in the app; the test waits until the server shows it placed before the
        // shop bills it.
        driver.waitFor("the cart to reach the shop") { serverOrder(customer, draft.id).status == "placed" }
        // The shop bills it elsewhere: no onions, and a delivery fee.
        runBlocking {
            apiCall {
                keeper.api.sendBill(draft.id, BillRequest(listOf(
                    BillLineRequest(draft.items[0].id, true, 2.0, 4000),
                    BillLineRequest(draft.items[1].id, false, 1.0, 3000),
                    BillLineRequest(draft.items[2].id, true, 1.0, 2000),
                ), 2500))
            }
        }
        // The bill's news comes through the chat; the order's screen shows the new total.
        driver.waitForText("Accept bill")
        // 2 × ₹40 + ₹20 of salt + ₹25 fee = ₹125; the onion line is left out of the total.
        compose.onNodeWithText("₹125").assertExists()
        compose.onNodeWithText("Not available").assertExists()
        // It is installed after the bill arrives and before Accept, so the Continue step can hand
        // the payment to an app.
        installUpiApp()
        compose.onNodeWithText("Accept bill").performClick()
        driver.waitForText("Pay ₹125")
        compose.onNodeWithText("Continue").performClick()
        val pay = startedChooser()
        assertEquals("upi", pay.data!!.scheme)
        // The amount goes in rupees with two decimals, 12500 paise becoming 125.00, and pa carries
        // the shop's UPI ID.
        assertEquals("125.00", pay.data!!.getQueryParameter("am"))
        assertEquals(shop.upiId, pay.data!!.getQueryParameter("pa"))
        val accepted = serverOrder(customer, draft.id)
        // Accepting already records UPI as the method, while the payment stays pending.
        assertEquals(listOf("accepted", "upi", "pending"), listOf(accepted.status, accepted.paymentMethod, accepted.paymentStatus))
    }

    @Test
    fun withNoUpiAppTheCustomerCopiesTheUpiIdThenSaysItIsPaid() {
        val (shop, keeper) = shop()
        val customer = customerOf()
        val order = driver.order(customer, shop, keeper, "1 kg onion", "billed")
        // The bill is accepted with UPI through the API, so the order screen opens straight on the
        // payment step.
        runBlocking { apiCall { customer.api.acceptBill(order.id, AcceptRequest("upi")) } }
        openOrder(order.code)
        compose.onNodeWithText("Pay with UPI").performClick()
        driver.waitForText("Copy UPI ID")
        // No app answers upi links here, so the screen gives the amount and the ID to pay by hand;
        // ₹55 is the same total as the delivered onion order in the first test.
        compose.onNodeWithText("Send ₹55 to ${shop.upiId} using any UPI app.").assertExists()
        compose.onNodeWithText("Copy UPI ID").performClick()
        val clipboard = driver.app().getSystemService(ClipboardManager::class.java)!!
        assertEquals(shop.upiId, clipboard.primaryClip!!.getItemAt(0).text.toString())
        compose.onNodeWithText("I've paid").performClick()
        driver.waitForText("UPI paid, waiting for shop to confirm")
        // Saying it is paid only marks it so; the shop's confirmation is still awaited.
        assertEquals("marked_paid", serverOrder(customer, order.id).paymentStatus)
    }

    @Test
    fun theShopMovesTheOrderOnOneStepAtATimeAndConfirmsTheCash() {
        val (shop, keeper) = shop()
        val customer = driver.customerElsewhere()
        val order = driver.order(customer, shop, keeper, "2 kg tomato", "accepted")
        driver.signInTo(shop)
        openOrder(order.code)
        // Only the next step is offered: no button skips to a later one.
        for ((button, next, later) in listOf(
            Triple("Mark packed", "packed", listOf("Out for delivery", "Mark delivered")),
            Triple("Out for delivery", "out_for_delivery", listOf("Mark packed", "Mark delivered")),
            Triple("Mark delivered", "delivered", listOf("Mark packed", "Out for delivery")),
        )) {
            // The button must be enabled, not just shown, before it is tapped; otherwise the tap
            // could do nothing and the status wait below would time out.
            driver.waitFor("\"$button\" to be offered") { compose.onAllNodes(hasText(button) and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            later.forEach { clickable(it).assertDoesNotExist() }
            clickable(button).performClick()
            // Each step waits for the server before the next button is sought.
            driver.waitFor("the order to be $next") { serverOrder(customer, order.id).status == next }
        }
        // The last step's answer has reached the app (its button is gone), so the order's actions are free again.
        driver.waitForNoText("Mark delivered")
        driver.waitForText("Cash received")
        clickable("Cash received").performClick()
        driver.waitFor("the cash to be confirmed") { serverOrder(customer, order.id).paymentStatus == "confirmed" }
        // A delivered order with its cash confirmed offers no cancel.
        clickable("Cancel order").assertDoesNotExist()
    }

    @Test
    fun aCancelWithAReasonShowsOnBothSides() {
        val (shop, keeper) = shop()
        val customer = customerOf()
        val order = driver.order(customer, shop, keeper, "2 kg tomato", "placed")
        openOrder(order.code)
        clickable("Cancel order").performClick()
        driver.waitForText("Choose a reason")
        compose.onNodeWithText("Ordered by mistake").performClick()
        compose.onNodeWithText("Confirm").performClick()
        driver.waitForText("Cancelled by the customer: Ordered by mistake")
        // Read through the shop's client, so the reason and who cancelled are checked as the shop
        // sees them.
        val cancelled = serverOrder(keeper, order.id)
        assertEquals(listOf("cancelled", "Ordered by mistake", "customer"), listOf(cancelled.status, cancelled.cancelReason, cancelled.cancelledBy))
        // The shop sees why, on the same phone after signing in as the shop.
        compose.runOnUiThread { driver.app().container.session.signOut() }
        driver.waitForText("Sign in")
        driver.signInTo(shop)
        driver.waitOutBanner()
        // The cancelled order is listed under Past.
        openOrder(order.code, past = true)
        driver.waitForText("Cancelled by the customer: Ordered by mistake")
    }

    // Under Robolectric a text field in an AlertDialog (the rating's note) never settles on screens 340dp wide or
    // more: its layout keeps changing and Compose never gets idle. At 320dp it settles.
    @Test
    @Config(qualifiers = "w320dp-h860dp")
    fun theCustomerRatesADeliveredOrderThenReordersIt() {
        val (shop, keeper) = shop()
        val customer = customerOf()
        val order = driver.order(customer, shop, keeper, "2 kg tomato\n1 kg onion", "delivered")
        driver.waitOutBanner()
        openOrder(order.code, past = true)
        clickable("Rate Lata Stores").performClick()
        driver.waitForText("Add a note (optional)")
        // Tapping the fourth star gives the rating of 4 checked below.
        compose.onNodeWithContentDescription("4 stars").performClick()
        compose.onNodeWithText("Add a note (optional)").performTextInput("Fresh tomatoes")
        compose.onNodeWithText("Submit").performClick()
        driver.waitForText("4 out of 5, \"Fresh tomatoes\"")
        val rated = serverOrder(keeper, order.id)
        assertEquals(4 to "Fresh tomatoes", rated.rating to rated.ratingComment)
        // Once rated, the order no longer offers a rating.
        clickable("Rate Lata Stores").assertDoesNotExist()
        // The same lines, as a new cart at today's prices.
        clickable("Reorder these items").performClick()
        driver.waitForText("Send cart to shop")
        // The delivered order is not active, so the only active order must be the new cart.
        val cart = runBlocking { apiCall { customer.api.orders("active") }.orders }.single()
        assertEquals("draft", cart.status)
        compose.onNodeWithText("Order #${cart.code}").assertExists()
        assertEquals(listOf("Tomato", "Onion"), serverOrder(customer, cart.id).items.map { it.name })
    }

    @Test
    fun aReorderFromTheOrdersTabMakesANewCartInTheChatWithTheShop() {
        val (shop, keeper) = shop()
        val customer = customerOf()
        val order = driver.order(customer, shop, keeper, "1 kg onion", "delivered")
        driver.waitOutBanner()
        driver.tab("Orders")
        compose.onNode(hasText("Past") and hasClickAction()).performClick()
        driver.waitForText("#${order.code}", substring = true)
        clickable("Reorder at today's prices").performClick()
        // The chat with the shop opens, and the new cart's card comes in it.
        driver.waitForText("Send to shop")
        val cart = runBlocking { apiCall { customer.api.orders("active") }.orders }.single()
        assertEquals("draft", cart.status)
        // The new cart records that it came from a reorder.
        assertEquals("reorder", serverOrder(customer, cart.id).source)
    }

    @Test
    fun theCustomerEditsThePlacedCart() {
        val (shop, keeper) = shop()
        val customer = customerOf()
        val order = driver.order(customer, shop, keeper, "2 kg tomato\n1 kg onion", "placed")
        openOrder(order.code)
        clickable("Edit cart").performClick()
        driver.waitForText("Edit cart #${order.code}")
        // One tap adds a kilo to the tomatoes, taking them from 2 to 3.
        compose.onNodeWithContentDescription("More Tomato").performClick()
        compose.onNodeWithContentDescription("Remove Onion").performClick()
        // 3 kg of tomatoes at 40.
        driver.waitForText("₹120")
        // Onions again, from the shop's catalog: a kilo at 30.
        compose.onNodeWithText("Add items from the shop").performClick()
        driver.waitForText("Search the shop's items")
        // Part of the name is enough to find the onion.
        compose.onNodeWithText("Search the shop's items").performTextInput("oni")
        driver.waitForText("₹30 / kg")
        compose.onNodeWithText("₹30 / kg").performClick()
        driver.waitForText("₹150")
        compose.onNodeWithText("Save cart").performClick()
        // A cart revision of 2 marks the first saved edit; the order is read through the shop's
        // client.
        driver.waitFor("the cart to be saved") { serverOrder(keeper, order.id).cartRev == 2 }
        val edited = serverOrder(keeper, order.id)
        assertEquals(listOf("Tomato" to 3.0, "Onion" to 1.0), edited.items.map { it.name to it.quantity })
        // 3 × 4000 + 1 × 3000 = 15000 paise.
        assertEquals(15000, edited.totalPaise)
    }

    @Test
    fun theBillIsAcceptedWithUpiFromItsCardInTheChat() {
        val (shop, keeper) = shop()
        val customer = customerOf()
        val order = driver.order(customer, shop, keeper, "1 kg onion", "billed")
        installUpiApp()
        openOrder(order.code)
        // The bill's card in the chat offers the same accept-and-pay path as the order screen.
        compose.onNodeWithContentDescription("Chat").performClick()
        driver.waitForText("Accept and pay")
        clickable("Accept and pay").performClick()
        driver.waitForText("Pay ₹55")
        compose.onNodeWithText("Continue").performClick()
        assertEquals("55.00", startedChooser().data!!.getQueryParameter("am"))
        // Accepting from the chat records UPI just as the order screen does.
        assertEquals("accepted" to "upi", serverOrder(customer, order.id).let { it.status to it.paymentMethod })
    }
}
