/*
 * Serializable draft result: an order, optional transcript and language, and notes defaulting
 * empty.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class DraftResponse(
    val order: OrderDto,
    val transcript: String? = null,
    val language: String? = null,
    val notes: List<DraftNoteDto> = emptyList(),
)
