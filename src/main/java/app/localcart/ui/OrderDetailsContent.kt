/*
 * Renders one of two sections of an order's detail view from a single OrderDto, chosen by kind.
 * Kind 0 draws the item lines, delivery fee, total and shop note. Any other kind draws the
 * payment, customer, address, source and rating rows. The statuses "draft" and "placed" mark an
 * order whose total is still shown as an estimate.
 */
package app.localcart.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.localcart.data.api.OrderDto
import app.localcart.ui4.showKeyValueRow
import app.localcart.util.formatPaise

/**
 * Order detail sections: kind 0 shows the bill, any other kind shows payment, customer and delivery info.
 */
class OrderDetailsContent : @Composable () -> Unit {
  /**
   * Only 0 is tested, so every other value shows the info section.
   */
  private val kind: Int

  private val order: OrderDto

  constructor(order: OrderDto, kind: Int) {
    this.kind = kind
    this.order = order
  }

  @Composable
  public override fun invoke() {
    when (this.kind) {
      0 -> Column {
        // The last flag is true when the item is linked to a catalog entry.
        val lines = order.items.map { item ->
          ItemLine(
            item.name,
            item.quantity,
            item.unit,
            item.unitPricePaise,
            item.lineTotalPaise,
            item.available,
            item.catalogItemId != null,
          )
        }
        ItemLinesTable(lines, null)
        // A zero fee shows no delivery row.
        if (order.deliveryFeePaise > 0) {
          showKeyValueRow("Delivery", formatPaise(order.deliveryFeePaise))
        }
        // A "draft" or "placed" order is labelled "Estimated total", while status "delivered" gets
        // "Total".
        TotalRow(
          if (listOf("draft", "placed").contains(order.status)) "Estimated total" else "Total",
          order.totalPaise,
        )
        // The note appears only for draft or placed orders with at least one unpriced item.
        if (order.unpricedCount > 0 && listOf("draft", "placed").contains(order.status)) {
          Text(
            "${order.unpricedCount} item(s) will be priced by the shop on the bill.",
            style = MaterialTheme.typography.bodySmall,
          )
        }
        order.billNote?.let { billNote ->
          Text(
            "Note from shop: $billNote",
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.bodyMedium,
          )
        }
      }
      else -> Column {
        val paymentMethod = order.paymentMethod
        val paymentStatus = order.paymentStatus
        // The branches are tried in order, and any non-null method other than "cod" counts as UPI.
        // For example, method "upi" with status "marked_paid" reads "UPI paid, waiting for shop to
        // confirm".
        showKeyValueRow(
          "Payment",
          when {
            paymentMethod == null -> "Not chosen yet"
            paymentMethod == "cod" && paymentStatus == "confirmed" -> "Cash received"
            paymentMethod == "cod" -> "Cash on delivery"
            paymentStatus == "confirmed" -> "UPI payment received"
            paymentStatus == "marked_paid" -> "UPI paid, waiting for shop to confirm"
            else -> "UPI payment pending"
          },
        )
        // Name and phone are hidden in the customer's own view, and the phone is shown with a "+91
        // " prefix.
        if (!order.isCustomerView) {
          showKeyValueRow("Customer", order.customer.name)
          order.customer.phone?.let { phone ->
            showKeyValueRow("Phone", "+91 $phone")
          }
        }
        // The delivery address wins over the address stored on the customer.
        val address = order.delivery?.address ?: order.customer.addressText
        if (address != null) {
          showKeyValueRow("Deliver to", address)
        }
        // Source "voice" labels the text "Voice note said", and every other source uses "Ordered
        // as".
        order.sourceText?.let { sourceText ->
          showKeyValueRow(if (order.source == "voice") "Voice note said" else "Ordered as", sourceText)
        }
        order.rating?.let { rating ->
          val comment = order.ratingComment?.let { ", \"$it\"" } ?: ""
          // Rating 4 with comment quick reads 4 out of 5, "quick"; without a comment, nothing
          // follows the 5.
          showKeyValueRow("Rating", "${rating.toInt()} out of 5$comment")
        }
      }
    }
  }
}
