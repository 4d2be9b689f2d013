/*
 * The defaults describe a load still in progress with no error recorded.
 */
package app.localcart.ui

data class OrderDetailState(
    val loading: Boolean = true,
    val error: String? = null
)
