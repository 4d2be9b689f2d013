/*
 * Renders the add-or-edit form for one catalog item inside a bottom sheet: a photo preview, camera
 * and gallery pickers, a name field, unit chips, a price field and a stock switch. Every input
 * reads and writes a MutableState holder owned by the caller, so edits live outside this class.
 * Validation messages and the parsed price arrive already computed. A null item means adding and
 * any other value means editing. Saving is handed to SaveItemAction, while removal only raises the
 * confirmRemove flag.
 */
package app.localcart.ui2

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.localcart.data.api.CatalogItemDto
import app.localcart.model.SaleUnit
import app.localcart.ui4.UnitChips
import app.localcart.ui4.showLabeledTextField as AppTextField
import app.localcart.ui4.CameraCapture
import app.localcart.ui4.ChipButton
import app.localcart.ui4.showListRow as ErrorBanner
import app.localcart.ui4.ProductImage as ItemThumbnail
import app.localcart.ui4.showActionButton as PrimaryButton
import app.localcart.ui4.TextActionButton
import app.localcart.theme.Accent
import app.localcart.theme.AccentSoft
import app.localcart.theme.DangerRed as Danger

/** Content of the add/edit item bottom sheet. */
class ItemFormSheet(
    val item: CatalogItemDto?,
    val name: MutableState<String>,
    val nameError: String?,
    val priceText: MutableState<String>,
    val priceError: String?,
    val uiState: CatalogState,
    val submitted: MutableState<Boolean>,
    val parsedPrice: Int?,
    val viewModel: CatalogViewModel,
    val unit: MutableState<String>,
    val inStock: MutableState<Boolean>,
    val imageUrl: MutableState<String?>,
    val onDone: () -> Unit,
    val confirmRemove: MutableState<Boolean>,
    val camera: CameraCapture,
    val gallery: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
) {
    /**
     * Declared as a ColumnScope extension, so it can only be called inside a column. The inner
     * column scrolls and is padded for the navigation bar and the keyboard, so the lower fields
     * and buttons can still be reached while typing.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun ColumnScope.Content() {
        val scrollState = rememberScrollState()
        Column(
            Modifier
                .verticalScroll(scrollState)
                .padding(horizontal = 20.dp)
                .navigationBarsPadding()
                .imePadding(),
        ) {
            Text(
                if (item == null) "Add item" else "Edit item",
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(Modifier.height(12.dp))
            // One flag controls both photo pickers and the save button, so none of them can be
            // pressed while uiState.uploading is true.
            val actionsEnabled = !uiState.uploading
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The thumbnail's label falls back to "Item" when the name is empty or only
                // whitespace.
                ItemThumbnail(
                    imageUrl.value,
                    if (name.value.isBlank()) "Item" else name.value,
                    size = 56.dp,
                )
                Spacer(Modifier.width(12.dp))
                ChipButton(
                    label = "Camera",
                    onClick = { camera.launch() },
                    enabled = actionsEnabled,
                    icon = Icons.Outlined.PhotoCamera,
                )
                Spacer(Modifier.width(8.dp))
                // The system picker is limited to images. The chosen Uri, or null on cancel, goes
                // to the launcher's own callback and not to this class.
                ChipButton(
                    label = "Gallery",
                    onClick = {
                        gallery.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                    },
                    enabled = actionsEnabled,
                    icon = Icons.Outlined.PhotoLibrary,
                )
            }
            Spacer(Modifier.height(12.dp))
            AppTextField(
                value = name.value,
                onValueChange = { name.value = it },
                label = "Item name",
                placeholder = "Amul Taaza Milk 500 ml",
                error = nameError,
            )
            Spacer(Modifier.height(8.dp))
            Text("Sold per", style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.height(6.dp))
            // UnitChips gets the unit holder itself and writes the chosen code into it. FlowRow
            // wraps the chips onto more lines when the width runs out.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                UnitChips(unit)
            }
            Spacer(Modifier.height(12.dp))
            // The label follows the selected unit through SaleUnit.fromCode, so choosing a
            // different chip relabels this field. The text is stored raw here; its numeric form
            // comes in separately as parsedPrice.
            AppTextField(
                value = priceText.value,
                onValueChange = { priceText.value = it },
                label = "Price per " + SaleUnit.fromCode(unit.value).label,
                error = priceError,
                keyboardType = KeyboardType.Decimal,
                prefix = "₹ ",
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "In stock",
                    Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge,
                )
                Switch(
                    checked = inStock.value,
                    onCheckedChange = { inStock.value = it },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Accent,
                        checkedTrackColor = AccentSoft,
                    ),
                )
            }
            // The error is copied into a local so the null check smart-casts. The banner stays
            // until SaveItemAction clears the error at the start of a save.
            val error = uiState.error
            if (error != null) {
                ErrorBanner(error)
                Spacer(Modifier.height(8.dp))
            }
            // A new SaveItemAction is built only when a key changes, most often parsedPrice as the
            // price text is edited. The MutableState holders are keys as objects, so typing a name
            // keeps the same action, which reads name.value when pressed.
            val saveAction = remember(
                submitted, name, parsedPrice, viewModel, item, unit, inStock, imageUrl, onDone
            ) {
                SaveItemAction(parsedPrice, viewModel, item, onDone, submitted, name, unit, inStock, imageUrl)
            }
            PrimaryButton(
                if (item == null) "Add to catalog" else "Save item",
                saveAction,
                Modifier.fillMaxWidth(),
                actionsEnabled,
                uiState.saving,
            )
            // Only shown when editing. The button just sets confirmRemove, and whoever observes
            // that flag does the confirming and the deleting.
            if (item != null) {
                TextActionButton(
                    "Remove from catalog",
                    { confirmRemove.value = true },
                    Modifier.fillMaxWidth(),
                    Danger,
                )
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}
