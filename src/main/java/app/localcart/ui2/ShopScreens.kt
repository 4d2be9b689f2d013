/*
 * Composables for the shopkeeper's side of the app: the catalog list with stock switches and an
 * add/edit bottom sheet, the paste-and-read catalog import screen, and the form that creates or
 * edits the shop. Each screen gets its view model from viewModel { } with the AppContainer,
 * collects its StateFlow as Compose state, and turns taps into calls on that view model (refresh,
 * setInStock, remove, parse, edit, saveAll, uploadImage, useCurrentLocation). Form fields are
 * remembered MutableState objects seeded by field getters, and their error texts show only while a
 * submitted flag is true; the save handlers receive that flag. A photo from the camera or the
 * gallery goes straight to uploadImage, and on success the returned URL replaces the field's
 * value.
 */
@file:JvmName("ShopScreens")

package app.localcart.ui2

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.MyLocation
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.catalog.Categories
import app.di.AppContainer
import app.localcart.data.api.CatalogItemDto
import app.localcart.data.api.ShopDto
import app.catalog.ProductUnit
import app.localcart.theme.AppBackground
import app.localcart.theme.BorderColor
import app.localcart.theme.CardColor
import app.localcart.theme.DangerRed
import app.localcart.theme.TextSecondary
import app.localcart.ui4.CategoryChip
import app.localcart.ui4.ProductImage
import app.localcart.ui4.ScreenHeader
import app.localcart.ui4.SkeletonList
import app.localcart.ui4.StoreAvatar
import app.localcart.ui4.openAppSettings
import app.localcart.ui4.rememberCameraCapture
import app.localcart.ui4.rememberPermissionLauncher
import app.localcart.ui4.showActionButton as PrimaryButton
import app.localcart.ui4.showActionCard as AppTopBar
import app.localcart.ui4.showLabeledTextField as AppTextField
import app.localcart.ui4.showListRow as ErrorBanner
import app.localcart.ui4.showTagButton as TextAction
import app.localcart.ui4.ChipButton
import app.localcart.ui5.NavRouter
import app.format.formatPrice
import app.format.formatTime
import app.localcart.util.normalizePhone
import app.localcart.util.parseRupees
import java.util.Locale
import validation.IdValidator

// The shopkeeper's catalog, catalog import and shop settings screens.

/** The Catalog tab: the shop's own items with their stock switches; add, edit and remove; import a list. */
@Composable
fun CatalogScreen(container: AppContainer, router: NavRouter) {
    // viewModel { } builds the CatalogViewModel once for this owner and hands back the same
    // instance on recomposition, so the container is only read on the first build.
    val viewModel = viewModel { CatalogViewModel(container) }
    // Screen flags (loading, error) and the item list come from two separate flows, so a list
    // change does not need a state copy and the reverse.
    val ui by viewModel.state.collectAsState()
    val items by viewModel.items.collectAsState()
    // The item whose sheet is open; the sheet is open while adding or editing.
    var editing by remember { mutableStateOf<CatalogItemDto?>(null) }
    // Adding is its own flag because a new item has no CatalogItemDto; the sheet then opens with
    // item null.
    var adding by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        ScreenHeader("Catalog", trailing = {
            TextAction("Import a list", { router.catalogImport() })
            TextAction("Add item", { adding = true }, icon = Icons.Outlined.Add, highlight = true)
        })
        // Copied to a local so the null check and the banner use the same value read once from the
        // delegated state.
        val error = ui.error
        // The banner stays hidden while the editor sheet is open, because the sheet gets the same
        // state; Retry calls refresh.
        if (error != null && editing == null && !adding) {
            ErrorBanner(error, Modifier.padding(horizontal = 20.dp, vertical = 8.dp), actionLabel = "Retry", onAction = viewModel::refresh)
        }
        when {
            // Loading wins over emptiness, so the empty-catalog text appears only after the first
            // load has finished with no items.
            ui.loading -> SkeletonList()
            items.isEmpty() -> Text(
                "Your catalog is empty. Add items one by one, or import your price list.",
                Modifier.padding(20.dp),
                color = TextSecondary,
                style = MaterialTheme.typography.bodyLarge,
            )
            else -> LazyColumn(contentPadding = PaddingValues(bottom = 24.dp)) {
                // Keying by item id keeps each row's composition with its item when items are
                // removed or reordered.
                items(items, key = { it.id }) { item ->
                    CatalogRow(item, onClick = { editing = item }, onStockChange = { viewModel.setInStock(item, it) })
                }
            }
        }
    }
    // Both cases share one sheet: adding with editing null means a new item. onDismiss clears both
    // flags, so the next open starts from nothing selected.
    if (adding || editing != null) {
        ItemEditor(viewModel, ui, editing, onDismiss = {
            adding = false
            editing = null
        })
    }
}

/** One catalog item: photo, name, price per unit, and its stock switch. */
@Composable
private fun CatalogRow(item: CatalogItemDto, onClick: () -> Unit, onStockChange: (Boolean) -> Unit) {
    // The whole row opens the editor; the stock Row inside it has its own toggleable, so taps on
    // that area toggle stock instead.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProductImage(item.photoUrl, item.name, size = 48.dp)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(item.name, style = MaterialTheme.typography.titleSmall)
            // Price in paise goes through formatPrice, and the unit key is turned into its label
            // by ProductUnit.fromKey.
            Text(
                formatPrice(item.pricePaise) + " per " + ProductUnit.fromKey(item.unit).label,
                color = TextSecondary,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // The label and the switch toggle together.
        Row(
            Modifier.toggleable(value = item.inStock, role = Role.Switch, onValueChange = onStockChange),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An item out of stock is shown in DangerRed so it stands out in the list.
            Text(
                if (item.inStock) "In stock" else "Out of stock",
                color = if (item.inStock) TextSecondary else DangerRed,
                style = MaterialTheme.typography.labelMedium,
            )
            Spacer(Modifier.width(6.dp))
            // With onCheckedChange null the Switch only draws the value; the surrounding
            // toggleable Row takes the input and gives the pair one Role.Switch semantics node.
            Switch(checked = item.inStock, onCheckedChange = null)
        }
    }
}

/**
 * The add/edit sheet of [item] (a new item when null): the form starts from the item's values
 * (CatalogItemFieldGetter), a photo from the camera or the gallery is uploaded at once, and a
 * removal asks first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun ItemEditor(viewModel: CatalogViewModel, state: CatalogState, item: CatalogItemDto?, onDismiss: () -> Unit) {
    // Passed with each picked Uri to uploadImage.
    val context = LocalContext.current
    // Keyed on the item, so opening another item rebuilds every field from it. Each getter index
    // yields a different state; the casts are unchecked generics, so a wrong type would fail only
    // where the value is used.
    val name = remember(item) { CatalogItemFieldGetter(item, 0).invoke() as MutableState<String> }
    val inStock = remember(item) { CatalogItemFieldGetter(item, 1).invoke() as MutableState<Boolean> }
    val imageUrl = remember(item) { CatalogItemFieldGetter(item, 2).invoke() as MutableState<String?> }
    val unit = remember(item) { CatalogItemFieldGetter(item, 3).invoke() as MutableState<String> }
    val priceText = remember(item) { CatalogItemFieldGetter(item, 4).invoke() as MutableState<String> }
    // Also keyed on the item, so switching items hides the previous validation errors and any
    // pending removal prompt.
    val submitted = remember(item) { mutableStateOf(false) }
    val confirmRemove = remember(item) { mutableStateOf(false) }
    // Recomputed on every recomposition from the typed text. Null for text that does not parse;
    // the checks below treat null like zero, so "" and "0" both give the price error once
    // submitted.
    val parsedPrice = parseRupees(priceText.value)
    // On success the uploaded URL replaces imageUrl; a failed result leaves the previous image in
    // place.
    val upload = { uri: Uri -> viewModel.uploadImage(uri, context) { result -> result.onSuccess { imageUrl.value = it } } }
    val camera = rememberCameraCapture(upload)
    // PickVisualMedia gives null when the user backs out of the picker, and uri?.let then skips
    // the upload.
    val gallery = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> uri?.let(upload) }
    // Name and price errors are worked out here from submitted and the current values; everything
    // else the form needs is handed over as state objects.
    val sheet = ItemFormSheet(
        item = item,
        name = name,
        nameError = if (submitted.value && name.value.isBlank()) "Enter the item's name." else null,
        priceText = priceText,
        priceError = if (submitted.value && (parsedPrice ?: 0) <= 0) "Enter a price above zero." else null,
        uiState = state,
        submitted = submitted,
        parsedPrice = parsedPrice,
        viewModel = viewModel,
        unit = unit,
        inStock = inStock,
        imageUrl = imageUrl,
        onDone = onDismiss,
        confirmRemove = confirmRemove,
        camera = camera,
        gallery = gallery,
    )
    // skipPartiallyExpanded opens the sheet at full height; a swipe down or a tap outside calls
    // onDismiss, which clears adding and editing.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        with(sheet) { Content() }
    }
    // The confirmation appears only for an existing item; confirmRemove is set from inside the
    // sheet, which receives the same state.
    if (item != null && confirmRemove.value) {
        AlertDialog(
            onDismissRequest = { confirmRemove.value = false },
            title = { Text("Remove " + item.name + "?") },
            text = { Text("Customers won't see it any more. Past orders keep their history.") },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.remove(item) {
                        // Runs in the callback passed to viewModel.remove, closing the dialog and
                        // then the whole sheet.
                        confirmRemove.value = false
                        onDismiss()
                    }
                }) { Text("Remove", color = DangerRed) }
            },
            dismissButton = { TextButton(onClick = { confirmRemove.value = false }) { Text("Keep") } },
        )
    }
}

/** Catalog import: paste a price list, let the server read it, correct the rows, add them all. */
@Composable
fun CatalogImportScreen(container: AppContainer, router: NavRouter) {
    // createSavedStateHandle inside the initializer gives CartDraftViewModel a SavedStateHandle
    // tied to this screen's saved state.
    val viewModel = viewModel { CartDraftViewModel(container, createSavedStateHandle()) }
    // Holds the draft rows together with the reading, saving and error flags.
    val ui by viewModel.rows.collectAsState()
    // rememberSaveable keeps the pasted text across rotation and process recreation.
    var text by rememberSaveable { mutableStateOf("") }
    // The state holds rows untyped, so they are cast here for the list below.
    @Suppress("UNCHECKED_CAST")
    val rows = ui.rows as List<DraftRow>
    Column(Modifier.fillMaxSize().background(AppBackground).statusBarsPadding().imePadding()) {
        AppTopBar("Import a price list", router::goBack)
        LazyColumn(Modifier.weight(1f), contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp)) {
            item {
                Text(
                    "Paste or type your price list, one product a line, like \"Atta 5kg Rs 250\".",
                    color = TextSecondary,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Spacer(Modifier.height(12.dp))
                AppTextField(text, { text = it }, label = "Price list", singleLine = false, minLines = 4)
                Spacer(Modifier.height(8.dp))
                // reading and saving are passed crosswise: this button gets !ui.saving and
                // ui.reading, the Add button below !ui.reading and ui.saving. parse sets an error
                // without calling the server when the trimmed text is under three characters, for
                // example "ab".
                PrimaryButton("Read list", { viewModel.parse(text) }, Modifier.fillMaxWidth(), !ui.saving, ui.reading)
                // Parse and save failures share this one banner between the text box and the rows.
                ui.error?.let {
                    Spacer(Modifier.height(12.dp))
                    ErrorBanner(it)
                }
                Spacer(Modifier.height(16.dp))
            }
            // Keys come from parse, which counts up from the largest existing key plus one, so
            // they stay unique after removals: with rows 1, 2 and 3, removing 2 and reading two
            // more lines gives 4 and 5.
            items(rows, key = { it.key }) { row ->
                DashboardEntryCard(row, onEdit = viewModel::edit, onRemove = { viewModel.remove(row) })
                Spacer(Modifier.height(8.dp))
            }
        }
        // Shown only when there are rows. The label counts them: one row gives "Add 1 item to
        // catalog", three give "Add 3 items to catalog". saveAll checks every row first and calls
        // goBack after a successful save.
        if (rows.isNotEmpty()) {
            PrimaryButton(
                "Add " + rows.size + (if (rows.size == 1) " item" else " items") + " to catalog",
                { viewModel.saveAll(router::goBack) },
                Modifier.fillMaxWidth().padding(20.dp),
                !ui.reading,
                ui.saving,
            )
        }
    }
}

/** A draft row of the import: name, price and unit, each editable, and a remove button. */
@Composable
fun DashboardEntryCard(row: DraftRow, onEdit: (DraftRow) -> Unit, onRemove: () -> Unit) {
    // Each card keeps its own menu flag; the keyed list keeps that state with its row.
    var menuExpanded by remember { mutableStateOf(false) }
    // The name and price fields write a copy of the row with their new text.
    val update: (Any?) -> Any? = { onEdit(it as DraftRow) }
    // Built again on each recomposition from the current row, so an edit always starts from the
    // latest copy rather than a stale one.
    val onName = CartItemFieldUpdater(update, row, 0)
    val onPrice = CartItemFieldUpdater(update, row, 1)
    Surface(shape = RoundedCornerShape(14.dp), color = CardColor, border = BorderStroke(1.dp, BorderColor)) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the name field all the width the remove button leaves.
                Box(Modifier.weight(1f)) { AppTextField(row.name, { onName(it) }, label = "Name") }
                IconButton(onClick = onRemove) { Icon(Icons.Outlined.Close, contentDescription = "Remove " + row.name) }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // An empty or zero price is asked for below the field.
                Box(Modifier.weight(1f)) {
                    // The "Add price" test is the same (parseRupees ?: 0) <= 0 check saveAll uses,
                    // so any row flagged here blocks saving all rows.
                    AppTextField(
                        row.price,
                        { onPrice(it) },
                        label = "Price",
                        supportingText = if ((parseRupees(row.price) ?: 0) <= 0) "Add price" else null,
                        keyboardType = KeyboardType.Decimal,
                        prefix = "₹ ",
                    )
                }
                Box {
                    // The button shows the row's current unit label; the DropdownMenu is anchored
                    // to this Box.
                    TextAction("per " + ProductUnit.fromKey(row.unit).label, { menuExpanded = true })
                    DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                        // Every ProductUnit entry is offered; picking one closes the menu and
                        // writes its key into a copy of the row, saved by key through edit.
                        for (unit in ProductUnit.entries) {
                            DropdownMenuItem(text = { Text(unit.label) }, onClick = {
                                menuExpanded = false
                                onEdit(row.copy(unit = unit.key))
                            })
                        }
                    }
                }
            }
        }
    }
}

/**
 * The shop form: creates the shop ([isEdit] false, the first time a shopkeeper signs in) or
 * changes it. Its fields start from the shop (ShopFieldGetter), the phone from the shop or else
 * the account; ShopSubmitAction checks and saves them.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun ShopSettingsScreen(container: AppContainer, isEdit: Boolean, onBack: () -> Unit, onDone: () -> Unit) {
    // Used for uploadImage and for opening the app settings from the error banner.
    val context = LocalContext.current
    val viewModel = viewModel { ShopViewModel(container) }
    val ui by viewModel.state.collectAsState()
    // Read once when editing; remember has no keys, so later changes in the shop repository do not
    // overwrite what the user is typing.
    val shop = remember { if (isEdit) container.shopRepository.state.value as ShopDto? else null }
    // Each getter index yields its own state, cast to its field's type; radius is a
    // MutableFloatState because the slider works in floats.
    val name = remember { ShopFieldGetter(shop, 0).invoke() as MutableState<String> }
    val upiId = remember { ShopFieldGetter(shop, 1).invoke() as MutableState<String> }
    val category = remember { ShopFieldGetter(shop, 2).invoke() as MutableState<String> }
    val photo = remember { ShopFieldGetter(shop, 3).invoke() as MutableState<String?> }
    val address = remember { ShopFieldGetter(shop, 4).invoke() as MutableState<String> }
    val lat = remember { ShopFieldGetter(shop, 5).invoke() as MutableState<Double?> }
    val lng = remember { ShopFieldGetter(shop, 6).invoke() as MutableState<Double?> }
    val radius = remember { ShopFieldGetter(shop, 7).invoke() as MutableFloatState }
    val opensAt = remember { ShopFieldGetter(shop, 8).invoke() as MutableState<String> }
    val closesAt = remember { ShopFieldGetter(shop, 9).invoke() as MutableState<String> }
    // The phone starts from the shop, else the signed-in user's phone, else empty.
    val phone = remember { mutableStateOf(shop?.phone ?: container.session.currentUser?.phone ?: "") }
    val submitted = remember { mutableStateOf(false) }
    // "open" or "close" while that time is being picked.
    val pickingTime = remember { mutableStateOf<String?>(null) }
    // A successful upload replaces the shop photo; a failure leaves the old one.
    val upload = { uri: Uri -> viewModel.uploadImage(uri, context) { result -> result.onSuccess { photo.value = it } } }
    val camera = rememberCameraCapture(upload)
    val gallery = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> uri?.let(upload) }
    // Asks for fine and coarse location together; the result goes to useCurrentLocation, whose
    // callback stores the found coordinates in lat and lng.
    val locationPermission = rememberPermissionLauncher(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
    ) { granted ->
        viewModel.useCurrentLocation(granted) { foundLat, foundLng ->
            lat.value = foundLat
            lng.value = foundLng
        }
    }
    // Remembered once, holding the state objects themselves rather than their values, so each save
    // reads whatever the fields hold at that moment.
    val save = remember {
        ShopSubmitAction(viewModel, isEdit, onDone, submitted, phone, lat, lng, name, address, upiId, category, photo, radius, opensAt, closesAt)
    }
    Column(Modifier.fillMaxSize().background(AppBackground).statusBarsPadding().imePadding()) {
        // onBack is passed only when editing; first-time setup passes null.
        AppTopBar(if (isEdit) "Shop settings" else "Set up your shop", if (isEdit) onBack else null)
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 20.dp)) {
            if (!isEdit) {
                Text(
                    "Customers nearby find your shop by these details.",
                    color = TextSecondary,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Spacer(Modifier.height(12.dp))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                StoreAvatar(photo.value, category.value, size = 64.dp)
                Spacer(Modifier.width(12.dp))
                // Camera and Gallery both receive !ui.uploading.
                ChipButton("Camera", { camera.launch() }, !ui.uploading, Icons.Outlined.PhotoCamera)
                Spacer(Modifier.width(8.dp))
                ChipButton("Gallery", { ClearSelectionAction(gallery, 0).invoke() }, !ui.uploading, Icons.Outlined.PhotoLibrary)
            }
            Spacer(Modifier.height(12.dp))
            // The name needs at least two characters after trimming: "A" fails, "AB" passes, and
            // the error shows only after a submit.
            AppTextField(
                name.value, { name.value = it }, label = "Shop name",
                error = if (submitted.value && name.value.trim().length < 2) "Enter the shop's name." else null,
            )
            Spacer(Modifier.height(8.dp))
            Text("Category", style = MaterialTheme.typography.titleSmall)
            // FlowRow wraps the chips to more lines; the stored category is the key, and a chip is
            // selected when its key matches it.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for ((key, label) in Categories.all) {
                    CategoryChip(label, selected = category.value == key, onClick = { category.value = key })
                }
            }
            Spacer(Modifier.height(8.dp))
            // The error shows when normalizePhone returns null for the typed number.
            AppTextField(
                phone.value, { phone.value = it }, label = "Shop phone", keyboardType = KeyboardType.Phone, prefix = "+91 ",
                error = if (submitted.value && normalizePhone(phone.value) == null) "Enter a 10-digit mobile number." else null,
            )
            Spacer(Modifier.height(8.dp))
            // The address needs at least five characters after trimming.
            AppTextField(
                address.value, { address.value = it }, label = "Shop address", placeholder = "Shop no., street, area, city",
                singleLine = false, minLines = 2,
                error = if (submitted.value && address.value.trim().length < 5) "Enter the shop's address." else null,
            )
            Spacer(Modifier.height(8.dp))
            // The label changes once a latitude is set; the click starts the location permission
            // request.
            PrimaryButton(
                if (lat.value == null) "Pin my shop here" else "Pin again here",
                { ReleaseAction(locationPermission, 0).invoke() },
                Modifier.fillMaxWidth(),
                !ui.saving,
                ui.locating,
                Icons.Outlined.MyLocation,
            )
            // Five decimals in Locale.US always uses a dot: 12.971598, 77.594566 shows as "Pinned
            // at 12.97160, 77.59457".
            val pinned = lat.value?.let { "Pinned at " + String.format(Locale.US, "%.5f, %.5f", it, lng.value ?: 0.0) }
            // After a submit with no pin, the hint turns DangerRed.
            Text(
                pinned ?: "Stand in your shop and pin it, so customers nearby find you.",
                Modifier.padding(vertical = 6.dp),
                color = if (submitted.value && pinned == null) DangerRed else TextSecondary,
                style = MaterialTheme.typography.bodyMedium,
            )
            // 13 steps between 1 and 15 give 15 positions one km apart, so the slider only lands
            // on whole km.
            Text("Delivers within " + radius.floatValue.toInt() + " km", style = MaterialTheme.typography.titleSmall)
            Slider(value = radius.floatValue, onValueChange = { radius.floatValue = it }, valueRange = 1f..15f, steps = 13)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each button names its target, which opens the time dialog below for that field.
                TextAction("Opens at " + formatTime(opensAt.value), { pickingTime.value = "open" })
                TextAction("Closes at " + formatTime(closesAt.value), { pickingTime.value = "close" })
            }
            // The UPI ID is optional: blank passes, otherwise the trimmed text must match
            // IdValidator.pattern as a whole.
            AppTextField(
                upiId.value, { upiId.value = it }, label = "UPI ID (optional)", placeholder = "shopname@bank",
                error = if (submitted.value && upiId.value.isNotBlank() && !IdValidator.pattern.matches(upiId.value.trim())) {
                    "Enter a UPI ID like shopname@bank."
                } else {
                    null
                },
            )
            // The Settings label appears only when location is blocked; its action opens this
            // app's settings page.
            ui.error?.let {
                Spacer(Modifier.height(8.dp))
                ErrorBanner(it, actionLabel = if (ui.locationBlocked) "Settings" else null, onAction = { context.openAppSettings() })
            }
            Spacer(Modifier.height(16.dp))
        }
        // Sits outside the scrolling column, so it stays visible; it gets !ui.uploading &&
        // !ui.locating and ui.saving.
        PrimaryButton(
            if (isEdit) "Save changes" else "Open my shop",
            save,
            Modifier.fillMaxWidth().padding(20.dp),
            !ui.uploading && !ui.locating,
            ui.saving,
        )
    }
    // The dialog shows while a target is set; Set and Cancel both clear it.
    pickingTime.value?.let { target ->
        val current = (if (target == "open") opensAt.value else closesAt.value).split(":")
        // The stored "HH:mm" is split at the colon; an unreadable hour falls back to 8 and a
        // missing minute to 0, so "" opens at 08:00 and "9" at 09:00.
        val picker = rememberTimePickerState(current[0].toIntOrNull() ?: 8, current.getOrNull(1)?.toIntOrNull() ?: 0, is24Hour = true)
        // Only Set writes the picked time back, into the field matching the target; Cancel or a
        // tap outside keeps the old value.
        AlertDialog(
            onDismissRequest = { pickingTime.value = null },
            title = { Text(if (target == "open") "Opens at" else "Closes at") },
            text = { TimePicker(picker) },
            confirmButton = {
                TextButton(onClick = {
                    // Locale.US keeps ASCII digits: 5:07 PM is "17:07".
                    val time = String.format(Locale.US, "%02d:%02d", picker.hour, picker.minute)
                    if (target == "open") opensAt.value = time else closesAt.value = time
                    pickingTime.value = null
                }) { Text("Set") }
            },
            dismissButton = { TextButton(onClick = { pickingTime.value = null }) { Text("Cancel") } },
        )
    }
}
