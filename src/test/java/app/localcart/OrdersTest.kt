package app.localcart

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.localcart.data.api.ShopDto
import java.io.File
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
}
