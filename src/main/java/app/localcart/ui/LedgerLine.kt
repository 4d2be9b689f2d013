package app.localcart.ui

/**
 * lineTotalPaise is always present, even when unitPricePaise is null.
 */
internal data class LedgerLine(
    val name: String,
    val quantity: Double,
    val unit: String,
    val unitPricePaise: Int?,
    val lineTotalPaise: Int,
    val available: Boolean,
    val matched: Boolean,
)
