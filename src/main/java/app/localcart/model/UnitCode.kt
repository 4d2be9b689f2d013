package app.localcart.model

import app.catalog.ProductUnit

/** The unit an item is sold in, under the other names the screens use for it. */
typealias SaleUnit = ProductUnit
typealias UnitType = ProductUnit
typealias UnitCode = ProductUnit
