/*
 * Shows the chat conversation list: a CheckoutViewModel is built from the container, refreshed
 * once when the screen enters composition, and its uiState drives what is drawn inside a
 * pull-to-refresh box. Depending on loading and list emptiness, the box holds a spinner, an
 * empty-state hint worded for merchants or customers, or one ConversationRow per conversation.
 * Pulling calls the same refresh method, and uiState.refreshing shows its indicator. The current
 * user's shopkeeper flag is read directly from the container session, not from the view model.
 */
package app.localcart.chat2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di.AppContainer
import app.localcart.ui5.NavRouter as Navigator
import nav.Route
import app.localcart.ui4.showActionCard as AppTopBar
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Formats a day number without padding followed by a short month name, in the en-IN locale; it is
 * declared once at file level.
 */
val dateFormat = SimpleDateFormat("d MMM", Locale.forLanguageTag("en-IN"))

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatListContent(
    container: AppContainer,
    navRouter: Navigator,
) {
    // viewModel() keeps one instance per owner, so the factory and its
    // CheckoutViewModel(container) run only when no instance exists yet; later recompositions
    // reuse it.
    val viewModel: CheckoutViewModel = viewModel(
        factory = viewModelFactory {
            initializer { CheckoutViewModel(container) }
        },
    )
    // Each new uiState value triggers recomposition of everything that reads it below.
    val uiState by viewModel.uiState.collectAsState()
    val conversations = uiState.conversations
    // With no current user, the comparison with true yields false, so the screen falls back to the
    // customer wording and button.
    val isMerchant = container.session.currentUser()?.isShopkeeper == true

    // The Unit key runs this once when the screen enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }

    Column(modifier = Modifier.fillMaxSize()) {
        AppTopBar("Chats")
        PullToRefreshBox(
            isRefreshing = uiState.refreshing,
            onRefresh = viewModel::refresh,
            modifier = Modifier.fillMaxSize(),
        ) {
            // The order of the branches matters: the spinner shows only while loading with nothing
            // to display, so a reload of a non-empty list keeps showing the old rows.
            when {
                uiState.loading && conversations.isEmpty() -> {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }

                // Reached only after loading has finished and the list is still empty.
                conversations.isEmpty() -> {
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        Text(
                            text = if (isMerchant) "Respond to your first customer"
                                    else "Connect with your first merchant",
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Text(
                            text = if (isMerchant)
                                "When customers start conversations, they'll show up here."
                                    else "Find merchants and start chatting to see your conversations here.",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        // Only customers get a shortcut to the merchant list; merchants wait for
                        // customers to start conversations.
                        if (!isMerchant) {
                            TextButton(onClick = { navRouter.navigate(Route.MERCHANT_LIST) }) {
                                Text(text = "Discover Merchants")
                            }
                        }
                    }
                }

                else -> {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // No key is given, so rows are tracked by position in the list.
                        items(conversations) { conversation ->
                            ConversationRow(conversation = conversation, navRouter = navRouter)
                        }
                    }
                }
            }
        }
    }
}
