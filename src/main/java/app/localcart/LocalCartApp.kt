/*
 * Sets up process-wide state at startup. It builds the dependency container, registers a
 * default-network callback for the chat manager and a process lifecycle observer, then launches a
 * connection attempt on the container's scope.
 */
package app.localcart

import android.app.Application
import android.net.ConnectivityManager
import androidx.lifecycle.ProcessLifecycleOwner
import app.chat.NetworkRestoreCallback
import app.di.AppContainer
import app.lifecycle.AppLifecycleObserver
import kotlinx.coroutines.launch

class LocalCartApp : Application() {

    lateinit var container: AppContainer

    override fun onCreate() {
        super.onCreate()
        // Assigned first, because the callback, observer and launch below all read container.
        container = AppContainer(this)

        // Report network changes to the chat manager
        val chatManager = container.chatManager
        val cm = chatManager.context.getSystemService(ConnectivityManager::class.java)
        // If the service lookup returns null, no network callback is registered.
        cm?.registerDefaultNetworkCallback(
            NetworkRestoreCallback(chatManager)
        )

        // Observe app foreground/background
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            AppLifecycleObserver(this)
        )

        container.scope.launch { container.chatManager.ensureConnected() }
    }
}
