/*
 * Wraps LocalCartApi calls for catalog items, the own shop and chat peers, and mirrors their
 * results in one StateFlow whose content shape is fixed by the constructor's kind. Each method
 * that changes data calls the API through apiCall first and only then updates the store, so the
 * flow follows the server's answers. Nearby shops, another shop's catalog and uploads pass
 * straight through without touching the store. Callers should only use the methods that match the
 * chosen kind.
 */
package app.localcart.repository2

import app.localcart.data.api.BulkItemsRequest
import app.localcart.data.api.CatalogItemDto
import app.localcart.data.api.ItemRequest
import app.localcart.data.api.LocalCartApi
import app.localcart.data.api.OpenChatRequest
import app.localcart.data.api.OpenToggleRequest
import app.localcart.data.api.PeerDto
import app.localcart.data.api.ShopDetailResponse
import app.localcart.data.api.ShopDto
import app.localcart.data.api.ShopRequest
import app.localcart.data.api.StockRequest
import app.localcart.data.api.apiCall
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each store method casts the current value to its own shape, so calling a list method on a kind 1
 * repository fails with a ClassCastException at that cast.
 */
@Suppress("UNCHECKED_CAST")
class LocalCartRepository2(
    val api: LocalCartApi,
    kind: Int,
) {
    // The kind picks what the store holds: 1 = peers by id, 2 = the own shop, otherwise catalog items.
    private val store: MutableStateFlow<Any?> = MutableStateFlow(
        when (kind) {
            1 -> emptyMap<String, PeerDto>()
            2 -> null
            else -> emptyList<CatalogItemDto>()
        }
    )

    /**
     * Read-only view for observers; summary below returns this same flow.
     */
    val state: StateFlow<Any?> = store.asStateFlow()
    val summary: StateFlow<Any?> get() = state

    suspend fun fetchItems(): List<CatalogItemDto> {
        // Replaces the whole list with the server's list in the server's order, dropping any local
        // sorting.
        val data = apiCall { api.myItems() }.items
        store.value = data
        return data
    }

    suspend fun addItem(
        request: ItemRequest,
    ): CatalogItemDto {
        val dto = apiCall { api.addItem(request) }.item
        // Re-sorts after appending, so adding Mango to [Apple, Pear] gives [Apple, Mango, Pear].
        store.update { current -> ((current as List<CatalogItemDto>) + dto).sortedBy { it.name } }
        return dto
    }

    suspend fun addItems(
        request: ArrayList<ItemRequest>,
    ): List<CatalogItemDto> {
        // The whole batch goes out as one bulk request, and the returned items are merged and
        // sorted the same way as in addItem.
        val data = apiCall { api.addItems(BulkItemsRequest(request)) }.items
        store.update { current -> ((current as List<CatalogItemDto>) + data).sortedBy { it.name } }
        return data
    }

    suspend fun updateItem(
        id: String,
        request: ItemRequest,
    ): CatalogItemDto {
        val dto = apiCall { api.updateItem(id, request) }.item
        replaceItem(dto)
        return dto
    }

    suspend fun setItemAvailable(
        id: String,
        inStock: Boolean,
    ): CatalogItemDto {
        val dto = apiCall { api.setStock(id, StockRequest(inStock)) }.item
        replaceItem(dto)
        return dto
    }

    suspend fun removeItem(id: String) {
        apiCall { api.deleteItem(id) }
        // Runs only after apiCall returns, and drops every entry with that id; an unknown id
        // leaves the list unchanged.
        store.update { current -> (current as List<CatalogItemDto>).filterNot { it.id == id } }
    }

    suspend fun fetchShop(): ShopDto? {
        val data = apiCall { api.myShop() }.shop
        // A null shop from the server is stored as null, matching the kind 2 starting value.
        store.value = data
        return data
    }

    suspend fun fetchNearbyShops(
        latitude: Double,
        longitude: Double,
        category: String?,
        search: String?,
    ): List<ShopDto> = apiCall {
        // Null filters are sent as empty strings, and the result is not kept in the store.
        api.nearby(latitude, longitude, category.orEmpty(), search.orEmpty())
    }.shops

    suspend fun createShop(request: ShopRequest): ShopDto =
        apiCall { api.createShop(request) }.shop!!.also { shop ->
            store.value = shop
        }

    suspend fun updateShop(request: ShopRequest): ShopDto =
        apiCall { api.updateShop(request) }.shop!!.also { shop ->
            store.value = shop
        }

    suspend fun setShopOpen(open: Boolean): ShopDto =
        apiCall { api.setShopOpen(OpenToggleRequest(open)) }.shop!!.also { shop ->
            store.value = shop
        }

    suspend fun uploadImage(file: File, mimeType: String, kind: String): String =
        apiCall {
            val media = mimeType.toMediaTypeOrNull()
            val body = file.asRequestBody(media)
            // The file goes in the form field "file" under its own name; a mime type that cannot
            // be parsed yields a null media type for the body.
            val part = MultipartBody.Part.createFormData(name = "file", filename = file.name, body = body)
            // The kind goes as a separate plain text part next to the file.
            api.upload(part, kind.toRequestBody())
        }.url

    suspend fun registerPeer(shopId: String): PeerDto {
        val dto = apiCall { api.openChat(OpenChatRequest(shopId)) }.peer
        // Map plus a pair adds the peer, or replaces an existing entry with the same drasafenId.
        store.update { current -> (current as Map<String, PeerDto>) + (dto.drasafenId to dto) }
        return dto
    }

    suspend fun fetchPeers(): Map<String, PeerDto> {
        val data = apiCall { api.peers() }.peers
        val incoming = data.associateBy { it.drasafenId }
        // Merges rather than replaces: peers missing from the response stay, and an incoming peer
        // overrides the entry with the same drasafenId.
        store.update { current -> (current as Map<String, PeerDto>) + incoming }
        // Returns the whole merged map, not just the peers in this response.
        return store.value as Map<String, PeerDto>
    }

    /**
     * Goes through apiCall but leaves the store alone, so a seller's own item list is not
     * overwritten.
     */
    suspend fun fetchDraftItems(drasafenId: String): List<CatalogItemDto> = apiCall {
        api.shop(drasafenId)
    }.items

    /** A shop and its catalog (GET api/shops/{id}); the caller maps the failure. */
    suspend fun getShopDetail(shopId: String): ShopDetailResponse = api.shop(shopId)

    /**
     * Reads the current snapshot only; a peer appears here after registerPeer or fetchPeers has
     * stored it.
     */
    fun getPeer(drasafenId: String): PeerDto? = (store.value as Map<String, PeerDto>)[drasafenId]

    fun peerFor(drasafenId: String): PeerDto? = getPeer(drasafenId)

    /** The in-stock items of a shop's catalog. */
    suspend fun catalog(shopId: String): List<CatalogItemDto> = fetchDraftItems(shopId).filter { it.inStock }

    /** The known peers by chat id (kind 1). */
    val peers: Map<String, PeerDto> get() = store.value as Map<String, PeerDto>

    fun replaceItem(dto: CatalogItemDto) {
        // Keeps each item in its position; if no item has the dto's id, the dto is not added.
        store.update { current -> (current as List<CatalogItemDto>).map { if (it.id == dto.id) dto else it } }
    }

    /** The catalog items (kind 0) as they change. */
    val items: StateFlow<List<CatalogItemDto>> get() = state as StateFlow<List<CatalogItemDto>>

    /** The same client under the name the repository calls use. */
    val primary: LocalCartApi get() = api

    /**
     * Same network reload as fetchItems, so it also replaces the stored list.
     */
    suspend fun refresh(): List<CatalogItemDto> = fetchItems()

    /** Uploads a JPEG photo of [kind] ("item" or "shop") and gives its URL. */
    suspend fun uploadPhoto(file: File, kind: String): String = uploadImage(file, "image/jpeg", kind)
}
