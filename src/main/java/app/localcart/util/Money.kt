package app.localcart.util

import java.text.NumberFormat
import java.util.Locale

/** Rupees from whole paise, e.g. 12050 as "₹120.50" and 12000 as "₹120". */
fun formatPaise(paise: Int): String {
    val format = NumberFormat.getNumberInstance(Locale.forLanguageTag("en-IN"))
    format.minimumFractionDigits = if (paise % 100 == 0) 0 else 2
    format.maximumFractionDigits = 2
    return "₹" + format.format(paise / 100.0)
}

/** A quantity with its unit, e.g. 2.0 kg as "2 kg" and 1.5 kg as "1.5 kg". */
fun formatQuantity(quantity: Double, unit: String): String {
    val number = if (quantity % 1.0 == 0.0) quantity.toLong().toString() else quantity.toString()
    return "$number $unit"
}
