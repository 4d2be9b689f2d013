/*
 * Generic list of items paired with an overall total count.
 */
package ai.drasafen.chat.model

public class PageResult<T>(
    public val data: List<T>,
    public val totalCount: Int,
)
