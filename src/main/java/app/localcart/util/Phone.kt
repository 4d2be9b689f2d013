package app.localcart.util

/**
 * The 10-digit Indian mobile number in [input], or null. Spaces, dashes, brackets and a leading
 * +91, 91 or 0 are dropped; a mobile number starts with 6, 7, 8 or 9.
 */
fun normalizePhone(input: String): String? {
    if (input.any { !it.isDigit() && it !in " -()+" }) return null
    val digits = input.filter { it.isDigit() }
    val local = when {
        digits.length == 12 && digits.startsWith("91") -> digits.substring(2)
        digits.length == 11 && digits.startsWith("0") -> digits.substring(1)
        else -> digits
    }
    return local.takeIf { it.length == 10 && it[0] in '6'..'9' }
}
