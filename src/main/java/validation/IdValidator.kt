package validation

/** The form of a UPI id: a handle of letters, digits, dots, dashes or underscores, then "@" and the bank's name. */
object IdValidator {
    val pattern = Regex("[A-Za-z0-9._-]{2,256}@[A-Za-z]{2,64}")
}
