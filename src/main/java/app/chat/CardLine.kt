/*
 * Holds one priced line of a card, with prices in integer paise, and flattens it into a
 * string-keyed map.
 */
package app.chat

data class CardLine(
    val name: String,
    val quantity: Double,
    val unit: String,
    val unitPricePaise: Int,
    val lineTotalPaise: Int,
    val available: Boolean,
    val matched: Boolean,
) {
    /** The line matched an item of the shop's catalog. */
    val hasCatalogRef: Boolean get() = matched

    /**
     * Each key is spelled like its property, and the values keep their types: quantity stays a
     * Double and both prices stay Int paise.
     */
    fun toMap(): Map<String, Any> = mapOf(
        "name" to name, "quantity" to quantity, "unit" to unit,
        "unitPricePaise" to unitPricePaise, "lineTotalPaise" to lineTotalPaise,
        "available" to available, "matched" to matched,
    )
}
