package app.di

import app.chat.ChatManager
import app.localcart.LocalCartApp
import androidx.core.content.pm.PackageInfoCompat
import app.localcart.data.api.ApiClient
import app.localcart.data.api.ApiException
import app.localcart.data.api.LocalCartApi
import app.localcart.data.api.ReleaseDto
import app.localcart.data.api.UpdateMeRequest
import app.localcart.data.api.UserDto
import app.localcart.data.api.apiCall
import app.localcart.repository.DeviceLocation
import app.localcart.repository2.AuthSession
import app.localcart.repository2.LocalCartRepository
import app.localcart.repository2.LocalCartRepository2
import app.localcart.repository2.SignedInState
import app.notify.MessageNotifier
import app.state.AudioController
import app.state.VoiceRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import storage.PreferenceStore

/**
 * The app container: LocalCartApp builds it once and every screen and view model reaches the
 * session, the API, the repositories and the chat manager through it.
 */
class AppContainer(val app: LocalCartApp) {
    /** Lives as long as the app; one failing job does not cancel the others. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val prefs = PreferenceStore(app)
    val preferences: PreferenceStore get() = prefs

    val session = AuthSession(app)
    val auth: AuthSession get() = session
    val authSession: AuthSession get() = session
    val account: AuthSession get() = session
    val source: AuthSession get() = session

    /** Calls carry the session's token; a 401 on a call that carried one signs out. */
    val api: LocalCartApi = ApiClient.create(tokenProvider = { session.token }, onUnauthorized = { session.signOut() }).first

    /** The account behind the session. */
    val profileRepository: AppContainer get() = this

    /** Changes the account (PATCH api/me); the session keeps the answer. */
    suspend fun updateProfile(request: UpdateMeRequest): UserDto =
        apiCall { api.updateMe(request) }.user.also(session::setUser)

    /** The device's location and address lookups. */
    val appRepository = DeviceLocation(app)

    /** Orders, cached by id. */
    val orders = LocalCartRepository(api)
    val localCartRepository: LocalCartRepository get() = orders
    val orderRepository: LocalCartRepository get() = orders
    val cartRepository: LocalCartRepository get() = orders
    val cart: LocalCartRepository get() = orders

    /** Chat peers by chat id. */
    val peerRepository = LocalCartRepository2(api, 1)

    /** The shopkeeper's own shop. */
    val shopRepository = LocalCartRepository2(api, 2)

    /** Shops near the customer. */
    val value: LocalCartRepository2 get() = shopRepository

    /** The shop profile that the account screen sums up (its summary is the shop, once loaded). */
    val profile: LocalCartRepository2 get() = shopRepository

    /**
     * The newest release (GET api/release) when it is newer than this app's own version code, else
     * null; also null when the server can't be asked.
     */
    suspend fun checkForUpdate(): ReleaseDto? = try {
        val own = PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0))
        apiCall { api.release() }.release.takeIf { it.versionCode > own }
    } catch (e: ApiException) {
        null
    }

    /** The shopkeeper's catalog items. */
    val itemRepository = LocalCartRepository2(api, 0)

    /** Shops' catalogs, for adding to a cart. */
    val catalog: LocalCartRepository2 get() = itemRepository
    val shops: LocalCartRepository2 get() = itemRepository

    /** Chat peers, under the name the chat screen's workers use. */
    val chatRepository: LocalCartRepository2 get() = peerRepository

    /** The voice note being recorded in a chat. */
    val recorder = VoiceRecorder(app)
    val voiceRecorder: VoiceRecorder get() = recorder

    /** Plays voice notes, one at a time. */
    val voicePlayer = AudioController()

    val chatManager = ChatManager(app, api, prefs, scope)
    val chat: ChatManager get() = chatManager
    val chatClient: ChatManager get() = chatManager

    /** Banners and notifications of incoming messages. */
    val notifier = MessageNotifier(app, chatManager, peerRepository, scope)

    init {
        // The chat follows the session: it connects when someone signs in and is reset on sign-out.
        scope.launch {
            session.userFlow.map { (it as? SignedInState)?.user?.id }.distinctUntilChanged().collect { userId ->
                if (userId != null) chatManager.ensureConnected() else chatManager.reset()
            }
        }
    }
}
