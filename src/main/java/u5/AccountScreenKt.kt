/*
 * Builds the account screen for a signed-in user. It reads the account state and profile summary
 * from the container's flows and draws nothing unless the state is SignedInState with a non-null
 * user. It shows an update banner once a release check returns a result, then a Delivery or Shop
 * section chosen by isShopkeeper, then notification text and About settings. Two saveable flags
 * open the sign-out dialog and AccountSheet. AccountSheet runs account deletion in a coroutine,
 * and a busy flag locks the dialog while that call runs.
 */
package u5

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.localcart.data.api.ReleaseDto
import app.localcart.ui2.ShopSettingsButtons
import app.localcart.theme.DangerRed as InkHighlight
import app.localcart.theme.TextSecondary as InkMuted
import app.localcart.theme.Primary as InkPrimary
import app.localcart.theme.TextSecondary as InkSecondary
import app.di.AppContainer
import kotlinx.coroutines.launch
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.localcart.repository2.SignedInState
import app.localcart.ui4.ScreenHeader
import app.localcart.ui4.showSurfaceCard as SectionCard
import app.localcart.ui4.showSectionTitle
import app.localcart.ui5.NavRouter

@Composable
fun AccountScreen(container: AppContainer, nav: NavRouter) {
    val accountState by container.account.state.collectAsState()
    val profile by container.profile.summary.collectAsState()
    // Both early returns end the composable with nothing emitted. For example, a state that is not
    // SignedInState returns, and so does a SignedInState whose user is null. The two flows above
    // are still collected first, so a later state change recomposes and can reach the rest.
    val user = when (val state = accountState) {
        is SignedInState -> state.user ?: return
        else -> return
    }
    val context = LocalContext.current
    // The dialog flags use rememberSaveable, so an open dialog survives configuration changes. The
    // release result uses plain remember, so it is lost on recreation and fetched again.
    var showSignOut by rememberSaveable { mutableStateOf(false) }
    var showDeleteAccount by rememberSaveable { mutableStateOf(false) }
    var release by remember { mutableStateOf<ReleaseDto?>(null) }
    // Looks for a newer release once, when the screen is first shown.
    LaunchedEffect(Unit) {
        release = container.checkForUpdate()
    }
    // Keyed on context, this keeps one lambda instance until the context changes, so UpdateBanner
    // and AboutSettings get the same callback across recompositions. It opens each URL with an
    // ACTION_VIEW intent.
    val openLink: (String) -> Unit = remember(context) {
        { url -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        ScreenHeader("Account")
        // weight(1f) gives this scrolling column all height left under the header, so only the
        // content below the header scrolls.
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            androidx.compose.animation.AnimatedVisibility(
                visible = release != null,
                enter = fadeIn() + expandVertically(),
            ) {
                // release is a delegated var, so it can't be smart-cast here. let also covers the
                // exit animation, when release may already be null.
                release?.let { UpdateBanner(it, openLink) }
            }
            SectionCard(Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) {
                AccountSummary(user, profile)
            }
            // Customers see delivery settings and shopkeepers see shop buttons, never both.
            if (!user.isShopkeeper) {
                showSectionTitle("Delivery")
                SectionCard(Modifier.padding(horizontal = 16.dp), PaddingValues(0.dp)) {
                    DeliverySettings(user, nav)
                }
            } else {
                showSectionTitle("Shop")
                SectionCard(Modifier.padding(horizontal = 16.dp), PaddingValues(0.dp)) {
                    ShopSettingsButtons(nav)
                }
            }
            showSectionTitle("Notifications")
            Text(
                "While LocalCart is open or in the background, new messages, carts and bills alert you instantly. Alerts after the app is fully closed need push notifications, which this build does not include yet.",
                modifier = Modifier.padding(horizontal = 20.dp),
                color = InkSecondary,
                style = MaterialTheme.typography.bodyMedium,
            )
            showSectionTitle("About", Modifier.padding(top = 8.dp))
            SectionCard(Modifier.padding(horizontal = 16.dp), PaddingValues(0.dp)) {
                AboutSettings(
                    openLink,
                    onSignOut = { showSignOut = true },
                    onDeleteAccount = { showDeleteAccount = true },
                )
            }
            Text(
                "LocalCart 1.1.1. Chat by Drasafen.",
                modifier = Modifier.padding(20.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
    // The confirm button clears the flag before calling signOut, so the dialog closes whether or
    // not signOut changes the account state.
    if (showSignOut) {
        AlertDialog(
            onDismissRequest = { showSignOut = false },
            confirmButton = {
                TextButton(onClick = {
                    showSignOut = false
                    container.account.signOut()
                }) { Text("Sign out") }
            },
            dismissButton = {
                TextButton(onClick = { showSignOut = false }) { Text("Cancel") }
            },
            title = { Text("Sign out?") },
            text = { Text("You will need to sign in again to use LocalCart.") },
        )
    }
    // When the flag turns false, AccountSheet leaves composition and its remembered password and
    // error are discarded, so reopening it starts empty.
    if (showDeleteAccount) {
        AccountSheet(container, user.isShopkeeper, onDismiss = { showDeleteAccount = false })
    }
}

@Composable
fun AccountSheet(container: AppContainer, shopkeeper: Boolean, onDismiss: () -> Unit) {
    // Holds the typed password and is passed unchanged to deleteAccount.
    var confirmation by remember { mutableStateOf("") }
    // Acts as the busy flag while deleteAccount runs. It disables both buttons and the field and
    // blocks outside-tap dismissal.
    var editName by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    AlertDialog(
        // The dialog stays open while the request is running.
        onDismissRequest = { if (!editName) onDismiss() },
        confirmButton = {
            TextButton(
                enabled = !editName,
                onClick = {
                    scope.launch {
                        // Set, awaited and cleared in sequence inside the coroutine, so the
                        // controls unlock only after deleteAccount returns. Each attempt replaces
                        // the previous error with the new result, and a null result clears the
                        // message. This lambda never calls onDismiss.
                        editName = true
                        error = container.account.deleteAccount(confirmation)
                        editName = false
                    }
                },
            ) { Text("Delete") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !editName) { Text("Cancel") }
        },
        title = { Text("Delete account") },
        text = {
            Column {
                // Shopkeepers get a warning that their shop goes too; everyone else gets the
                // generic irreversible warning.
                Text(if (shopkeeper) "This also removes your shop." else "This cannot be undone.")
                OutlinedTextField(
                    value = confirmation,
                    onValueChange = { confirmation = it },
                    label = { Text("Password") },
                    visualTransformation = PasswordVisualTransformation(),
                    enabled = !editName,
                )
                // Shown under the password field only when the last attempt returned a non-null
                // string.
                error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
    )
}

@Composable
fun SettingRow(icon: ImageVector, label: String, value: String, onClick: () -> Unit, enabled: Boolean = false) {
    // clickable comes before padding, so the whole padded area, not just the content, receives
    // taps and the ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val tint = if (enabled) InkHighlight else InkPrimary
        Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = tint)
        Spacer(Modifier.width(18.dp))
        // weight(1f) lets the text column take all free width, which pushes the chevron to the
        // trailing edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                color = if (enabled) InkHighlight else InkPrimary,
                style = MaterialTheme.typography.titleSmall,
            )
            // The value line is capped at two lines, so long values don't make the row grow
            // without limit.
            Text(
                text = value,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Icon(Icons.Outlined.ChevronRight, contentDescription = null, tint = InkMuted)
    }
}
