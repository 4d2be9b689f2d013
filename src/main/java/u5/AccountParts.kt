/*
 * Composables that AccountScreen arranges: an update banner, a text summary of the user and rows
 * of settings. None of them navigates or opens a link by itself. Each tap goes to a callback or a
 * NavRouter that the caller passes in, and the settings rows hand an icon, title, subtitle and
 * action to SettingRow.
 */
package u5

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material.icons.outlined.DeleteForever
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.localcart.data.api.ReleaseDto
import app.localcart.data.api.ShopDto
import app.localcart.data.api.UserDto
import app.localcart.theme.Accent
import app.localcart.theme.AccentSoft
import app.localcart.theme.TextSecondary
import app.localcart.ui5.LocationRoute
import app.localcart.ui5.NavRouter

// The parts of AccountScreen: update banner, summary, delivery settings and the about section.

/** The site of LocalCart, on the domain of the server the app talks to. */
private const val ABOUT_URL = "https://store.example/"

/** "LocalCart <version> is ready": a tap opens the release's download link. */
@Composable
fun UpdateBanner(release: ReleaseDto, openLink: (String) -> Unit) {
    // Modifier order matters here. The first padding is the outer margin. clip comes before
    // background and clickable, so the tint and the ripple get round corners. The last padding
    // sits inside the tinted area.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AccentSoft)
            .clickable { openLink(release.apkUrl) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Outlined.Download, contentDescription = null)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text("LocalCart ${release.versionName} is ready", style = MaterialTheme.typography.titleSmall)
            // Notes that are empty or only spaces fall back to the tap hint.
            Text(
                release.notes.ifBlank { "Tap to download the update." },
                color = Accent.copy(alpha = 0.75f),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Text("Update", style = MaterialTheme.typography.labelLarge)
    }
}

/** The user's name, phone and role; a shopkeeper's [profile] is the shop, once it is loaded. */
@Composable
fun AccountSummary(user: UserDto, profile: Any?) {
    Text(user.name, style = MaterialTheme.typography.titleMedium)
    Text(user.phone, color = TextSecondary, style = MaterialTheme.typography.bodyMedium)
    // as? gives null for anything but a ShopDto, including a profile that is still null, so a
    // shopkeeper reads "Shopkeeper" until the shop loads and "Shopkeeper, Shop A" after it. A
    // customer's line never looks at profile.
    val shop = (profile as? ShopDto)?.name
    Text(
        when {
            !user.isShopkeeper -> "Customer"
            shop != null -> "Shopkeeper, $shop"
            else -> "Shopkeeper"
        },
        color = TextSecondary,
        style = MaterialTheme.typography.bodySmall,
    )
}

/** Where shops deliver: opens the delivery-address screen. */
@Composable
fun DeliverySettings(user: UserDto, nav: NavRouter) {
    // A null address shows "Not set yet"; the tap pushes LocationRoute through the router.
    SettingRow(Icons.Outlined.LocationOn, "Delivery location", user.addressText ?: "Not set yet", { nav.navigate(LocationRoute) })
}

/** About LocalCart, sign out, and delete the account (in the danger colour). */
@Composable
fun AboutSettings(openLink: (String) -> Unit, onSignOut: () -> Unit, onDeleteAccount: () -> Unit) {
    // ABOUT_URL goes through openLink in the same way as the release link, so the caller decides
    // how links open.
    SettingRow(Icons.Outlined.Info, "About LocalCart", "Website, terms and privacy", { openLink(ABOUT_URL) })
    SettingRow(Icons.AutoMirrored.Outlined.Logout, "Sign out", "Only on this phone", onSignOut)
    SettingRow(Icons.Outlined.DeleteForever, "Delete account", "Removes your account and orders", onDeleteAccount, enabled = true)
}
