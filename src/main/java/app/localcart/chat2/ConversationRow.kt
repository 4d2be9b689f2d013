/*
 * Draws one row of the chat list from a Conversation: the peer's picture, its name over a one-line
 * summary of the last message, and on the right the time and an unread badge. Tapping anywhere on
 * the row calls openPeerChat with the chat's peerId, and the picture's shape depends on whether
 * the peer is a shop.
 */
package app.localcart.chat2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import android.text.format.DateUtils
import app.chat.Conversation
import app.chat.describeMessage
import app.localcart.theme.TextSecondary
import app.localcart.ui4.ProfileAvatar
import app.localcart.ui4.ShopLogo
import app.localcart.ui5.NavRouter as Navigator
import java.util.Date

/** One chat in the chat list: the peer, the last message and its time, and the unread count; a tap opens the chat. */
@Composable
fun ConversationRow(conversation: Conversation, navRouter: Navigator) {
    // Until the chat list has matched this chat to a server peer, peer is null and the row reads
    // "Chat" with a round avatar.
    val peer = conversation.peer
    val name = peer?.name ?: "Chat"
    // clickable comes before padding, so the padded edges are part of the touch area too.
    Row(
        Modifier.fillMaxWidth().clickable { navRouter.openPeerChat(conversation.peerId) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only a peer of kind "shop" gets the square ShopLogo; people and unmatched chats get a
        // round avatar.
        if (peer?.kind == "shop") {
            ShopLogo(photoUrl = peer.photoUrl, size = 48.dp, round = false)
        } else {
            ProfileAvatar(photoUrl = peer?.photoUrl, name = name, size = 48.dp, round = true)
        }
        Spacer(Modifier.width(12.dp))
        // Taking the remaining width keeps the time and badge column visible, with long names and
        // messages cut by an ellipsis.
        Column(Modifier.weight(1f)) {
            Text(name, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
            // A chat with no last message shows only the name.
            conversation.lastMessage?.let {
                Text(
                    describeMessage(it),
                    color = TextSecondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // A time of 0 or less shows no time at all.
            if (conversation.time > 0) {
                // Today's chats show the time, older ones the date.
                val format = if (DateUtils.isToday(conversation.time)) timeFormat else dateFormat
                Text(format.format(Date(conversation.time)), color = TextSecondary, style = MaterialTheme.typography.labelSmall)
            }
            // The count shows in full, e.g. 120 reads "120"; zero shows no badge.
            if (conversation.unreadCount > 0) {
                Badge { Text(conversation.unreadCount.toString()) }
            }
        }
    }
}
