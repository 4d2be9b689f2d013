package app.discover

import app.localcart.data.api.ShopDetailResponse

/**
 * loading starts true because the view model loads on creation.
 */
data class ShopDetailState(
    val loading: Boolean = true,
    val error: String? = null,
    val detail: ShopDetailResponse? = null,
    val opening: Boolean = false,
    val actionError: String? = null
) {
    val openingChat: Boolean get() = opening

    /** A failed action's message, shown above the chat button. */
    val notice: String? get() = actionError
}
