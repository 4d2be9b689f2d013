/*
 * Builds the chat list body inside a lazy list scope. Each message in the current ChatState
 * becomes one ChatMessageItem, keyed by the message's key. Every row receives the same enabled
 * flag, actions, repository, view model, context, shared ui state and the two scroll states. A
 * single loading row follows the messages while more of them are loading.
 */
package app.localcart.chat2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.localcart.repository.AppRepository

/** Content of the chat message list. */
class BillListContent(
    private val uiState: MutableState<ChatState>,
    private val enabled: Boolean,
    private val actions: BillActions,
    private val repository: AppRepository,
    private val viewModel: ChatViewModel,
    private val context: Context,
    private val listState: State<*>,
    private val scrollState: State<*>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val messages = uiState.value.messages
            // Keying rows by message key lets the list keep each row's identity and remembered
            // state when messages are inserted or moved. Keys must be unique within the list, or
            // the lazy list throws.
            lazyColumn.items(messages, key = { it.key }) { entry ->
                ChatMessageItem(
                    entry = entry,
                    enabled = enabled,
                    actions = actions,
                    repository = repository,
                    viewModel = viewModel,
                    context = context,
                    uiState = uiState,
                    listState = listState,
                    scrollState = scrollState
                )
            }
            // Shown while more messages load.
            if (uiState.value.loadingMore) {
                // This item is added after the messages, so it appears at the end of the list.
                lazyColumn.item { LoadingMoreRow() }
            }
        }
}
