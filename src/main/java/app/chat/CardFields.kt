package app.chat

// Reading the field maps that order cards decode from (JSON numbers arrive as Int, Long or Double).

fun Map<String, Any?>.str(key: String): String = this[key]?.toString() ?: ""

fun Map<String, Any?>.int(key: String): Int = when (val value = this[key]) {
    is Number -> value.toInt()
    is String -> value.toIntOrNull() ?: 0
    else -> 0
}

/** The card's lines from a list of line maps (as CardLine.toMap writes them); anything else gives none. */
fun Any?.toCardLines(): List<CardLine> = (this as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>().map { line ->
    CardLine(
        name = line.str("name"),
        quantity = (line["quantity"] as? Number)?.toDouble() ?: 0.0,
        unit = line.str("unit"),
        unitPricePaise = line.int("unitPricePaise"),
        lineTotalPaise = line.int("lineTotalPaise"),
        available = line["available"] as? Boolean ?: true,
        matched = line["matched"] as? Boolean ?: false,
    )
}
