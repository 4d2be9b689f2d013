package app.localcart

import ai.drasafen.chat.OtherUser
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatManager
import app.chat.ConnectionState
import app.localcart.data.api.ApiClient
import app.localcart.data.api.AcceptRequest
import app.localcart.data.api.BillLineRequest
import app.localcart.data.api.BillRequest
import app.localcart.data.api.DraftTextRequest
import app.localcart.data.api.ItemRequest
import app.localcart.data.api.OrderDto
import app.localcart.data.api.ShopDto
import app.localcart.data.api.ShopRequest
import app.localcart.data.api.SignupRequest
import app.localcart.data.api.StatusRequest
import app.localcart.data.api.TokenRequest
import app.localcart.data.api.UpdateMeRequest
import app.localcart.data.api.apiCall
import kotlinx.coroutines.runBlocking
import java.io.File
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stub.server.StubServer

/** The app's tests (and its start): the server stand-in started before the class, MainActivity under [compose], and its [driver]. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h860dp")
abstract class AppTestBase {
    @get:Rule(order = 0)
    val providers = DeclaredProviders()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    val driver = AppDriver(compose)

    /** Sends the app to the background: its activity stops, and ProcessLifecycleOwner tells the app so. */
    fun toBackground() {
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        DeclaredProviders.leaveForeground()
        assertFalse(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
    }

    companion object {
        lateinit var server: StubServer

        // Before the app starts, so its API client finds the server.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start()
        }
    }
}

/**
 * The part of Android's process start that Robolectric leaves out: the providers the manifest declares are created
 * before the first activity starts (androidx.startup's provider sets ProcessLifecycleOwner going, which tells the app
 * whether it is in the foreground). Each test is a new process: startup's record of what it ran for the last one goes
 * first, and once the test's activity has closed, the process is seen to leave the foreground.
 */
class DeclaredProviders : ExternalResource() {
    override fun before() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (info in declared) Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider::class.java)).create(info)
    }

    override fun after() = leaveForeground()

    companion object {
        // ProcessLifecycleOwner tells of it 700 ms after the last activity stopped.
        fun leaveForeground() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}

/** Drives the running app in app tests: waits for the engine and the server, signs up and in through the screens. */
class AppDriver(val compose: AndroidComposeTestRule<*, out ComponentActivity>) {
    fun app(): LocalCartApp = ApplicationProvider.getApplicationContext()

    fun waitForText(text: String, substring: Boolean = false) = waitFor("\"$text\" to show") {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    fun waitForNoText(text: String) = waitFor("\"$text\" to go") {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()
    }

    /** Waits for the app's chat to connect; answers its chat manager. */
    fun waitForChat(): ChatManager = app().container.chatManager.also { chat ->
        waitFor("the chat to connect") { chat.connectionStateFlow.value == ConnectionState.Connected }
    }

    /** Waits for the in-app banner that messages in the foreground show over the top of the screen, then for it to hide. */
    fun waitOutBanner() {
        val banner = app().container.notifier.banner
        waitFor("the banner") { banner.value != null }
        // The banner hides after 4.5 s of the composition's clock.
        waitFor("the banner to hide") { compose.mainClock.advanceTimeBy(500); banner.value == null }
    }

    /** Shows the tab [label] of the bottom bar. */
    fun tab(label: String) =
        compose.onNode(hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()

    /**
     * Waits for work off the main thread (the chat engine, the server) whose answers land on the main looper. The
     * main looper's clock moves on with the time waited, so its delayed tasks (frames, timers) run as they would.
     */
    fun waitFor(what: String = "the condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("waited 10 s for $what")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            compose.waitForIdle()
        }
    }

    /** Taps "Gallery" and answers the picker with a 2400x1800 photo. */
    fun pickFromGallery() {
        val picked = File(app().cacheDir, "picked.jpg")
        picked.outputStream().use { Bitmap.createBitmap(2400, 1800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        compose.onNodeWithText("Gallery").performClick()
        val activity = shadowOf(compose.activity)
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
    }

    fun signUp(role: String, name: String, phone: String, password: String) {
        compose.onNodeWithText(if (role == "shopkeeper") "Shopkeeper" else "Customer").performClick()
        compose.onNodeWithText(if (role == "shopkeeper") "Create a shop account" else "Create account to order").performClick()
        compose.onNodeWithText(if (role == "shopkeeper") "Your name" else "Name").performTextInput(name)
        compose.onNodeWithText("Mobile number").performTextInput(phone)
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onNodeWithText("Create account").performClick()
    }

    fun signIn(phone: String, password: String) {
        compose.onNodeWithText("Sign in").performClick()
        compose.onNodeWithText("Mobile number").performTextInput(phone)
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onAllNodesWithText("Sign in")[1].performClick()
    }

    /** Signs in the owner of [shop] and waits for the shop's tabs. */
    fun signInTo(shop: ShopDto) {
        signIn(shop.phone, "password1")
        waitForText("Orders that need you")
    }

    /** The owner of a shop (signed in as [owner]) in the chat, on a second copy of the chat SDK with the owner's chat token. */
    fun chatAs(owner: Client): OtherUser {
        val token = runBlocking { apiCall { owner.api.chatToken(TokenRequest()) }.token }
        val other = OtherUser(app())
        other.connect(token, initialize = true) { waitFor("the shop's chat to connect", it) }
        return other
    }

    /** Hands [intent] to the running activity, as Android does when a notification opens the app. */
    fun deliver(intent: Intent) = compose.runOnUiThread {
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
            .invoke(compose.activity, intent)
    }

    /** The phone's location services on, location allowed, and [lat], [lng] as its last known place. */
    fun setDeviceLocation(lat: Double, lng: Double) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app().getSystemService(LocationManager::class.java))
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            time = System.currentTimeMillis()
        })
    }

    /**
     * A shopkeeper's account with a shop at [lat], [lng] that is open all day, selling [items] (name to
     * price in paise, per kg); answers the shop and its owner's client.
     */
    fun shop(name: String, category: String, lat: Double, lng: Double, items: Map<String, Int> = emptyMap(),
             radiusKm: Double = 5.0): Pair<ShopDto, Client> = runBlocking {
        val keeper = Client()
        val phone = phone()
        keeper.token = apiCall { keeper.api.signup(SignupRequest("$name owner", phone, "password1", "shopkeeper")) }.token
        val shop = apiCall {
            keeper.api.createShop(ShopRequest(name, category, phone = phone, addressText = "$name, Main Road", lat = lat, lng = lng,
                deliveryRadiusKm = radiusKm, opensAt = "00:00", closesAt = "00:00", upiId = "$phone@upi"))
        }.shop!!
        items.forEach { (item, price) -> apiCall { keeper.api.addItem(ItemRequest(item, "kg", price, true)) } }
        shop to keeper
    }

    /** A customer of the server who is not on this phone. */
    fun customerElsewhere(): Client = Client().also { c ->
        c.token = runBlocking { apiCall { c.api.signup(SignupRequest("Asha", phone(), "password1", "customer")) }.token }
    }

    /**
     * A customer account whose delivery address is at [lat], [lng], signed in through the screens up to the customer's
     * tabs; answers its own client.
     */
    fun signInCustomerAt(lat: Double, lng: Double): Client {
        val phone = phone()
        val customer = Client()
        runBlocking {
            customer.token = apiCall { customer.api.signup(SignupRequest("Asha", phone, "password1", "customer")) }.token
            apiCall { customer.api.updateMe(UpdateMeRequest(addressText = "Home", lat = lat, lng = lng)) }
        }
        signIn(phone, "password1")
        waitForText("Shops")
        return customer
    }

    /**
     * An order of [customer] at [shop] from the typed list [text], taken on the server up to [status]: "draft",
     * "placed", "billed" (each line at its catalog price, unlisted ones at 20 rupees, a 25-rupee fee), "accepted"
     * (cash), "packed", "out_for_delivery" or "delivered".
     */
    fun order(customer: Client, shop: ShopDto, keeper: Client, text: String, status: String): OrderDto = runBlocking {
        var o = apiCall { customer.api.draftFromText(DraftTextRequest(shop.id, text)) }.order
        val steps = listOf("draft", "placed", "billed", "accepted", "packed", "out_for_delivery", "delivered")
        for (step in steps.drop(1).take(steps.indexOf(status))) {
            o = apiCall {
                when (step) {
                    "placed" -> customer.api.confirmCart(o.id)
                    "billed" -> keeper.api.sendBill(o.id, BillRequest(o.items.map { BillLineRequest(it.id, true, it.quantity, it.unitPricePaise ?: 2000) }, 2500))
                    "accepted" -> customer.api.acceptBill(o.id, AcceptRequest("cod"))
                    else -> keeper.api.advance(o.id, StatusRequest(step))
                }
            }.order
        }
        o
    }

    /** A client of the server of its own, for the other side of a test (a shop, another customer). */
    class Client {
        var token: String? = null
        val api = ApiClient.create({ token }, {}).first
    }

    companion object {
        private var nextPhone = 9800000100L

        /** A phone number no other test in this run has used. */
        fun phone() = (nextPhone++).toString()
    }
}

/**
 * The phone's address lookup in app tests: it finds the places a test put in [places] (a typed
 * address to its latitude and longitude) and nothing else.
 */
@Implements(Geocoder::class)
class PlacesGeocoder {
    @Implementation
    fun getFromLocationName(name: String, maxResults: Int, listener: Geocoder.GeocodeListener) {
        val found = places[name]?.let { (lat, lng) ->
            Address(Locale.forLanguageTag("en-IN")).apply {
                latitude = lat
                longitude = lng
                setAddressLine(0, name)
            }
        }
        listener.onGeocode(listOfNotNull(found).toMutableList())
    }

    companion object {
        val places = mutableMapOf<String, Pair<Double, Double>>()

        @JvmStatic
        @Implementation
        fun isPresent() = true
    }
}
