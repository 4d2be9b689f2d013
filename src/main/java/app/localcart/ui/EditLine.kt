/*
 * Holds one editable order line, with its optional catalog link and price.
 */
package app.localcart.ui

data class EditLine(
    val key: String,
    val catalogItemId: String?,
    val name: String,
    val unit: String,
    val quantity: Double,
    val unitPricePaise: Int?,
    val requestedText: String?,
)
