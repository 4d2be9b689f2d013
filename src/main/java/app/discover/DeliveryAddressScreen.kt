package app.discover

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MyLocation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppContainer
import app.localcart.theme.AppColors
import app.localcart.ui4.rememberPermissionLauncher
import app.localcart.ui4.showActionButton as LoadingButton
import app.localcart.ui4.showActionButton as PrimaryButton
import app.localcart.ui4.showActionCard as AppTopBar
import app.localcart.ui4.showLabeledTextField as AppTextField
import app.localcart.ui4.showListRow as ErrorBanner

/**
 * Sets the delivery location, either from the device location or a typed address. onDone is passed
 * to the ViewModel to call after a save. When onBack is null, no back action is passed to the top
 * bar.
 */
@Composable
fun DeliveryAddressScreen(
    container: AppContainer,
    onDone: () -> Unit,
    onBack: (() -> Unit)?
) {
    val viewModel = viewModel { LocationViewModel(container) }
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // Saveable, so typed text survives configuration changes. It starts from the user's stored
    // address, or empty if there is none.
    var address by rememberSaveable {
        mutableStateOf(container.session.currentUser?.addressText.orEmpty())
    }
    // Requests both fine and coarse location. The ViewModel receives the result whether or not
    // permission was granted.
    val permissionLauncher = rememberPermissionLauncher(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    ) { granted -> viewModel.useCurrentLocation(granted, onDone) }
    Column(
        Modifier
            .fillMaxSize()
            .background(AppColors.Background)
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
    ) {
        // The title changes when no back action is given.
        AppTopBar(
            title = if (onBack == null) "Where should shops deliver?" else "Delivery location",
            onBack = onBack
        )
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
        ) {
            Text(
                "We show shops near you, sorted by distance, and share this address with the shop when you order.",
                color = AppColors.Muted,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(Modifier.height(24.dp))
            // Stays enabled while locating so the spinner can show, but is disabled while saving.
            LoadingButton(
                "Use my current location",
                onClick = { permissionLauncher.launch() },
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.busy,
                loading = state.locating,
                icon = Icons.Outlined.MyLocation
            )
            Spacer(Modifier.height(28.dp))
            Text("Or type your address", style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.height(8.dp))
            AppTextField(
                address,
                { address = it },
                placeholder = "House, street, area, city",
                singleLine = false,
                minLines = 2
            )
            Spacer(Modifier.height(8.dp))
            // Disabled while locating too, so a typed address and a located one are never saved at
            // the same time.
            PrimaryButton(
                "Use this address",
                onClick = { viewModel.saveAddress(address, onDone) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.busy && !state.locating
            )
            // Copied to a local so the null check smart-casts.
            val error = state.error
            if (error != null) {
                Spacer(Modifier.height(16.dp))
                // The Settings action appears only after a permission denial. It opens this app's
                // details page, using a package URI built from the app's own package name.
                ErrorBanner(
                    error,
                    actionLabel = if (state.blocked) "Settings" else null,
                    onAction = {
                        context.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null)
                            )
                        )
                    }
                )
            }
            Spacer(Modifier.height(24.dp))
        }
    }
}
