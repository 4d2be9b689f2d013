package ai.drasafen.chat.internal

/**
 * One page of results returned by the internal pagination helpers.
 *
 * @property pageToken Paging token of this page; may be null.
 * @property totalCount Total number of rows matching the query.
 * @property data Rows returned for the current page.
 */
internal data class PageResult<T>(
    val pageToken: String?,
    val totalCount: Int,
    val data: List<T>,
)
