package tasks

import app.localcart.data.api.ApiException
import app.localcart.ui2.CatalogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the shop's catalog into the item repository (the body of app/compose/flow/SuspendBody
 * kind 3): loading ends either way, and an ApiException's message becomes the catalog's error.
 */
class CatalogLoadTask(
    private val viewModel: CatalogViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.container.itemRepository.refresh()
            viewModel.stateFlow.update { it.copy(loading = false) }
        } catch (e: ApiException) {
            viewModel.stateFlow.update { it.copy(loading = false, error = e.message) }
        }
    }
}
