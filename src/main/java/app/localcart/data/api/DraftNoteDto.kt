/*
 * Serializable named note whose text may be null or absent.
 */
package app.localcart.data.api

import kotlinx.serialization.Serializable

@Serializable
data class DraftNoteDto(
    val name: String,
    val note: String? = null,
)
