/*
 * Shop form flags for uploading, locating and saving, an error, and location blocking.
 */
package app.localcart.ui2

data class ShopFormState(
    val uploading: Boolean,
    val locating: Boolean,
    val saving: Boolean,
    val error: String?,
    val locationBlocked: Boolean
)
