/*
 * Part of the stand-in for the LocalCart server (see StubServer): reads the texts people type. A shopping list
 * ("2 kg tomatoes, 1 dozen eggs, doodh") becomes wanted lines matched against a shop's catalog; a shop's pasted
 * price list ("Atta 5kg Rs 250", one product a line) becomes draft catalog items.
 */
package stub.server

import app.localcart.data.api.CatalogDraftItemDto
import app.localcart.data.api.CatalogItemDto
import kotlin.math.roundToInt

object ListParser {
    /** A line of a shopping list: what was typed, the name part, how much and in which unit (null: none given). */
    data class Wanted(val text: String, val name: String, val quantity: Double, val unit: String?)

    private val units = mapOf(
        "kg" to listOf("kg", "kgs", "kilo", "kilos", "kilogram", "kilograms"),
        "g" to listOf("g", "gm", "gms", "gram", "grams"),
        "litre" to listOf("l", "ltr", "ltrs", "litre", "litres", "liter", "liters"),
        "ml" to listOf("ml"),
        "piece" to listOf("pc", "pcs", "piece", "pieces", "nos"),
        "dozen" to listOf("dozen", "dz", "darjan"),
        "packet" to listOf("packet", "packets", "pkt", "pack", "packs"),
    ).flatMap { (unit, words) -> words.map { it to unit } }.toMap()

    /** Common Hindi words in lists, read as the English names catalogs use. */
    private val synonyms = mapOf(
        "aloo" to "potato", "pyaz" to "onion", "pyaaz" to "onion", "tamatar" to "tomato", "doodh" to "milk",
        "dudh" to "milk", "chawal" to "rice", "cheeni" to "sugar", "chini" to "sugar", "anda" to "egg",
        "ande" to "egg", "namak" to "salt", "dahi" to "curd", "tel" to "oil", "sabun" to "soap",
    )
    private val filler = setOf("rs", "inr", "x", "of", "per", "at", "for", "each", "only", "and", "please", "mrp")

    private fun tokens(text: String): List<String> =
        Regex("""\d+(?:\.\d+)?|[\p{L}\p{M}]+""").findAll(text.replace("₹", " rs ").replace("½", " 0.5 "))
            .map { it.value }.toList()

    private fun unitOf(word: String) = units[word.lowercase()]

    fun parseShoppingList(text: String): List<Wanted> =
        text.split(Regex("""[\n,;]+|\s+and\s+""")).map { it.trim() }.filter { it.isNotEmpty() }.mapNotNull { entry ->
            var quantity: Double? = null
            var unit: String? = null
            val words = mutableListOf<String>()
            for (t in tokens(entry)) {
                val lower = t.lowercase()
                when {
                    t[0].isDigit() && quantity == null -> quantity = t.toDouble()
                    lower == "half" && quantity == null -> quantity = 0.5
                    unitOf(t) != null && unit == null -> unit = unitOf(t)
                    lower in filler || t[0].isDigit() -> {}
                    else -> words += t
                }
            }
            if (words.isEmpty()) null else Wanted(entry, words.joinToString(" "), quantity ?: 1.0, unit)
        }

    /** Quantity [q] in [from] expressed in [to]; null when the two units don't convert. */
    fun convert(q: Double, from: String, to: String): Double? = when {
        from == to -> q
        from == "g" && to == "kg" || from == "ml" && to == "litre" -> q / 1000
        from == "kg" && to == "g" || from == "litre" && to == "ml" -> q * 1000
        from == "dozen" && to == "piece" -> q * 12
        from == "piece" && to == "dozen" -> q / 12
        else -> null
    }

    private fun stem(word: String): String {
        val w = word.lowercase().let { synonyms[it] ?: it }
        return when {
            w.length > 4 && w.endsWith("oes") -> w.dropLast(2)
            w.length > 3 && w.endsWith("s") && !w.endsWith("ss") -> w.dropLast(1)
            else -> w
        }
    }

    private fun stems(name: String) = tokens(name).filter { !it[0].isDigit() && unitOf(it) == null }.map(::stem).toSet()

    /** The catalog item whose name shares the most words with [name] (fewest extra words on a tie), or null. */
    fun match(name: String, catalog: Collection<CatalogItemDto>): CatalogItemDto? {
        val want = stems(name)
        return catalog.map { item ->
            val have = stems(item.name)
            val shared = have.count { h -> want.any { it == h || it.length > 3 && h.startsWith(it) } }
            item to if (shared == 0) 0 else shared * 10 - (have.size - shared)
        }.filter { it.second > 0 }.maxByOrNull { it.second }?.first
    }

    /**
     * One product a line: its name, a price (the number after Rs/₹, else the last number that is no pack size) and a
     * unit ("per kg", "/litre"; a pack size other than one, "5kg", goes into the name and makes the unit "packet").
     */
    fun parsePriceList(text: String): List<CatalogDraftItemDto> = text.lines().mapNotNull { line ->
        val t = tokens(line)
        var price: Double? = null
        var pack: Double? = null
        var packText = ""
        var unit: String? = null
        val words = mutableListOf<String>()
        t.forEachIndexed { i, token ->
            val number = token[0].isDigit()
            val next = t.getOrNull(i + 1)?.let(::unitOf)
            when {
                number && t.getOrNull(i - 1)?.lowercase() in setOf("rs", "inr") -> price = token.toDouble()
                number && next != null && pack == null -> { pack = token.toDouble(); packText = "$token ${t[i + 1]}"; unit = next }
                number -> if (price == null || t.take(i).none { it.lowercase() in setOf("rs", "inr") }) price = token.toDouble()
                unitOf(token) != null -> if (unit == null) unit = unitOf(token)
                token.lowercase() !in filler -> words += token
            }
        }
        if (words.isEmpty()) return@mapNotNull null
        var name = words.joinToString(" ").replaceFirstChar { it.uppercase() }
        if (pack != null && pack != 1.0) {
            name += " $packText"
            unit = "packet"
        }
        CatalogDraftItemDto(name, unit ?: "piece", price?.let { (it * 100).roundToInt() })
    }
}
