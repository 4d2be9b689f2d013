/*
 * Adds the bill form to a lazy list: one card per bill line, then one trailing item for the fee
 * and note. Each line edit goes to BillLineEditor with a field id (0 availability, 1 quantity, 2
 * price), so the view model owns each line's values and the next BillState redraws them. The fee
 * and note live in the caller's MutableState instead and are written directly.
 */
package app.localcart.chat2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.catalog.ProductUnit
import app.localcart.theme.Accent
import app.localcart.theme.TextSecondary
import app.localcart.ui4.showLabeledTextField
import app.localcart.ui4.showSurfaceCard

/**
 * The bill being prepared: each line with its availability, quantity and price per unit (edits go
 * through BillLineEditor into the view model), then the delivery fee and a note for the customer
 * (the fields of glue ComposeContentLambda kind 8).
 */
fun LazyListScope.billItems(
    state: BillState,
    viewModel: BillViewModel,
    extraAmount: MutableState<String>,
    note: MutableState<String>,
) {
    // Keys are the line's itemId so a card keeps its field state when lines change; two lines with
    // the same itemId would make the lazy list throw, and no itemId may equal "fee-and-note".
    items(state.lines, key = { it.itemId }) { line ->
        showSurfaceCard {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(line.name, style = MaterialTheme.typography.titleSmall)
                    // Shown only when the customer wrote something for this line; null leaves it
                    // out.
                    line.requested?.let { Text("Asked for: $it", color = TextSecondary, style = MaterialTheme.typography.bodySmall) }
                    if (!line.available) Text("Not available", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
                }
                // The switch shows the view model's value, so it only moves once BillLineEditor's
                // change comes back in a new BillState.
                Switch(
                    checked = line.available,
                    onCheckedChange = BillLineEditor(viewModel, line, 0),
                    modifier = Modifier.semantics { contentDescription = "${line.name} available" },
                    colors = SwitchDefaults.colors(checkedTrackColor = Accent),
                )
            }
            // An unavailable line is left off the bill, so it needs no quantity or price.
            if (line.available) {
                Spacer(Modifier.height(8.dp))
                // An unknown unit key reads as PIECE, e.g. "g" labels "g" but "box" labels
                // "piece".
                val unit = ProductUnit.fromKey(line.unit).label
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The fields show the text the view model holds, so input is kept exactly as
                    // typed; the decimal keyboard only picks the keyboard and does not stop other
                    // characters.
                    showLabeledTextField(line.quantity, BillLineEditor(viewModel, line, 1), "Quantity ($unit)", Modifier.weight(1f), keyboardType = KeyboardType.Decimal)
                    showLabeledTextField(line.price, BillLineEditor(viewModel, line, 2), "Price per $unit", Modifier.weight(1f), keyboardType = KeyboardType.Decimal, prefix = "₹ ")
                }
            }
        }
    }
    item(key = "fee-and-note") {
        Column {
            Spacer(Modifier.height(4.dp))
            // The fee and note bypass BillLineEditor and write straight into the caller's states.
            showLabeledTextField(extraAmount.value, { extraAmount.value = it }, "Delivery fee (optional)", keyboardType = KeyboardType.Decimal, prefix = "₹ ")
            Spacer(Modifier.height(4.dp))
            showLabeledTextField(note.value, { note.value = it }, "Note for the customer (optional)", placeholder = "Eggs finished, sending tomorrow", singleLine = false, minLines = 2)
        }
    }
}
