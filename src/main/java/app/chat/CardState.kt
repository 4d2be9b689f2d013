package app.chat

/**
 * An order card's live state as the server keeps it in the card message's metadata (keys status, payment, rev,
 * reason, rating); null where the key is not set.
 */
data class CardState(
    val status: String?,
    val paymentStatus: String?,
    val rev: Int?,
    val reason: String?,
    val rating: Int?,
) {
    /** The cancel reason, under the name the cart card uses. */
    val cancelNote: String? get() = reason
}
