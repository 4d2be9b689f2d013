package app.localcart.util

import java.util.Locale

/** Paise from typed rupees ("45", "45.5", "₹ 45.50"); null when it is no amount. */
fun parseRupees(text: String): Int? =
    text.replace("₹", "").trim().toBigDecimalOrNull()?.movePointRight(2)?.toInt()

/** Paise as typed rupees: 4500 gives "45", 4550 gives "45.50". */
fun rupeesText(paise: Int): String =
    if (paise % 100 == 0) (paise / 100).toString() else String.format(Locale.US, "%.2f", paise / 100.0)
