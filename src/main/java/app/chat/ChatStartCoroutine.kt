/*
 * Two suspend routines start ChatManager's chat connection. One drops the current engine
 * connection and connects with a freshly fetched token. The other initializes the engine with an
 * app key, then connects with the stored token or a fetched one. Both rethrow cancellation so that
 * coroutine cancellation still propagates.
 */
package app.chat

import ai.drasafen.chat.NCEngine
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal suspend fun ChatManager.startWithToken() {
    try {
        NCEngine.disconnect(false)
        connecting = false
        connectNow(fetchChatToken(forceRefresh = true))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other failure clears the connecting flag and marks the connection Failed, and no
        // retry is scheduled.
        connecting = false
        connectionState.value = ConnectionState.Failed
    }
}

internal suspend fun ChatManager.startWithAppKey() {
    try {
        val appKey = fetchAppKey()
        initializeEngine(appKey)
        connectNow(prefs.get("chat_token") ?: fetchChatToken(forceRefresh = false))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("DrasafenChat", "chat start failed: ${e.message}")
        connectionState.value = ConnectionState.Offline
        // Wait before clearing the job and retrying the connection
        delay(5000L)
        reconnectJob = null
        // A retry is attempted only while an auth token is stored and no connect is under way.
        // reconnectJob is cleared before that check.
        if (prefs.authToken() != null && !connecting) ensureConnected()
    }
}
