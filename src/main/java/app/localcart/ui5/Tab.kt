package app.localcart.ui5

import graphics.IconGraphic

/**
 * Two tabs with the same label and icon compare equal.
 */
data class Tab(val label: String, val icon: IconGraphic)
