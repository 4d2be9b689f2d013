package app.localcart.repository2

import android.content.Context
import android.content.SharedPreferences
import app.localcart.LocalCartApp
import app.localcart.data.api.UserDto
import app.localcart.data.api.AppJson
import app.localcart.data.api.AuthResponse
import app.localcart.data.api.ApiException
import app.localcart.data.api.DeleteAccountRequest
import app.localcart.data.api.apiCall
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import storage.PreferenceStore

class AuthSession(private val app: LocalCartApp) {
    private val storage = PreferenceStore(app)
    private val prefs: SharedPreferences = app.getSharedPreferences("localcart_prefs", Context.MODE_PRIVATE)
    @Volatile var token: String? = storage.get("api_token")
        private set
    // Restores the signed-in user only when both a stored user and a token exist
    private val userState: MutableStateFlow<Any> = MutableStateFlow(
        run {
            val json = storage.get("user")
            if (json != null && token != null) {
                // A stored user that fails to decode falls back to anonymous instead of throwing;
                // the stored token stays set.
                val u = runCatching { AppJson.decodeFromString(UserDto.serializer(), json) }
                    .getOrNull()
                SignedInState(u ?: return@run AnonymousSession)
            } else {
                AnonymousSession
            }
        }
    )
    val userFlow: StateFlow<Any> = userState.asStateFlow()
    val state: StateFlow<Any> get() = userFlow

    fun getUser(): UserDto? {
        // The state is typed Any, so anything but SignedInState yields null.
        val s = userFlow.value
        return when (s) {
            is SignedInState -> s.user
            else -> null
        }
    }

    val currentUser: UserDto? get() = getUser()
    @get:JvmName("signedInUser") val user: UserDto? get() = getUser()

    fun currentUser(): UserDto? = getUser()

    fun setUser(user: UserDto) {
        // Persists before publishing, so a collector seeing the new state can rely on storage
        // holding it. The token is left untouched.
        val enc = AppJson.encodeToString(UserDto.serializer(), user)
        storage.put("user", enc)
        userState.value = SignedInState(user)
    }

    /** Keeps the token and the user that a sign-in or sign-up answered with; the user is published last. */
    fun signIn(response: AuthResponse) {
        storage.put("api_token", response.token)
        token = response.token
        setUser(response.user)
    }

    /** Forgets the token and the user, so the app goes back to the welcome screen. */
    fun signOut() {
        storage.put("api_token", null)
        storage.put("user", null)
        token = null
        userState.value = AnonymousSession
    }

    /**
     * Deletes the account on the server (DELETE api/me with [password]) and then signs out here.
     * Answers null when it is gone, else the server's message (such as a wrong password).
     */
    suspend fun deleteAccount(password: String): String? = try {
        apiCall { app.container.api.deleteMe(DeleteAccountRequest(password)) }
        signOut()
        null
    } catch (e: ApiException) {
        e.message
    }
}
