package app.localcart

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
}
