/*
 * Reconnects chat when a network becomes usable. Each capabilities change that reports
 * NET_CAPABILITY_VALIDATED launches ensureConnected in the manager's scope.
 */
package app.chat

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.launch

class NetworkRestoreCallback(val manager: ChatManager) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
        // This callback can fire several times for one network, so ensureConnected may be launched
        // repeatedly.
        if (caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            manager.scope.launch { manager.ensureConnected() }
        }
    }
}
