/*
 * Draws one row of a lazy list whose elements are mixed by kind. Kind 0 casts the element to a
 * cart line and shows its name, its price per unit, a quantity readout and three action buttons.
 * Any other kind casts it to a catalog item that adds itself to the cart on tap. Both branches
 * route every action through the same viewModel, and only cart lines are followed by a divider.
 */
package app.localcart.ui

import app.localcart.data.api.CatalogItemDto
import app.localcart.model.UnitType
import app.localcart.ui.components.ItemDivider
import app.localcart.ui.theme.AppColors
import app.localcart.ui.theme.LocalAppTypography
import app.localcart.util.formatPaise
import app.localcart.util.formatQuantity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

// Kind 0 renders a cart line with quantity controls; any other kind renders a tappable catalog item.
@Composable
fun LazyItemScope.CatalogItemList(kind: Int, items: List<*>, viewModel: t1.p_2, index: Int) {
    // The caller must pass a kind that matches the element type at index. Because items is
    // untyped, a mismatch makes the cast throw ClassCastException.
    if (kind == 0) {
        val line = items[index] as CartLine
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the name column whatever width the buttons and the fixed-width
            // quantity text leave, so long names wrap to two lines and then end in an ellipsis.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    line.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // When the price is null, the unit label is dropped as well and the fallback text
                // shows instead.
                Text(
                    line.price?.let { formatPaise(it) + " per " + UnitType.fromCode(line.unit).label }
                        ?: "Shop will price this",
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Each button passes the same code to onCartLineClick and to CartLineIcon, so the icon
            // and the click share one selector.
            IconButton(onClick = { onCartLineClick(viewModel, line, 0) }) {
                CartLineIcon(line, 0)
            }
            // The fixed width keeps the buttons on either side in the same place from row to row,
            // whatever the length of the quantity text.
            Text(
                formatQuantity(line.quantity, line.unit),
                Modifier.width(76.dp),
                maxLines = 1,
                style = LocalAppTypography.current.numeric,
            )
            IconButton(onClick = { onCartLineClick(viewModel, line, 1) }) {
                CartLineIcon(line, 1)
            }
            IconButton(onClick = { onCartLineClick(viewModel, line, 2) }) {
                CartLineIcon(line, 2)
            }
        }
        ItemDivider()
    } else {
        val dto = items[index] as CatalogItemDto
        // clickable comes before padding, so the tap area includes the vertical padding.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { addToCart(viewModel, dto) }.padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(dto.name, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            Text(
                formatPaise(dto.pricePaise) + " / " + UnitType.fromCode(dto.unit).label,
                color = AppColors.Muted,
                style = LocalAppTypography.current.numeric,
            )
            // The content description names the item for screen readers.
            Icon(
                o7.a_2.W(),
                "Add " + dto.name,
                Modifier.padding(start = 8.dp),
                AppColors.Accent,
            )
        }
    }
}
