package common

import android.content.Context
import android.net.Uri
import app.localcart.data.api.ApiException
import app.localcart.tasks.PhotoFileTask
import app.localcart.ui2.CatalogViewModel
import app.localcart.ui2.ShopViewModel
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Resizes a picked photo and uploads it (the bodies of app/localcart/ui/CoroutineTask kinds 3 and
 * 4): kind 3 is an item photo (1200 px, upload kind "item") for a CatalogViewModel, kind 4 a shop
 * photo (1600 px, "shop") for a ShopViewModel. The URL reaches [callback] before the uploading
 * flag is cleared; a failure becomes the form's error instead.
 */
class ImageUploadTask(
    private val context: Context,
    private val uri: Uri,
    private val callback: (Result<String>) -> Unit,
    private val viewModel: Any,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shop = kind == 4
        val container = if (shop) (viewModel as ShopViewModel).container else (viewModel as CatalogViewModel).container
        val error = try {
            val photo: File = withContext(Dispatchers.IO) {
                PhotoFileTask(context, uri, if (shop) 1600 else 1200, null).invoke(this)
            }
            val repository = if (shop) container.shopRepository else container.itemRepository
            try {
                val url = repository.uploadPhoto(photo, if (shop) "shop" else "item")
                callback(Result.success(url))
                null
            } finally {
                photo.delete()
            }
        } catch (e: ApiException) {
            e.message
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (shop) "Couldn't read that photo. Try another one." else "Couldn't read that photo."
        }
        if (shop) {
            (viewModel as ShopViewModel).stateFlow.update { it.copy(uploading = false, error = error ?: it.error) }
        } else {
            (viewModel as CatalogViewModel).stateFlow.update { it.copy(uploading = false, error = error ?: it.error) }
        }
    }
}
