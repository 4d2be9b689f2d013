package app.catalog

/** The shop categories, by the keys the server keeps, with their labels. */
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

    fun label(key: String): String = all.firstOrNull { it.first == key }?.second ?: key
}
