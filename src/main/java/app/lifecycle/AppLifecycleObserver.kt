package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.localcart.LocalCartApp

/** When the app comes to the foreground, the chat connects again if it had dropped. */
class AppLifecycleObserver(private val app: LocalCartApp) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        app.container.chatManager.ensureConnected()
    }
}
