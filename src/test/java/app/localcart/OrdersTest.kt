package app.localcart

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performClick
import app.localcart.data.api.AcceptRequest
import app.localcart.data.api.BillLineRequest
import app.localcart.data.api.BillRequest
import app.localcart.data.api.ShopDto
import app.localcart.data.api.SignupRequest
import app.localcart.data.api.apiCall
import kotlinx.coroutines.runBlocking
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.server.StubServer

/** The orders from MainActivity: the Orders tab, an order's screen and its actions on both sides, the bill. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h860dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrdersTest {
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

    private val lat = 12.9716
    private val lng = 77.5946

    private fun shop(): Pair<ShopDto, AppDriver.Client> =
        driver.shop("Lata Stores", "kirana", lat, lng, mapOf("Tomato" to 4000, "Onion" to 3000))

    private fun picture(name: String) {
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun look() {
        val (shop, keeper) = shop()
        val customer = driver.signInCustomerAt(lat, lng)
        driver.waitForText("Shops")
        val draft = driver.order(customer, shop, keeper, "2 kg tomato\n1 kg onion\n1 packet salt", "draft")
        driver.order(customer, shop, keeper, "1 kg onion", "billed")
        compose.onNodeWithText("Orders").performClick()
        driver.waitForText("Lata Stores")
        picture("orders")
        compose.onNodeWithText("#${draft.code}", substring = true).performClick()
        driver.waitForText("Send cart to shop")
        picture("detail")
    }

    private fun tab(label: String) =
        compose.onNode(hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()

    @Test
    fun theShopBillsACartWithALineUnavailableAndADeliveryFee() {
        val (shop, keeper) = shop()
        val customer = AppDriver.Client().also { c ->
            c.token = runBlocking { apiCall { c.api.signup(SignupRequest("Asha", AppDriver.phone(), "password1", "customer")) }.token }
        }
        val order = driver.order(customer, shop, keeper, "2 kg tomato\n1 kg onion\n1 packet salt", "placed")
        driver.signIn(shop.phone, "password1")
        driver.waitForText("Orders that need you")
        tab("Orders")
        driver.waitForText("#${order.code}", substring = true)
        compose.onNodeWithText("#${order.code}", substring = true).performClick()
        driver.waitForText("Prepare bill")
        compose.onNodeWithText("Prepare bill").performClick()
        driver.waitForText("Bill for #${order.code}")
        compose.onNodeWithContentDescription("Onion available").performClick()
        compose.onNodeWithText("Price per packet").performTextInput("20")
        compose.onNodeWithText("Quantity (kg)").performTextReplacement("1.5")
        // 1.5 kg of tomatoes at 40 and a packet of salt at 20; the onions are left out.
        driver.waitForText("₹80")
        compose.onNodeWithText("Delivery fee (optional)").performTextInput("25")
        compose.onNodeWithText("Note for the customer (optional)").performTextInput("Onions finished")
        driver.waitForText("₹105")
        compose.onNodeWithText("Send bill").performClick()
        driver.waitForText("Waiting for the customer to accept your bill.")
        val billed = runBlocking { apiCall { customer.api.order(order.id) }.order }
        assertEquals("billed", billed.status)
        assertEquals(listOf(true, false, true), billed.items.map { it.available })
        assertEquals(listOf(6000, 0, 2000), billed.items.map { it.lineTotalPaise })
        assertEquals(listOf(2500, 10500, "Onions finished"), listOf(billed.deliveryFeePaise, billed.totalPaise, billed.billNote))
    }

    /** Opens the order [code] from the Orders tab. */
    private fun openOrder(code: String) {
        tab("Orders")
        driver.waitForText("#$code", substring = true)
        compose.onNodeWithText("#$code", substring = true).performClick()
        driver.waitForText("Order #$code")
    }

    /** The intent the app last offered to other apps through the chooser ("Pay with"). */
    private fun startedChooser(): Intent {
        var chooser: Intent? = null
        driver.waitFor("an app to be asked") {
            // Other starts (the notification permission request) are passed over.
            generateSequence { shadowOf(driver.app()).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }?.let { chooser = it }
            chooser != null
        }
        @Suppress("DEPRECATION")
        return chooser!!.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    private fun serverOrder(client: AppDriver.Client, id: String) = runBlocking { apiCall { client.api.order(id) }.order }

    @Test
    fun theCustomerSendsTheCartAndAcceptsTheBillWithUpi() {
        val (shop, keeper) = shop()
        val customer = driver.signInCustomerAt(lat, lng)
        driver.waitForText("Shops")
        val draft = driver.order(customer, shop, keeper, "2 kg tomato\n1 kg onion\n1 packet salt", "draft")
        openOrder(draft.code)
        compose.onNodeWithText("Send cart to shop").performClick()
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
        compose.onNodeWithText("₹125").assertExists()
        compose.onNodeWithText("Not available").assertExists()
        // A UPI app is on the phone.
        val upiApp = ComponentName("com.example.upi", "com.example.upi.PayActivity")
        shadowOf(driver.app().packageManager).apply {
            addActivityIfNotPresent(upiApp)
            addIntentFilterForActivity(upiApp, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("upi") })
        }
        compose.onNodeWithText("Accept bill").performClick()
        driver.waitForText("Pay ₹125")
        compose.onNodeWithText("Continue").performClick()
        val pay = startedChooser()
        assertEquals("upi", pay.data!!.scheme)
        assertEquals("125.00", pay.data!!.getQueryParameter("am"))
        assertEquals(shop.upiId, pay.data!!.getQueryParameter("pa"))
        val accepted = serverOrder(customer, draft.id)
        assertEquals(listOf("accepted", "upi", "pending"), listOf(accepted.status, accepted.paymentMethod, accepted.paymentStatus))
    }

    @Test
    fun withNoUpiAppTheCustomerCopiesTheUpiIdThenSaysItIsPaid() {
        val (shop, keeper) = shop()
        val customer = driver.signInCustomerAt(lat, lng)
        driver.waitForText("Shops")
        val order = driver.order(customer, shop, keeper, "1 kg onion", "billed")
        runBlocking { apiCall { customer.api.acceptBill(order.id, AcceptRequest("upi")) } }
        openOrder(order.code)
        compose.onNodeWithText("Pay with UPI").performClick()
        driver.waitForText("Copy UPI ID")
        compose.onNodeWithText("Send ₹55 to ${shop.upiId} using any UPI app.").assertExists()
        compose.onNodeWithText("Copy UPI ID").performClick()
        val clipboard = driver.app().getSystemService(ClipboardManager::class.java)!!
        assertEquals(shop.upiId, clipboard.primaryClip!!.getItemAt(0).text.toString())
        compose.onNodeWithText("I've paid").performClick()
        driver.waitForText("UPI paid, waiting for shop to confirm")
        assertEquals("marked_paid", serverOrder(customer, order.id).paymentStatus)
    }
}
