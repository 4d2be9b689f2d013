package app.localcart.ui2

import app.localcart.data.api.ApiException
import app.localcart.data.api.ShopRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Saves the shop form: creates the shop, or with [isEditing] changes it (the shop repository then
 * holds the answer). Success ends saving and runs [onDone]; an ApiException's message shows on
 * the form instead.
 */
class SaveShopTask(
    private val isEditing: Boolean,
    private val viewModel: ShopViewModel,
    private val request: ShopRequest,
    private val onDone: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shops = viewModel.container.shopRepository
        try {
            if (isEditing) shops.updateShop(request) else shops.createShop(request)
            viewModel.stateFlow.update { it.copy(saving = false) }
            onDone()
        } catch (e: ApiException) {
            viewModel.stateFlow.update { it.copy(saving = false, error = e.message) }
        }
    }
}
