package app.localcart.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.localcart.theme.Accent
import app.localcart.theme.CardColor
import app.localcart.theme.ImageBackground
import app.localcart.theme.Primary
import app.localcart.theme.TextSecondary
import coil.compose.AsyncImage

// Shared pieces of the shop screens: header, category chip, product photo, status pill, loading and error views.

/** A screen's title row, with [leading] before the title and [trailing] after it. */
@Composable
fun ScreenHeader(title: String, leading: @Composable () -> Unit = {}, trailing: @Composable () -> Unit = {}) {
    Row(
        Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading()
        Spacer(Modifier.width(10.dp))
        // The title keeps the room it needs; the trailing part takes what is left, at the end.
        Text(title, style = MaterialTheme.typography.titleLarge)
        Row(Modifier.weight(1f).padding(start = 10.dp), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            trailing()
        }
    }
}

/** A filter chip of one category. */
@Composable
fun CategoryChip(label: String, selected: Boolean, onClick: () -> Unit, icon: ImageVector? = null) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(label) },
        leadingIcon = icon?.let { { Icon(it, contentDescription = null, Modifier.size(18.dp)) } },
        colors = FilterChipDefaults.filterChipColors(
            containerColor = CardColor,
            labelColor = Primary,
            iconColor = TextSecondary,
            selectedContainerColor = Accent,
            selectedLabelColor = CardColor,
            selectedLeadingIconColor = CardColor,
        ),
    )
}

/** An item's photo; without one, the first letter of its [name] on a plain tile. */
@Composable
fun ProductImage(url: String?, name: String, size: Dp) {
    Box(
        Modifier.size(size).clip(RoundedCornerShape(10.dp)).background(ImageBackground),
        contentAlignment = Alignment.Center,
    ) {
        if (url != null) {
            AsyncImage(model = url, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            Text(name.take(1).uppercase(), color = TextSecondary, style = MaterialTheme.typography.titleMedium)
        }
    }
}

/** The tone of a status pill. */
enum class StatusKind { Positive, Negative, Neutral }

/** A small pill with [label], coloured by [kind] (the status pill of the same tone). */
@Composable
fun StatusLabel(label: String, kind: StatusKind) = StatusPill(label, Tone.valueOf(kind.name))

/** A spinner in the middle of the free space. */
@Composable
fun LoadingIndicator() {
    Box(Modifier.fillMaxWidth().padding(40.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = Accent)
    }
}

/** A failure's [message] with a button that tries again. */
@Composable
fun ErrorView(message: String, onRetry: () -> Unit, modifier: Modifier? = null) {
    Column(
        (modifier ?: Modifier).fillMaxWidth().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(message, color = TextSecondary, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
        showActionButton("Retry", onClick = onRetry)
    }
}

/** The star shown beside a rating. */
fun ratingIcon(): ImageVector = Icons.Filled.Star

/** The arrow at the end of a row that opens something. */
fun trailingIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
