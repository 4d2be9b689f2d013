package app.localcart.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.runtime.Composable
import app.localcart.ui5.NavRouter
import u5.SettingRow

/** The account screen's "Shop settings" row (the row of ShopSettingsButtons): opens the shop settings. */
@Composable
fun ShopSettingsButtons(nav: NavRouter) {
    SettingRow(Icons.Outlined.Storefront, "Shop settings", "Name, photo, hours, delivery radius, UPI ID", nav::shopSettings)
}
