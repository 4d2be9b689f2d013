/*
 * Shows the empty chat list state, worded for a shop when isMerchant is true and for a customer
 * otherwise; ChatListContent passes its enterprise flag here.
 */
package app.localcart.chat2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import app.localcart.ui4.showEmptyState

@Composable
fun LazyItemScope.EmptyChatsContent(isMerchant: Boolean) {
    showEmptyState(
        title = "No chats yet",
        message =
            if (isMerchant) "Customers who message your shop or send a cart show up here."
            else "Open a shop and tap Chat to order to start a conversation.",
        icon = n6.g.o()
    )
}
