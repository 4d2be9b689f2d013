/*
 * Pairs a text label with a vector icon for one tab.
 */
package app.localcart.ui5

import androidx.compose.ui.graphics.vector.ImageVector

data class Tab(val label: String, val icon: ImageVector)
