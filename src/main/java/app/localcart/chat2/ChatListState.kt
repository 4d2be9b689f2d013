package app.localcart.chat2

/**
 * Separates the first load from a pull-to-refresh, each with its own indicator flag.
 */
data class ChatListState(
    val loading: Boolean,
    val refreshing: Boolean,
    val conversations: List<Conversation>,
)
