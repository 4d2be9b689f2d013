/*
 * Chooses what the chat list screen shows from the list state. Loading text takes priority even
 * when conversations are already held. An empty list shows a single empty-state item, and
 * otherwise the padded conversation list is built from both state holders and the router.
 */
package app.localcart.chat2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.localcart.ui4.showLoadingText

@Composable
fun ChatListContent(
    enterprise: Boolean,
    stateHolder: MutableState<ChatListState>,
    messagesState: MutableState<ChatState>,
    onRefresh: NavRouter,
) {
    when {
        stateHolder.value.loading -> showLoadingText()
        stateHolder.value.conversations.isEmpty() -> LazyColumn(Modifier.fillMaxSize()) {
            // The empty state sits inside a LazyColumn because EmptyChatsContent is declared on
            // LazyItemScope.
            item { EmptyChatsContent(enterprise) }
        }

        else -> LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(24.dp),
        ) { ConversationList(stateHolder, messagesState, onRefresh) }
    }
}
