package app.localcart.ui

/**
 * totalPaise is always present, even when unitPricePaise is null.
 */
data class LedgerLine(
    val name: String,
    val quantity: Double,
    val unit: String,
    val unitPricePaise: Int?,
    val totalPaise: Int,
    val available: Boolean,
    val matched: Boolean,
)
