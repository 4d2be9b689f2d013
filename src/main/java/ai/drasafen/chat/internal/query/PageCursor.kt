/*
 * Decides whether a paged query can continue, treating empty cursors as absent and requiring both
 * a full page and a new next cursor.
 */
package ai.drasafen.chat.internal.query

internal object PageCursor {

    fun normalize(cursor: String?): String? = cursor?.takeIf { it.isNotEmpty() }

    fun <T> hasNextPage(
        data: List<T>,
        requestedCount: Int,
        previousCursor: String?,
        nextCursor: String?,
    ): Boolean {
        if (data.size < requestedCount) return false

        val normalizedNextCursor = normalize(nextCursor) ?: return false
        val normalizedPreviousCursor = normalize(previousCursor)
        // A repeated cursor would fetch the same page again.
        return normalizedNextCursor != normalizedPreviousCursor
    }
}
