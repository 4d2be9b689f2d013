/*
 * Bundles several unrelated suspend jobs into one class: each constructor fixes a kind number and
 * packs its arguments into six untyped slots, and invoke switches on that kind, casts the slots
 * back and runs the matching job. The jobs load a shop catalog when a section opens, forward
 * channel values to item event coroutines, run a block under an exclusive claim on a shared
 * mutator slot plus a lock, prepare and upload item or shop photos, build a fetch result from a
 * network response, and drive a recomposer for a view. Slot order differs per kind, so a
 * constructor and its branch must change together.
 */
package app.localcart.ui

import android.content.Context
import android.net.Uri
import android.view.View
import app.localcart.data.api.ApiException
import app.localcart.data.api.OrderDto
import app.localcart.data.api.ShopDetailResponse
import app.localcart.data.api.apiCall
import app.localcart.repository2.LocalCartRepository2
import app.localcart.requests.RepositoryRequest
import app.localcart.tasks.ItemEventTask
import app.localcart.tasks.PhotoFileTask
import app.localcart.ui2.CatalogViewModel
import app.localcart.ui2.ShopViewModel
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The receiver passed to invoke is read only by kinds 1, 2, 5 and the fallback branch; kinds 0, 3
 * and 4 ignore it.
 */
class CoroutineTask private constructor(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    val sixthArg: Any?,
) {
    /**
     * Kind 2 puts the mutex in thirdArg and the block in fourthArg, the two slots its branch
     * reads.
     */
    constructor(mutatorMutex: b0.o0_2, block: suspend () -> Any?) :
        this(2, null, null, mutatorMutex, block, null, null)

    /**
     * Kinds 3, 4 and 5 read only the first four slots, so they fit this form, and the last two
     * slots stay null; any kind outside 0 to 5 falls through to the recomposer branch, which
     * expects the next constructor's layout.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, kind: Int) :
        this(kind, firstArg, secondArg, thirdArg, fourthArg, null, null)

    /**
     * Kind 6 ends in the else branch; scaleRef lands in fifthArg while the recomposer takes
     * firstArg, so parameter order here is not slot order.
     */
    constructor(
        scaleRef: kotlin.jvm.internal.w_2,
        recomposer: j1.y1_2,
        lifecycleOwner: androidx.lifecycle.u_2,
        observer: v2.x2,
        view: View,
    ) : this(6, recomposer, lifecycleOwner, observer, view, scaleRef, null)

    /**
     * Kind 0 stores catalog and error first, repository and order third and fourth, and the
     * expanded flag fifth.
     */
    constructor(
        repository: LocalCartRepository2,
        order: OrderDto,
        expanded: j1.a1_2,
        catalog: j1.a1_2,
        error: j1.a1_2,
    ) : this(0, catalog, error, repository, order, expanded, null)

    /**
     * Kind 1 stores firstState in sixthArg and secondState in fifthArg; the branch passes sixthArg
     * before fifthArg to ItemEventTask, so firstState still arrives first.
     */
    constructor(
        channel: Channel<Any?>,
        target: b0.c,
        firstState: j1.a1_2,
        secondState: j1.a1_2,
    ) : this(1, null, null, channel, target, secondState, firstState)

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                // Loads the shop's catalog once the section is expanded and nothing is loaded yet.
                val catalog = firstArg as j1.a1_2
                // An earlier failure leaves catalog null, so the next run while still expanded
                // tries the load again.
                if (!((fifthArg as j1.a1_2).value as Boolean) || catalog.value != null) {
                    return Unit
                }
                try {
                    val repository = thirdArg as LocalCartRepository2
                    val shopId = (fourthArg as OrderDto).shop.id
                    val response = apiCall(
                        RepositoryRequest(repository, shopId, null, 6) as suspend () -> ShopDetailResponse
                    )
                    // Only in-stock items are stored: a response of three items with one out of
                    // stock leaves two in catalog.
                    catalog.value = response.items.filter { it.inStock }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown ahead of the general catch, so a cancelled load
                    // never becomes an error message.
                    throw e
                } catch (e: Exception) {
                    (secondArg as j1.a1_2).value = e.message ?: "Couldn't load the catalog."
                }
                return Unit
            }
            1 -> {
                val scope = receiver as CoroutineScope
                val channel = thirdArg as Channel<Any?>
                // Loops until the channel is closed; each value starts its own coroutine in scope,
                // and earlier ones are not cancelled.
                for (next in channel) {
                    // Skips to the most recent value if more are already waiting.
                    val latest = channel.tryReceive().getOrNull() ?: next
                    // At most one extra value is taken per pass, so with three queued values the
                    // first is dropped, the second launched, and the third handled on the next
                    // pass.
                    scope.launch(
                        block = ItemEventTask(
                            latest,
                            fourthArg as b0.c,
                            sixthArg as j1.a1_2,
                            fifthArg as j1.a1_2,
                            null,
                            3,
                        ) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            2 -> {
                val mutatorMutex = thirdArg as b0.o0_2
                val scope = receiver as CoroutineScope
                // Builds this caller's claim from the scope's Job; the !! throws if the scope has
                // no Job.
                val mutator = b0.n0_2(scope.coroutineContext[Job]!!)
                val currentMutator = mutatorMutex.a
                // Swaps this claim into the shared slot with compareAndSet, retrying from a fresh
                // read whenever another caller changed the slot in between; the displaced claim,
                // if any, is cancelled only after the swap succeeds.
                claim@ while (true) {
                    val previous = currentMutator.get() as b0.n0_2?
                    if (previous != null) {
                        val priority = b0.l0_2.Default
                        if (priority.compareTo(priority) < 0) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                    }
                    do {
                        if (currentMutator.compareAndSet(previous, mutator)) {
                            if (previous != null) {
                                previous.a.cancel(b0.m0_2("Mutation interrupted", 0))
                            }
                            break@claim
                        }
                    } while (currentMutator.get() === previous)
                }
                // The lock is taken after the claim, so a newer caller first cancels the running
                // claim and then waits for the lock; blocks guarded by the same mutatorMutex never
                // run at the same time.
                val mutex = mutatorMutex.b
                mutex.lock()
                try {
                    try {
                        // The block's result becomes the return value of invoke; if it throws,
                        // both finally blocks still clear the slot and unlock.
                        return (fourthArg as suspend () -> Any?)()
                    } finally {
                        // Clears the slot only if no other mutator replaced this one meanwhile.
                        while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
                        }
                    }
                } finally {
                    mutex.unlock()
                }
            }
            3 -> {
                val viewModel = fourthArg as CatalogViewModel
                val uiState = viewModel.uiState
                try {
                    // Prepares the picture as a file on Dispatchers.IO, passing 1200 to
                    // PhotoFileTask where the shop branch passes 1600.
                    val photo = withContext(
                        Dispatchers.IO,
                        PhotoFileTask(firstArg as Context, secondArg as Uri, 1200, null)
                            as suspend CoroutineScope.() -> File
                    )
                    val onUploaded = thirdArg as (Any?) -> Unit
                    val repository = viewModel.container.repository as LocalCartRepository2
                    // The temporary file is deleted whether the upload succeeds or throws.
                    val uploaded = try {
                        repository.uploadPhoto(photo, "item")
                    } finally {
                        photo.delete()
                    }
                    onUploaded(uploaded)
                    uiState.update { it.copy(uploadingPhoto = false) }
                } catch (e: ApiException) {
                    uiState.update { it.copy(error = e.message, uploadingPhoto = false) }
                } catch (e: Exception) {
                    uiState.update { it.copy(error = "Couldn't read that photo.", uploadingPhoto = false) }
                }
                return Unit
            }
            4 -> {
                // Same flow as kind 3, but uploads under the shop label, passes 1600 to
                // PhotoFileTask and uses a longer fixed error text.
                val viewModel = fourthArg as ShopViewModel
                val uiState = viewModel.uiState
                try {
                    val photo = withContext(
                        Dispatchers.IO,
                        PhotoFileTask(firstArg as Context, secondArg as Uri, 1600, null)
                            as suspend CoroutineScope.() -> File
                    )
                    val onUploaded = thirdArg as (Any?) -> Unit
                    val repository = viewModel.container.repository as LocalCartRepository2
                    val uploaded = try {
                        repository.uploadPhoto(photo, "shop")
                    } finally {
                        photo.delete()
                    }
                    onUploaded(uploaded)
                    uiState.update { it.copy(uploadingPhoto = false) }
                } catch (e: ApiException) {
                    uiState.update { it.copy(uploadingPhoto = false, error = e.message) }
                } catch (e: Exception) {
                    uiState.update {
                        it.copy(uploadingPhoto = false, error = "Couldn't read that photo. Try another one.")
                    }
                }
                return Unit
            }
            5 -> {
                val response = receiver as n6.r_2
                val snapshotRef = firstArg as kotlin.jvm.internal.w_2
                val fetcher = secondArg as n6.n_2
                val responseRef = thirdArg as kotlin.jvm.internal.w_2
                val url = fetcher.a
                // The result of n6.n_2.c replaces the stored snapshot, and its null check decides
                // which of the two sources answers.
                snapshotRef.d = n6.n_2.c(fetcher, snapshotRef.d as h6.g?, responseRef.d as n6.r_2?, response)
                val snapshot = snapshotRef.d
                if (snapshot != null) {
                    // Serves the result from the cached snapshot.
                    responseRef.d = fetcher.i(snapshot as h6.g)
                    // responseRef is replaced from the snapshot before the content type is read,
                    // so the type comes from that new value and may be null.
                    val source = fetcher.h(snapshotRef.d!! as h6.g)
                    val contentType = (responseRef.d as n6.r_2?)?.d?.a()
                    return i6.i_2(source, n6.n_2.f(url, contentType), g6.g.NETWORK)
                }
                // Without a snapshot the live body is required; a null body throws
                // IllegalStateException.
                val body = response.e ?: throw IllegalStateException("body == null")
                val buffer = o6.d_2.G(body) as b9.g
                // A buffer whose size is 0 yields null instead of a result.
                if (buffer.e > 0L) {
                    val fileSystem = fetcher.e()
                    return i6.i_2(g6.q_2(buffer, fileSystem, null), n6.n_2.f(url, response.d.a()), g6.g.NETWORK)
                }
                return null
            }
            else -> {
                val scope = receiver as CoroutineScope
                val observer = thirdArg as v2.x2
                val lifecycleOwner = secondArg as androidx.lifecycle.u_2
                var job: Job? = null
                try {
                    // fifthArg holds the scaleRef from the kind 6 constructor; when its value is
                    // null, no scale collector starts and job stays null.
                    val durationScale = (fifthArg as kotlin.jvm.internal.w_2).d as v2.c2_2?
                    job = if (durationScale != null) {
                        // Follows the system animation scale while recomposing.
                        val scaleFlow = v2.z2_2.a((fourthArg as View).context.applicationContext)
                        // The flow's current value is pushed in before the launched collector
                        // runs, so the starting value does not wait for the first emission.
                        durationScale.d.i((scaleFlow.value as Number).toFloat())
                        scope.launch(
                            block = u3.k_2(scaleFlow, durationScale, null, 3) as suspend CoroutineScope.() -> Unit
                        )
                    } else {
                        null
                    }
                    val recomposer = firstArg as j1.y1_2
                    val recompose = j1.x1_2(recomposer, null)
                    // The frame clock comes from this coroutine's own context, and the recomposer
                    // then runs inside recomposer.a until that block returns or is cancelled.
                    val frameClock = j1.b_2.p(coroutineContext)
                    withContext(
                        recomposer.a,
                        b0.t0_2(recomposer, recompose, frameClock, null) as suspend CoroutineScope.() -> Any?
                    )
                } finally {
                    // Cleanup sits in finally, so the scale collector is cancelled and the
                    // lifecycle call with the observer happens on normal return, failure or
                    // cancellation alike.
                    job?.cancel(null)
                    lifecycleOwner.f().f(observer)
                }
                return Unit
            }
        }
    }
}
