package app.discover

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.material.icons.outlined.Place
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.localcart.data.api.ShopDto
import app.localcart.ui4.showSurfaceCard

/** A shop's details: kind 0 draws the card of hours, distance and delivery, any other kind the address and payment rows. */
@Composable
fun ShopInfoItem(shop: ShopDto, kind: Int) {
    when (kind) {
        0 -> {
            // The card's content is ShopItemContent for the same shop with mode 1.
            showSurfaceCard(Modifier.padding(horizontal = 16.dp, vertical = 6.dp), PaddingValues(vertical = 12.dp)) {
                ShopItemContent(shop, 1)
            }
        }
        else -> {
            Column(Modifier.padding(horizontal = 20.dp, vertical = 8.dp)) {
                // The address row comes before the payment row.
                ImageWithCaption(Icons.Outlined.Place, shop.addressText)
                // Only a null upiId limits the caption to cash on delivery. Any other value
                // adds UPI.
                val paymentCaption = if (shop.upiId != null) "Pay by UPI or cash on delivery" else "Cash on delivery"
                ImageWithCaption(Icons.Outlined.Payments, paymentCaption)
            }
        }
    }
}
