/*
 * Turns callback-style results into the resumption of a suspended coroutine. kind decides how a
 * result becomes a value or an exception. Through onResponse, kind 0 requires a non-null body,
 * kind 1 lets a null body through, and other kinds pass the whole Response on. Through onResult,
 * kinds 3 and 4 unwrap page data, and other kinds reduce read receipts to a set of message IDs.
 * Resuming a CancellableContinuation twice throws, so each instance must get at most one callback.
 */
package app.net.callback

import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.message.model.ReadReceiptInfo
import ai.drasafen.chat.model.PageData
import app.chat.ClientException
import app.localcart.data.api.LocalCartApi
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException as HttpErrorException
import retrofit2.Invocation
import retrofit2.Response
import kotlin.KotlinNullPointerException as NullResponseBodyException
import kotlin.coroutines.resume

internal class ResumeCallback<T>(
    continuation: CancellableContinuation<*>,
    val kind: Int
) : Callback<Any?>, OperationHandler<T> {
    /**
     * The type is erased to Any? so each branch can resume with its own result type, and the
     * caller's declared type must match what its kind produces.
     */
    @Suppress("UNCHECKED_CAST")
    val continuation = continuation as CancellableContinuation<Any?>

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            0 -> {
                // isSuccessful covers codes 200 to 299, so a 404, for example, fails with an
                // HttpException wrapping the response and its body is never read.
                if (!response.raw().isSuccessful) {
                    continuation.resumeWith(Result.failure(HttpErrorException(response)))
                } else {
                    val body = response.body()
                    if (body != null) {
                        continuation.resume(body)
                    } else {
                        // A 2xx reply with no body, such as a 204, becomes an error here. The
                        // request must carry an Invocation tag, because the !! throws without one.
                        val invocation = Invocation::class.java.cast(
                            call.request().tag(Invocation::class.java)
                        )!!
                        val method = invocation.method()
                        continuation.resumeWith(
                            Result.failure(
                                NullResponseBodyException(
                                    "Response from " +
                                        LocalCartApi::class.java.name +
                                        '.' +
                                        method.name +
                                        " was null but response body type was declared as non-null"
                                )
                            )
                        )
                    }
                }
            }
            1 -> {
                if (!response.raw().isSuccessful) {
                    continuation.resumeWith(Result.failure(HttpErrorException(response)))
                } else {
                    // A successful response without a body resumes with null.
                    continuation.resume(response.body())
                }
            }
            else -> {
                // The Response is passed on even for error status codes, so status checks are left
                // to the caller.
                continuation.resume(response)
            }
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (kind) {
            // Every kind passes transport failures through unchanged.
            0 -> continuation.resumeWith(Result.failure(t))
            1 -> continuation.resumeWith(Result.failure(t))
            else -> continuation.resumeWith(Result.failure(t))
        }
    }

    override fun onResult(data: T?, error: NCError?) {
        when (kind) {
            3 -> {
                val pageData = data as PageData<*>?
                if (error != null) {
                    error.code
                    // An error takes priority over any data, and a null message falls back to
                    // fixed text.
                    continuation.resumeWith(Result.failure(ClientException(error.message ?: "Could not load chats")))
                } else {
                    // A null page or null data list resumes with an empty list, so the caller
                    // never receives null.
                    continuation.resume(pageData?.data ?: emptyList<Any?>())
                }
            }
            4 -> {
                val pageData = data as PageData<*>?
                if (error != null) {
                    error.code
                    continuation.resumeWith(Result.failure(ClientException(error.message ?: "Could not load messages")))
                } else {
                    continuation.resume(pageData?.data ?: emptyList<Any?>())
                }
            }
            else -> {
                // A null list counts as empty, and each element must be a ReadReceiptInfo. For
                // example, receipts (a, 2), (b, 0) and (no id, 1) give the set {a}.
                val list = (data as List<*>?) ?: emptyList<Any?>()
                val filtered = list.filter { (it as ReadReceiptInfo).readCount > 0 }
                val ids = filtered.mapNotNull { (it as ReadReceiptInfo).messageId }
                continuation.resume(ids.toSet())
            }
        }
    }
}
