/*
 * Import status: reading and saving flags, an error, and rows.
 */
package app.localcart.ui2

data class ImportState(
    val reading: Boolean,
    val saving: Boolean,
    val error: String?,
    val rows: List<Any?>
)
