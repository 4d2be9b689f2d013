/*
 * Draws one shop in one of two layouts chosen by mode. Mode 0 is a list row with an avatar, the
 * name, a category-and-distance line with an optional rating, status labels for opening and
 * delivery, and a trailing icon; the whole row is dimmed when the shop is closed. Any other mode
 * lays out three equal-width info cells for hours, distance and delivery, separated by dividers.
 * Both layouts turn distanceKm into text the same way: meters in 50 m steps below 1 km, otherwise
 * kilometres with one decimal.
 */
package app.discover

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.localcart.data.api.ShopDto
import app.localcart.theme.MetaTextColor
import app.localcart.theme.RatingIconColor
import app.localcart.theme.TrailingIconColor
import java.util.Locale
import kotlin.math.roundToInt
import app.format.formatHours
import app.format.formatTime
import app.localcart.ui4.trailingIcon
import app.catalog.categoryLabel
import app.localcart.ui4.ratingIcon
import app.localcart.ui4.StoreAvatar as CategoryCard
import app.localcart.ui4.StatusKind
import app.localcart.ui4.StatusLabel

/**
 * Shop row content.
 * @param mode 0 = shop card row, otherwise a row with hours, distance and delivery
 */
@Composable
fun ShopItemContent(
    shop: ShopDto,
    mode: Int,
) {
    when (mode) {
        0 -> {
            Row(
                modifier = Modifier
                    .padding(12.dp)
                    .alpha(if (shop.openNow) 1f else 0.7f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CategoryCard(
                    imageUrl = shop.photoUrl,
                    category = shop.category,
                    size = 64.dp
                )
                Spacer(Modifier.width(14.dp))
                // weight(1f) gives the text column all the width left after the 64 dp avatar, its
                // spacer and the trailing icon.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = shop.name,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        val distanceKm = shop.distanceKm
                        // Short distances are shown in meters, rounded down to 50 m steps (at least 50 m)
                        val distanceStr = distanceKm?.let { km ->
                            if (km < 1.0) {
                                // Example: 0.37 km gives 370 m, floored to 350 m; 0.01 km gives 10
                                // m, raised to 50 m. A null distance leaves distanceStr null.
                                val meters = (km * 1000).roundToInt().coerceAtLeast(50)
                                val rounded = (meters / 50) * 50
                                "$rounded m"
                            } else {
                                // Locale.US keeps a dot as the decimal separator, so 1.26 km reads
                                // 1.3 km.
                                String.format(Locale.US, "%.1f km", km)
                            }
                        }
                        // listOfNotNull drops whichever of label and distance is null, so the line
                        // may hold one part or none.
                        val parts = listOfNotNull(categoryLabel(shop.category), distanceStr)
                        Text(
                            text = parts.joinToString(", "),
                            modifier = Modifier.weight(1f, fill = false),
                            color = MetaTextColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The star and score appear only when the shop has a rating, shown with
                        // one decimal, e.g. 4.27 as 4.3.
                        shop.rating?.let { rating ->
                            Spacer(Modifier.width(8.dp))
                            Icon(
                                ratingIcon(),
                                contentDescription = null,
                                modifier = Modifier.size(15.dp),
                                tint = RatingIconColor
                            )
                            Spacer(Modifier.width(2.dp))
                            Text(
                                text = String.format("%.1f", rating),
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        if (shop.openNow) {
                            StatusLabel(label = "Open now", kind = StatusKind.Positive)
                        } else {
                            // A shop that is not open now reads Closed today when isOpen is false,
                            // and otherwise Opens followed by its formatted opening time.
                            StatusLabel(
                                label = if (!shop.isOpen) "Closed today" else "Opens ${formatTime(shop.opensAt)}",
                                kind = StatusKind.Negative
                            )
                        }
                        // deliversToYou is a nullable flag: false and true each add a label, while
                        // null adds no delivery label.
                        if (shop.deliversToYou == false) {
                            StatusLabel(label = "Pickup only", kind = StatusKind.Neutral)
                        } else if (shop.deliversToYou == true) {
                            StatusLabel(label = "Delivers to you", kind = StatusKind.Neutral)
                        }
                    }
                }
                Icon(trailingIcon(), contentDescription = null, tint = TrailingIconColor)
            }
        }
        else -> {
            Row(modifier = Modifier.fillMaxWidth()) {
                val hoursStr = formatHours(shop.opensAt, shop.closesAt)
                // Hours, distance and delivery get equal weights, so each cell takes a third of
                // the row.
                InfoLine(title = "Hours", value = hoursStr, modifier = Modifier.weight(1f))
                Divider()
                val distanceKm = shop.distanceKm
                val distanceStr = distanceKm?.let { km ->
                    if (km < 1.0) {
                        val meters = (km * 1000).roundToInt().coerceAtLeast(50)
                        val label = (meters / 50) * 50
                        "$label m"
                    } else {
                        String.format(Locale.US, "%.1f km", km)
                    }
                }
                // A null distance still shows the cell, with Unknown as its value.
                InfoLine(
                    title = "Distance",
                    value = distanceStr ?: "Unknown",
                    modifier = Modifier.weight(1f)
                )
                Divider()
                val deliversToYou = shop.deliversToYou
                InfoLine(
                    title = "Delivery",
                    value = when (deliversToYou) {
                        false -> "Pickup only"
                        else -> String.format("%.1f", shop.deliveryRadiusKm) + " km"
                    },
                    modifier = Modifier.weight(1f),
                    isNegative = shop.deliversToYou == false
                )
            }
        }
    }
}
