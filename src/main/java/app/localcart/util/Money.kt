package app.localcart.util

import app.format.formatPrice
import java.util.Locale

/** Rupees from whole paise, under the name the order screens use (see formatPrice). */
fun formatPaise(paise: Int): String = formatPrice(paise)

/** A quantity with its unit, e.g. 2.0 kg as "2 kg" and 1.5 kg as "1.5 kg". */
fun formatQuantity(quantity: Double, unit: String): String {
    val number = if (quantity % 1.0 == 0.0) quantity.toLong().toString() else quantity.toString()
    return "$number $unit"
}

/** Paise from typed rupees ("45", "45.5", "₹ 45.50"); null when it is no amount. */
fun parseRupees(text: String): Int? =
    text.replace("₹", "").trim().toBigDecimalOrNull()?.movePointRight(2)?.toInt()

/** Paise as typed rupees: 4500 gives "45", 4550 gives "45.50". */
fun rupeesText(paise: Int): String =
    if (paise % 100 == 0) (paise / 100).toString() else String.format(Locale.US, "%.2f", paise / 100.0)
