/*
 * Conversation list screen state; only loading and conversations must be supplied.
 */
package app.localcart.chat2

import app.chat.Conversation

data class ChatListState(
    val loading: Boolean,
    val refreshing: Boolean = false,
    val conversations: List<Conversation>,
)
