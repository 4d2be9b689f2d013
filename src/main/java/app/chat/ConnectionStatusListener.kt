package app.chat

import ai.drasafen.chat.handler.ConnectionStatusHandler
import ai.drasafen.chat.model.ConnectionStatus
import ai.drasafen.chat.model.ConnectionStatusChangedEvent

class ConnectionStatusListener(
    private val session: ChatManager,
) : ConnectionStatusHandler {

    override fun onConnectionStatusChanged(event: ConnectionStatusChangedEvent) {
        // Unlisted statuses keep the current state, so the assignment below leaves it unchanged.
        val  next: ConnectionState=when( event.status) {
            ConnectionStatus.CONNECTING -> ConnectionState.Connecting
            ConnectionStatus.CONNECTED -> ConnectionState.Connected
            ConnectionStatus.USER_ABANDON ,
            ConnectionStatus.SIGNED_OUT,
            ConnectionStatus.UNCONNECTED-> ConnectionState.Idle
            ConnectionStatus.SUSPENDED -> ConnectionState.Reconnecting
            ConnectionStatus.NETWORK_UNAVAILABLE -> ConnectionState.Offline
            // Terminal failures clear connecting so that a later ensureConnected call is not
            // skipped.
            ConnectionStatus.CONN_USER_BLOCKED -> {
                session.connecting = false;  ConnectionState.Failed }
            ConnectionStatus.PROXY_UNAVAILABLE -> { session.connecting = false;ConnectionState.Failed}
            ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT -> {  session.connecting = false; ConnectionState.SignedInElsewhere }
            ConnectionStatus.TIMEOUT -> {
                session.connecting = false;

                ConnectionState.Failed
            }
            // An incorrect token is treated as recoverable: a retry is scheduled and the state
            // shows Reconnecting instead of Failed.
            ConnectionStatus.TOKEN_INCORRECT -> {
                session.scheduleRetry();ConnectionState.Reconnecting

            }

            else ->  session.connectionState.value }
        session.connectionState.value = next
        // The unread count is refreshed on every CONNECTED event, including reconnects.
        if (event.status == ConnectionStatus.CONNECTED) session.refreshUnreadCount()
    }
}
