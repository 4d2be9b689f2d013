/*
 * Immutable value pairing a tag id with a name that may be omitted.
 */
package ai.drasafen.chat.params

data class CreateTagParams (
    val tagId: String,
    val tagName: String = "")
