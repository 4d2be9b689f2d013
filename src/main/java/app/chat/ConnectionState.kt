package app.chat

/** The chat connection as the screens show it. */
enum class ConnectionState {
    Idle,
    Connecting,
    Connected,
    Reconnecting,
    Offline,
    Failed,
    SignedInElsewhere,
}
