package app.localcart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onRoot
import app.localcart.data.api.ApiClient
import app.localcart.data.api.ItemRequest
import app.localcart.data.api.ShopRequest
import app.localcart.data.api.SignupRequest
import app.localcart.data.api.UpdateMeRequest
import app.localcart.data.api.apiCall
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not a test; the normal test run does not pick it up): starts the
 * server stand-in, then the app as Android does (LocalCartApp, then MainActivity), prints the text
 * on the screen and writes a PNG of it. -Dstart.signin=customer|shopkeeper first creates a demo
 * account of that role on the server and signs in with it through the welcome screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTestBase() {
    @Test
    fun start() {
        val role = System.getProperty("start.signin")
        if (!role.isNullOrBlank()) signInAsDemo(role)
        // The screen settles once the server's and the engine's answers have landed: its text stops changing.
        var text = ""
        var stable = 0
        val end = System.currentTimeMillis() + 10_000
        while (stable < 5 && System.currentTimeMillis() < end) {
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            val now = buildString { collectText(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode(), this) }
            if (now == text) stable++ else { text = now; stable = 0 }
        }
        println("---- screen text ----")
        print(text)
        val png = File(System.getProperty("start.png") ?: "target/start.png").absoluteFile
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        png.parentFile?.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("---- picture: $png ----")
    }

    /** Creates the demo account (a customer gets a delivery address and a shop near it, a shopkeeper a shop), then signs in with it. */
    private fun signInAsDemo(role: String) {
        val phone = if (role == "shopkeeper") "9876500002" else "9876500001"
        val password = "demo1234"
        var token: String? = null
        val api = ApiClient.create({ token }, {}).first
        runBlocking {
            token = apiCall { api.signup(SignupRequest(if (role == "shopkeeper") "Demo Shop" else "Demo Customer", phone, password, role)) }.token
            if (role != "shopkeeper") {
                apiCall { api.updateMe(UpdateMeRequest(addressText = "MG Road, Bengaluru", lat = 12.9716, lng = 77.5946)) }
                // A shop near the customer, so the Shops tab has one to show.
                val keeper = ApiClient.create({ token }, {}).first
                token = apiCall { keeper.signup(SignupRequest("Demo Kirana", "9876500003", password, "shopkeeper")) }.token
                apiCall {
                    keeper.createShop(ShopRequest("Demo Kirana", "kirana", phone = "9876500003", addressText = "Brigade Road, Bengaluru",
                        lat = 12.9756, lng = 77.6066, deliveryRadiusKm = 3.0, opensAt = "08:00", closesAt = "22:00", upiId = "demo@upi"))
                }
                apiCall { keeper.addItem(ItemRequest("Atta", "kg", 4500, true)) }
            } else {
                apiCall {
                    api.createShop(ShopRequest("Demo Stores", "kirana", phone = phone, addressText = "MG Road, Bengaluru",
                        lat = 12.9716, lng = 77.5946, deliveryRadiusKm = 3.0, opensAt = "08:00", closesAt = "21:00"))
                }
            }
        }
        driver.signIn(phone, password)
        driver.waitForNoText("Mobile number")
    }

    private fun collectText(node: SemanticsNode, out: StringBuilder) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.append(it.text).append('\n') }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotEmpty()) out.append("[${it.text}]\n") }
        node.children.forEach { collectText(it, out) }
    }
}
