/*
 * Assembles the API client. An interceptor adds the current bearer token and a JSON Accept header
 * to each request and reports 401 responses. Retrofit then runs on the resulting OkHttp client and
 * decodes responses with AppJson.
 */
package app.localcart.data.api

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Builds the Retrofit LocalCartApi client and its OkHttp client, with a bearer-token auth interceptor. */
object ApiClient {
    /**
     * Returns the API together with the OkHttp client it runs on.
     */
    fun create(tokenProvider: () -> String?, onUnauthorized: () -> Unit): Pair<LocalCartApi, OkHttpClient> {
        val auth = Interceptor { chain ->
            val token = tokenProvider()
            val request = with(chain) {
                request().newBuilder().apply {
                    // With no token, the request still goes out, just without an Authorization
                    // header.
                    token?.let { addHeader("Authorization", "Bearer $it") }
                    addHeader("Accept", "application/json")
                }.build()
            }
            val response = chain.proceed(request)
            // onUnauthorized fires only when a token was actually sent, and the response is still
            // passed on to the caller.
            if (response.code == 401 && token != null) onUnauthorized()
            response
        }

        val okHttp = OkHttpClient.Builder().apply {
            connectTimeout(15, TimeUnit.SECONDS)
            // The read timeout is the longest of the three, letting a slow server take up to 75
            // seconds to respond.
            readTimeout(75, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            addInterceptor(auth)
        }.build()

        val api = Retrofit.Builder()
            .baseUrl(System.getProperty("localcart.server") ?: "https://api.store.example/")
            .client(okHttp)
            .addConverterFactory(AppJson.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(LocalCartApi::class.java)
        return Pair(api, okHttp)
    }
}
