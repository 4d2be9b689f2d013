/*
 * Catalog screen status: loading, saving and uploading flags, error, notice.
 */
package app.localcart.ui2

data class CatalogState(
    val loading: Boolean,
    val error: String?,
    val notice: String?,
    val saving: Boolean,
    val uploading: Boolean
)
