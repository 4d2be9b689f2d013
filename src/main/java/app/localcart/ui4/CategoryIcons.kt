/*
 * Shared Compose building blocks for list screens: a coloured header with a curved bottom edge,
 * category-based avatars, placeholder rows shown while content loads, two modifier helpers, an
 * app-settings shortcut and a permission-request launcher. SectionRow draws its header on
 * HeaderBackground and ends with HeaderCurve, whose default colour is the same, so the header
 * visually continues into the curve. StoreAvatar falls back to the icon and colours from
 * categoryIcon when no image URL is given. SkeletonList builds its placeholder rows from Divider
 * bars and uses stripFocus to keep them out of focus traversal.
 */
package app.localcart.ui4

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BakeryDining
import androidx.compose.material.icons.outlined.CleaningServices
import androidx.compose.material.icons.outlined.Cookie
import androidx.compose.material.icons.outlined.Eco
import androidx.compose.material.icons.outlined.LocalDrink
import androidx.compose.material.icons.outlined.LocalPharmacy
import androidx.compose.material.icons.outlined.SetMeal
import androidx.compose.material.icons.outlined.ShoppingBag
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.localcart.R
import coil.compose.AsyncImage
import app.localcart.theme.Accent
import app.localcart.theme.AccentSoft
import app.localcart.theme.BorderColor
import app.localcart.theme.HeaderBackground
import app.localcart.theme.ImageBackground
import app.localcart.theme.Primary
import app.localcart.theme.PrimarySoft
import app.localcart.theme.Secondary
import app.localcart.theme.SecondarySoft
import app.localcart.theme.SelectedBackground
import app.localcart.theme.TextSecondary

/**
 * Canvas height is half the radius, so the default 22dp gives an 11dp strip. The rectangle is 22dp
 * tall and starts 11dp above the canvas top, so its upper half extends over the header area above
 * the canvas.
 */
@Composable
fun HeaderCurve(
    modifier: Modifier = Modifier,
    color: Color = HeaderBackground,
    radius: Dp = 22.dp,
) {
    Canvas(modifier.fillMaxWidth().height(radius / 2)) {
        // Lower half of a rounded rectangle, so the header above ends in rounded corners
        drawRoundRect(
            color = color,
            topLeft = Offset(0f, -size.height),
            size = Size(size.width, size.height * 2),
            cornerRadius = CornerRadius(radius.toPx()),
        )
    }
}

// Icon and colours of a store category; unknown or missing categories fall back to the default
fun categoryIcon(category: String?): CategoryStyle =
    when (category) {
        "pharmacy" -> CategoryStyle(Icons.Outlined.LocalPharmacy, SecondarySoft, Secondary)
        "fruits_vegetables" -> CategoryStyle(Icons.Outlined.Eco, SecondarySoft, Secondary)
        "bakery" -> CategoryStyle(Icons.Outlined.BakeryDining, PrimarySoft, Primary)
        "kirana" -> CategoryStyle(Icons.Outlined.Storefront, PrimarySoft, Primary)
        "meat_fish" -> CategoryStyle(Icons.Outlined.SetMeal, AccentSoft, Accent)
        "dairy" -> CategoryStyle(Icons.Outlined.LocalDrink, Primary.copy(alpha = 0.08f), Primary)
        "sweets_snacks" -> CategoryStyle(Icons.Outlined.Cookie, AccentSoft, Accent)
        "household" -> CategoryStyle(Icons.Outlined.CleaningServices, Primary.copy(alpha = 0.08f), Primary)
        else -> CategoryStyle(Icons.Outlined.ShoppingBag, PrimarySoft, Primary)
    }

/**
 * Draws a filled rounded bar at 7% Primary, not a separator line. SkeletonList uses it as a
 * placeholder for a line of text.
 */
@Composable
fun Divider(width: Dp, height: Dp, modifier: Modifier = Modifier) {
    Box(
        modifier
            .width(width)
            .height(height)
            .clip(RoundedCornerShape(6.dp))
            .background(Primary.copy(alpha = 0.07f)),
    )
}

/**
 * The header column holds the title row and then trailing(), which runs in ColumnScope, so extra
 * header content stacks below the title and action on the same background.
 */
@Composable
fun SectionRow(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    action: @Composable () -> Unit,
    trailing: @Composable ColumnScope.() -> Unit = {},
) {
    Column(modifier.fillMaxWidth()) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(HeaderBackground)
                .statusBarsPadding()
                .padding(top = 12.dp, bottom = 10.dp),
        ) {
            Row(
                Modifier.fillMaxWidth().padding(start = 20.dp, end = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column only the width left after action is measured,
                // so a long title ellipsizes after two lines instead of pushing the action off
                // screen.
                Column(Modifier.weight(1f)) {
                    Text(
                        title,
                        modifier = Modifier.semantics { heading() },
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.displaySmall,
                    )
                    // With a null subtitle, both the spacer and the second text are skipped, so
                    // the title row stays compact.
                    if (subtitle != null) {
                        Spacer(Modifier.height(2.dp))
                        Text(
                            subtitle,
                            color = TextSecondary,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
                action()
            }
            trailing()
        }
        HeaderCurve()
    }
}

/**
 * Corner radius and icon size scale with size: at 48dp the corners are 11.52dp and the fallback
 * icon is 22.08dp.
 */
@Composable
fun StoreAvatar(
    imageUrl: String?,
    category: String?,
    modifier: Modifier = Modifier,
    size: Dp,
    selected: Boolean = false,
) {
    val shape = RoundedCornerShape(size * 0.24f)
    val style = categoryIcon(category)
    Box(
        modifier
            .size(size)
            .clip(shape)
            .background(
                when {
                    // Background precedence is image, then selection, then category colour. A
                    // store with an image shows ImageBackground even when selected is true.
                    imageUrl != null -> ImageBackground
                    selected -> SelectedBackground
                    else -> style.containerColor
                },
            )
            .border(1.dp, BorderColor, shape),
        contentAlignment = Alignment.Center,
    ) {
        // With an image, the category icon is not drawn. categoryIcon is still evaluated, but only
        // its container colour could matter, and here it does not.
        if (imageUrl != null) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            Icon(
                style.icon,
                contentDescription = null,
                modifier = Modifier.size(size * 0.46f),
                tint = style.contentColor,
            )
        }
    }
}

@Composable
fun BrandIcon(modifier: Modifier = Modifier, size: Dp, selected: Boolean = false) {
    // The selected state swaps the drawable resource rather than tinting or framing a single
    // image.
    Image(
        painter = painterResource(if (selected) R.drawable.brand_tile else R.drawable.brand_mark),
        contentDescription = null,
        modifier = modifier.size(size),
    )
}

@Composable
fun SkeletonList(modifier: Modifier = Modifier, variant: Int = 5, subtitle: String? = null) {
    Column(
        modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .stripFocus()
            .semantics { subtitle?.let { contentDescription = it } },
    ) {
        repeat(variant) { index ->
            Row(
                Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    Modifier
                        .size(52.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Primary.copy(alpha = 0.07f)),
                )
                Spacer(Modifier.width(14.dp))
                Column {
                    // Bar widths alternate by row parity: even rows use 170dp over 110dp and odd
                    // rows use 130dp over 150dp. Neighbouring rows therefore never look identical.
                    Divider(if (index % 2 == 0) 170.dp else 130.dp, 14.dp)
                    Spacer(Modifier.height(8.dp))
                    Divider(if (index % 2 == 0) 110.dp else 150.dp, 11.dp)
                }
            }
        }
    }
}

/**
 * Sets canFocus to false on the node, so this element and its placeholder content are passed over
 * during focus navigation.
 */
fun Modifier.stripFocus(): Modifier = composed {
    focusProperties { canFocus = false }
}

/**
 * Opens the system app-details settings screen for this app. The package URI is built from the
 * Context's own packageName. startActivity throws ActivityNotFoundException if no activity handles
 * the intent.
 */
fun Context.openAppSettings() {
    startActivity(
        Intent(
            "android.settings.APPLICATION_DETAILS_SETTINGS",
            Uri.fromParts("package", packageName, null),
        ).addFlags(268435456),
    )
}

/**
 * While the interaction source reports a press, the element is drawn at the given alpha, for
 * example 0.6 gives 60% opacity; otherwise it is drawn at 1. The state is read inside the
 * graphicsLayer block, so a press change updates the layer rather than recomposing the content.
 */
fun Modifier.indicatePress(interaction: InteractionSource, alpha: Float): Modifier = composed {
    val pressed by interaction.collectIsPressedAsState()
    graphicsLayer { this.alpha = if (pressed) alpha else 1f }
}

@Composable
fun rememberPermissionLauncher(permissions: Array<String>, onResult: (Boolean) -> Unit): PermissionLauncher {
    val context = LocalContext.current
    // The result map from the contract is ignored. Instead, each requested permission is rechecked
    // against the context and true is reported only if every one is granted. An empty array
    // reports true, since all on an empty array is true.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        onResult(
            permissions.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            },
        )
    }
    // Keyed on the joined permission names rather than the array, because arrays compare by
    // identity. A new array instance with the same entries keeps the same PermissionLauncher.
    val launcherRef = remember(permissions.joinToString()) {
        PermissionLauncher(context, *permissions) { launcher.launch(it) }
    }
    // Reassigned on every composition, so the remembered launcher object always holds the caller's
    // latest callback even though it is created only once per key.
    launcherRef.onResult = onResult
    return launcherRef
}
