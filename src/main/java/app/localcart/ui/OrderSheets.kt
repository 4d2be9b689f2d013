/*
 * Renders the edit-cart sheet's body and the rating fields. The caller owns all the state passed
 * in and holds it across recompositions. EditCartSheet hands the shared SnapshotStateList to
 * CartLineEditor and CatalogPicker, which change it in place, so the sheet redraws after each tap.
 * The estimated total arrives ready-made in totalPaise and is never worked out from the lines
 * here. RatingFields writes the chosen star count and the note straight into the caller's state
 * holders.
 */
package app.localcart.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Remove
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.localcart.data.api.CatalogItemDto
import app.localcart.data.api.OrderDto
import app.localcart.theme.AppColors
import app.localcart.theme.LocalAppTypography
import app.localcart.ui4.showActionButton
import app.localcart.ui4.showListRow
import app.localcart.ui4.showTagButton
import app.localcart.util.formatPaise
import app.localcart.util.formatQuantity

// The bodies of the edit-cart sheet and the rating dialog (showEditCartDialog, showShopNameDialog).

/**
 * The edit-cart sheet: the lines with less, more and remove, items added from the shop's in-stock catalog, the
 * estimated total and Save. An empty cart cannot be saved.
 */
@Composable
internal fun EditCartSheet(
    order: OrderDto,
    lines: SnapshotStateList<EditLine>,
    addingItem: MutableState<Boolean>,
    query: MutableState<String>,
    error: String?,
    onSave: (List<EditLine>) -> Unit,
    saving: Boolean,
    catalogError: MutableState<String?>,
    catalog: MutableState<List<CatalogItemDto>?>,
    totalPaise: Int,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        Text("Edit cart #${order.code}", style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(8.dp))
        LazyColumn(Modifier.heightIn(max = 420.dp)) {
            // Rows are keyed by EditLine.key, so a row keeps its own state when a line above it is
            // removed. The picker is an extra item after the lines, shown only while addingItem is
            // true.
            items(lines, key = { it.key }) { line -> CartLineEditor(line, lines) }
            if (addingItem.value) {
                item { CatalogPicker(lines, query, catalogError.value, catalog.value) }
            }
        }
        // Tapping this button hides it and opens the picker. Nothing in this file sets addingItem
        // back to false.
        if (!addingItem.value) {
            showTagButton("Add items from the shop", { addingItem.value = true })
        }
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Estimated total", Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
            // The total is shown exactly as passed in. The caller must recompute it when lines,
            // quantities or prices change.
            Text(formatPaise(totalPaise), style = LocalAppTypography.current.amount)
        }
        if (error != null) {
            Spacer(Modifier.height(8.dp))
            showListRow(error)
        }
        Spacer(Modifier.height(10.dp))
        // The label and the enabled flag both depend on whether the list is empty. onSave gets
        // lines.toList(), a new list, so later edits in the sheet do not change the list it was
        // given.
        showActionButton(
            if (lines.isEmpty()) "Add at least one item" else "Save cart",
            { onSave(lines.toList()) },
            Modifier.fillMaxWidth(),
            enabled = lines.isNotEmpty(),
            loading = saving,
        )
        Spacer(Modifier.height(16.dp))
    }
}

/** One line of the cart being edited: its name and amount, with less, more and remove. */
@Composable
private fun CartLineEditor(line: EditLine, lines: SnapshotStateList<EditLine>) {
    // replace finds the line by key each time it runs instead of keeping an index. Earlier taps
    // may have moved or removed lines since this row was drawn. If the key is no longer there
    // (index -1), nothing changes.
    fun replace(next: EditLine) {
        val index = lines.indexOfFirst { it.key == line.key }
        if (index >= 0) lines[index] = next
    }
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(line.name, style = MaterialTheme.typography.bodyMedium)
            // Copying the price into a local val lets the null check smart-cast it. With no price,
            // only the quantity is shown and the " at ..." part is left out.
            val price = line.unitPricePaise
            Text(
                formatQuantity(line.quantity, line.unit) + if (price != null) " at " + formatPaise(price) else "",
                color = AppColors.Muted,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Less stops at one unit; Remove takes the line out.
        IconButton(onClick = { replace(line.copy(quantity = line.quantity - 1)) }, enabled = line.quantity > 1) {
            Icon(Icons.Outlined.Remove, contentDescription = "Less " + line.name)
        }
        IconButton(onClick = { replace(line.copy(quantity = line.quantity + 1)) }) {
            Icon(Icons.Outlined.Add, contentDescription = "More " + line.name)
        }
        // The line is removed by key, not by position, so a stale row still removes the right
        // line.
        IconButton(onClick = { lines.removeAll { it.key == line.key } }) {
            Icon(Icons.Outlined.Close, contentDescription = "Remove " + line.name)
        }
    }
}

/** The shop's in-stock items matching [query] (at most 30); a tap adds one, or one more. */
@Composable
private fun CatalogPicker(
    lines: SnapshotStateList<EditLine>,
    query: MutableState<String>,
    error: String?,
    catalog: List<CatalogItemDto>?,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("Search the shop's items") },
            singleLine = true,
        )
        // An error message takes priority over the catalog, and a null catalog means it is still
        // loading. The query is trimmed first. A blank query matches every item because
        // contains("") is true, so the first 30 items are listed.
        when {
            error != null -> Text(error, color = AppColors.Danger, style = MaterialTheme.typography.bodySmall)
            catalog == null -> Text("Loading the shop's items", color = AppColors.Muted, style = MaterialTheme.typography.bodySmall)
            else -> catalog.filter { it.name.contains(query.value.trim(), ignoreCase = true) }.take(30).forEach { item ->
                Row(
                    Modifier.fillMaxWidth().clickable {
                        // Lines are matched by catalogItemId, so tapping an item that is already
                        // in the cart adds one to its quantity instead of adding a second line.
                        // For example, a line at 2 becomes 3.
                        val index = lines.indexOfFirst { it.catalogItemId == item.id }
                        if (index >= 0) {
                            lines[index] = lines[index].copy(quantity = lines[index].quantity + 1)
                        } else {
                            // A new line starts at quantity 1.0 with the catalog's name, unit and
                            // price. Its key is "new-" plus the item id. A second tap on the same
                            // item takes the branch above, so that key is created at most once per
                            // item.
                            lines.add(EditLine("new-" + item.id, item.id, item.name, item.unit, 1.0, item.pricePaise, null))
                        }
                    }.padding(vertical = 8.dp),
                ) {
                    Text(item.name, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                    Text(formatPaise(item.pricePaise) + " / " + item.unit, color = AppColors.Muted, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/** Five stars to pick a rating from, and an optional note. */
@Composable
internal fun RatingFields(note: MutableState<String>, rating: MutableIntState) {
    Column {
        Row {
            // Star n is filled when n <= rating. A rating of 3 fills stars 1 to 3, and a rating of
            // 0 leaves all five outlined. The descriptions read "1 star", "2 stars" and so on.
            for (star in 1..5) {
                IconButton(onClick = { rating.intValue = star }) {
                    Icon(
                        if (star <= rating.intValue) Icons.Filled.Star else Icons.Outlined.StarOutline,
                        contentDescription = star.toString() + " star" + if (star > 1) "s" else "",
                        tint = if (star <= rating.intValue) AppColors.Accent else AppColors.Muted,
                    )
                }
            }
        }
        // The note is free text with no length limit or single-line setting, so it can span
        // several lines.
        OutlinedTextField(
            value = note.value,
            onValueChange = { note.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("Add a note (optional)") },
        )
    }
}
