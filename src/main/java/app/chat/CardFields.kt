package app.chat

// Reading the field maps that order cards decode from (JSON numbers arrive as Int, Long or Double).

fun Map<String, Any?>.str(key: String): String = this[key]?.toString() ?: ""

fun Map<String, Any?>.int(key: String): Int = when (val value = this[key]) {
    is Number -> value.toInt()
    is String -> value.toIntOrNull() ?: 0
    else -> 0
}

/** The card's lines from a list of line maps (as CardLine.toMap writes them); anything else gives none. */
fun Any?.toCardLines(): List<CardLine> = (this as? List<*>).orEmpty().mapNotNull { item ->
    val line = item as? Map<*, *> ?: return@mapNotNull null
    CardLine(
        name = line["name"]?.toString() ?: "",
        quantity = (line["quantity"] as? Number)?.toDouble() ?: 0.0,
        unit = line["unit"]?.toString() ?: "",
        unitPricePaise = (line["unitPricePaise"] as? Number)?.toInt() ?: 0,
        lineTotalPaise = (line["lineTotalPaise"] as? Number)?.toInt() ?: 0,
        available = line["available"] as? Boolean ?: true,
        matched = line["matched"] as? Boolean ?: false,
    )
}
