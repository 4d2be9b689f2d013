package app.notify

/**
 * A fresh id lets StateFlow re-emit an otherwise identical banner.
 */
data class InAppBanner(
    val id: Long,
    val peerId: String,
    val title: String?,
    val body: String
) {
    /** The id is the time the banner was made (System.nanoTime). */
    val timestamp: Long get() = id

    val chatId: String get() = peerId
}
