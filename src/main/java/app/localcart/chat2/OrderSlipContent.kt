/*
 * Lays out an order slip in Compose. A tinted header row holds the style's icon, the shop name,
 * the order number and a status label. Below it sits a padded body that shows the caller's
 * content. The outer column animates size changes with a spring, so growing or shrinking content
 * resizes smoothly instead of jumping. The header's background, icon and text colours all come
 * from the style parameter.
 */
package app.localcart.chat2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.localcart.ui3.TypographyLocal
import app.localcart.ui4.SlipState

@Composable
fun OrderSlipContent(
    style: MutableBooleanState,
    shopName: String,
    orderNumber: String,
    status: String,
    slip: SlipState,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.animateContentSize(spring(stiffness = 400f))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(style.background, RectangleShape)
                .padding(start = 14.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = style.icon,
                contentDescription = null,
                tint = style.tint,
                modifier = Modifier.size(18.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // maxLines = 1 keeps a long shop name on a single line.
            Text(text = shopName, color = style.tint, maxLines = 1, style = MaterialTheme.typography.titleSmall)
            Spacer(modifier = Modifier.width(8.dp))
            // The order number gets a "#" prefix, e.g. "1042" shows as "#1042", drawn in the tint
            // at 75% opacity so it reads as secondary to the shop name.
            Text(
                text = "#${orderNumber}",
                color = style.tint.copy(alpha = 0.75f),
                style = TypographyLocal.current.caption
            )
            // The weighted spacer takes the remaining width, which pushes the status label to the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))
            // The target is the pair of status and slip, so a change in either one crossfades the
            // label, but only the status string, the pair's first part, is passed to StatusLabel.
            AnimatedContent(
                targetState = status to slip,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "slip-status"
            ) { (current) -> MessageMapper.StatusLabel(current) }
        }
        Column(
            modifier = Modifier.padding(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 14.dp),
        ) {
            content()
        }
    }
}
