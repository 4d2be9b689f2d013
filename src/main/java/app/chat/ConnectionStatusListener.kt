/*
 * Translates each engine connection status event into ChatManager's ConnectionState and writes it
 * to connectionState. Blocked user, proxy unavailable, timeout and being kicked by another client
 * all clear the manager's connecting flag. An incorrect token schedules a retry and reports
 * Reconnecting. Any status not listed keeps the current state. On CONNECTED, the unread count is
 * refreshed after the new state is published.
 */
package app.chat

import ai.drasafen.chat.handler.ConnectionStatusHandler
import ai.drasafen.chat.model.ConnectionStatus
import ai.drasafen.chat.model.ConnectionStatusChangedEvent

class ConnectionStatusListener(
    private val manager: ChatManager,
) : ConnectionStatusHandler {

    override fun onConnectionStatusChanged(event: ConnectionStatusChangedEvent) {
        val  next: ConnectionState=when( event.status) {
            ConnectionStatus.CONNECTING -> ConnectionState.Connecting
            ConnectionStatus.CONNECTED -> ConnectionState.Connected
            // User abandon, sign-out and unconnected all collapse to Idle.
            ConnectionStatus.USER_ABANDON ,
            ConnectionStatus.SIGNED_OUT,
            ConnectionStatus.UNCONNECTED-> ConnectionState.Idle
            ConnectionStatus.SUSPENDED -> ConnectionState.Reconnecting
            ConnectionStatus.NETWORK_UNAVAILABLE -> ConnectionState.Offline
            ConnectionStatus.CONN_USER_BLOCKED -> {
                manager.connecting = false;  ConnectionState.Failed }
            ConnectionStatus.PROXY_UNAVAILABLE -> { manager.connecting = false;ConnectionState.Failed}
            // Being kicked by another client gets its own SignedInElsewhere state instead of
            // Failed, so it can be told apart from other failures.
            ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT -> {  manager.connecting = false; ConnectionState.SignedInElsewhere }
            ConnectionStatus.TIMEOUT -> {
                manager.connecting = false;

                ConnectionState.Failed
            }
            ConnectionStatus.TOKEN_INCORRECT -> {
                // This is the only branch that schedules a retry; every other failing status just
                // reports its state.
                manager.scheduleRetry();ConnectionState.Reconnecting

            }

            else ->  manager.connectionState.value }
        manager.connectionState.value = next
        if (event.status == ConnectionStatus.CONNECTED) manager.refreshUnreadCount()
    }
}
