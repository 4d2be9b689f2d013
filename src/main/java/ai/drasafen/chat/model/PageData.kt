/*
 * Generic wrapper around one list of items, with no total count.
 */
package ai.drasafen.chat.model

public class PageData<T>(
    public val data: List<T>,
)
