/*
 * Declares the HTTP endpoints the app calls through Retrofit, grouped by auth, uploads, config and
 * shop lookup, account, dashboard, orders, chat and the owner's own shop and catalog. Every method
 * is a suspend function, so a caller runs it from a coroutine and gets either the decoded response
 * object or an exception. Request bodies are the request data classes, sent as JSON except in the
 * two multipart methods. Paths have no leading slash, so they resolve under the base URL's own
 * path rather than replacing it.
 */
package app.localcart.data.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface LocalCartApi {

    // --- auth ---
    @POST("api/auth/signup")
    suspend fun signup(@Body body: SignupRequest): AuthResponse

    @POST("api/auth/login")
    suspend fun login(@Body body: LoginRequest): AuthResponse

    // --- uploads ---
    @Multipart
    @POST("api/uploads")
    suspend fun upload(
        @Part file: MultipartBody.Part,
        @Part("kind") kind: RequestBody,
    ): UploadResponse

    // --- config and shop lookup ---
    @GET("api/config")
    suspend fun config(): ConfigDto

    @GET("api/release")
    suspend fun release(): ReleaseResponse

    /**
     * Example: calling nearby(lat, lng, category, q) without radiusKm sends radiusKm=10.0.
     * category and q are non-null, so every request carries them.
     */
    @GET("api/shops/nearby")
    suspend fun nearby(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("category") category: String,
        @Query("q") q: String,
        @Query("radiusKm") radiusKm: Double = 10.0,
    ): ShopsResponse

    @GET("api/shops/{id}")
    suspend fun shop(@Path("id") id: String): ShopDetailResponse

    // --- account ---
    @GET("api/me")
    suspend fun me(): UserResponse

    @PATCH("api/me")
    suspend fun updateMe(@Body body: UpdateMeRequest): UserResponse

    @HTTP(method = "DELETE", path = "api/me", hasBody = true)
    suspend fun deleteMe(@Body body: DeleteAccountRequest): DeletedResponse

    // --- dashboard ---
    @GET("api/dashboard")
    suspend fun dashboard(): DashboardDto

    // --- orders ---
    @POST("api/orders/draft")
    suspend fun draftFromText(@Body body: DraftTextRequest): DraftResponse

    /**
     * Uses the same path as draftFromText, but sends shopId as a text part and the audio file as a
     * multipart part instead of a JSON body.
     */
    @Multipart
    @POST("api/orders/draft")
    suspend fun draftFromVoice(
        @Part("shopId") shopId: RequestBody,
        @Part audio: MultipartBody.Part,
    ): DraftResponse

    @PUT("api/orders/{id}/cart")
    suspend fun editCart(@Path("id") id: String, @Body body: EditCartRequest): OrderResponse

    @POST("api/orders/{id}/confirm")
    suspend fun confirmCart(@Path("id") id: String): OrderResponse

    @PUT("api/orders/{id}/delivery-location")
    suspend fun deliveryLocation(@Path("id") id: String, @Body body: LocationRequest): OrderResponse

    @GET("api/orders/{id}")
    suspend fun order(@Path("id") id: String): OrderResponse

    /**
     * scope is always sent. peer is added only when non-null, because Retrofit leaves out null
     * query values; with peer omitted the request carries scope alone.
     */
    @GET("api/orders")
    suspend fun orders(@Query("scope") scope: String, @Query("peer") peer: String? = null): OrdersResponse

    @POST("api/orders/{id}/accept")
    suspend fun acceptBill(@Path("id") id: String, @Body body: AcceptRequest): OrderResponse

    @POST("api/orders/{id}/payment")
    suspend fun payment(@Path("id") id: String, @Body body: PaymentRequest): OrderResponse

    @POST("api/orders/{id}/status")
    suspend fun advance(@Path("id") id: String, @Body body: StatusRequest): OrderResponse

    @POST("api/orders/{id}/cancel")
    suspend fun cancel(@Path("id") id: String, @Body body: CancelRequest): OrderResponse

    @POST("api/orders/{id}/reorder")
    suspend fun reorder(@Path("id") id: String): OrderResponse

    @POST("api/orders/{id}/rate")
    suspend fun rate(@Path("id") id: String, @Body body: RateRequest): OrderResponse

    @POST("api/orders/{id}/bill")
    suspend fun sendBill(@Path("id") id: String, @Body body: BillRequest): OrderResponse

    // --- chat ---
    @POST("api/chat/token")
    suspend fun chatToken(@Body body: TokenRequest): ChatTokenDto

    @POST("api/chats/location")
    suspend fun shareLocation(@Body body: ShareLocationRequest): MessageIdResponse

    // --- shop ---
    @GET("api/shops/mine")
    suspend fun myShop(): ShopResponse

    @POST("api/shops")
    suspend fun createShop(@Body body: ShopRequest): ShopResponse

    @PATCH("api/shops/mine")
    suspend fun updateShop(@Body body: ShopRequest): ShopResponse

    /**
     * Uses the same PATCH endpoint as updateShop; only the body type differs, OpenToggleRequest
     * instead of ShopRequest.
     */
    @PATCH("api/shops/mine")
    suspend fun setShopOpen(@Body body: OpenToggleRequest): ShopResponse

    @GET("api/shops/mine/items")
    suspend fun myItems(): ItemsResponse

    @POST("api/shops/mine/items")
    suspend fun addItem(@Body body: ItemRequest): ItemResponse

    @POST("api/shops/mine/items/bulk")
    suspend fun addItems(@Body body: BulkItemsRequest): ItemsResponse

    @POST("api/shops/mine/items/parse")
    suspend fun parseList(@Body body: ParseListRequest): CatalogDraftResponse

    @PATCH("api/shops/mine/items/{id}")
    suspend fun updateItem(@Path("id") id: String, @Body body: ItemRequest): ItemResponse

    /**
     * Has no return type, so any response body is ignored; a non-2xx status still surfaces as an
     * HttpException.
     */
    @DELETE("api/shops/mine/items/{id}")
    suspend fun deleteItem(@Path("id") id: String)

    /**
     * Shares the PATCH endpoint with updateItem but sends a StockRequest body, so the request
     * carries only the fields that class serializes.
     */
    @PATCH("api/shops/mine/items/{id}")
    suspend fun setStock(@Path("id") id: String, @Body body: StockRequest): ItemResponse

    // --- chats ---
    @GET("api/chats")
    suspend fun peers(): PeersResponse

    @POST("api/chats")
    suspend fun openChat(@Body body: OpenChatRequest): PeerResponse
}
