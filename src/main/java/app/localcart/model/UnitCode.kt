package app.localcart.model

import app.catalog.ProductUnit

/** The unit an item is sold in, under the name the item form uses for it. */
typealias SaleUnit = ProductUnit
