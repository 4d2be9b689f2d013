package app.catalog

/** The shop categories: key (as the server stores it) and the label shown for it. */
object Categories {
    val all: List<Pair<String, String>> = listOf(
        "kirana" to "Kirana",
        "fruits_vegetables" to "Fruits & vegetables",
        "dairy" to "Dairy",
        "bakery" to "Bakery",
        "meat_fish" to "Meat & fish",
        "sweets_snacks" to "Sweets & snacks",
        "pharmacy" to "Pharmacy",
        "household" to "Household",
        "other" to "Other",
    )

    /** The label of [key]; an unknown key shows as "Other". */
    fun label(key: String): String = all.firstOrNull { it.first == key }?.second ?: "Other"
}

/** The label of a shop's category, or null when it has none. */
fun categoryLabel(key: String?): String? = key?.let(Categories::label)

/**
 * The units an item is sold in, by the key the server stores. The order is the one the code reads
 * ordinals in: 1 (g) and 3 (ml) are the weighed units.
 */
enum class ProductUnit(val key: String, val label: String) {
    KG("kg", "kg"),
    G("g", "g"),
    LITRE("litre", "litre"),
    ML("ml", "ml"),
    PIECE("piece", "piece"),
    DOZEN("dozen", "dozen"),
    PACKET("packet", "packet");

    companion object {
        /** The unit of [key]; an unknown key is sold by the piece. */
        fun fromKey(key: String): ProductUnit = entries.firstOrNull { it.key == key } ?: PIECE

        /** The same, under the name the shop's item form uses. */
        fun fromCode(code: String): ProductUnit = fromKey(code)
    }
}
