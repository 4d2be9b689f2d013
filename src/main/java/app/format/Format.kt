package app.format

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Whole paise as rupees: 12050 is "₹120.50", 12000 is "₹120". */
fun formatPrice(paise: Int): String {
    val rupees = paise / 100
    val rest = Math.abs(paise % 100)
    return if (rest == 0) "₹$rupees" else "₹$rupees.${rest.toString().padStart(2, '0')}"
}

private val clock = DateTimeFormatter.ofPattern("h:mm a", Locale.forLanguageTag("en-IN"))

/** A shop's "HH:mm" time as the clock reads it, e.g. "09:30" is "9:30 am"; anything else is shown as given. */
fun formatTime(hhmm: String): String =
    runCatching { LocalTime.parse(hhmm).format(clock) }.getOrDefault(hhmm)

/** A shop's hours; the same time for opening and closing means it never closes. */
fun formatHours(opens: String, closes: String): String =
    if (opens == closes) "Open 24 hours" else formatTime(opens) + " – " + formatTime(closes)
