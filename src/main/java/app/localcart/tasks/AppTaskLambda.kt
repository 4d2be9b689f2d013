/*
 * Runs one of several unrelated suspend tasks, picked by id, with first, second and the receiver
 * cast to the types that branch expects. Most branches return Unit. Branch 1 never returns
 * normally and ends only through cancellation, and branch 8 ends that way too unless an exception
 * is thrown. Several branches write into view-model state flows, where an ApiException becomes an
 * error field instead of propagating. The two secondary constructors fix the argument layout: one
 * leaves first null, the other pairs an action with a StateViewModel under id 4.
 */
package app.localcart.tasks

import app.localcart.ui.m0_2
import a8.g0_2
import a8.i0_2
import ai.drasafen.chat.channel.query.MessagesQuery
import ai.drasafen.chat.message.Message
import android.view.View
import app.localcart.R
import app.localcart.data.api.ApiException
import app.localcart.data.api.appJson
import b0.e2_2
import app.net.callback.ResumeCallback
import g1.AppContainer
import app.ui.dispatch.a1_2
import app.ui.dispatch.x0_2
import app.ui.dispatch.y1_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.builtins.ListSerializer
import app.chat.formatQuantity
import app.localcart.repository2.AppPreferences
import app.localcart.repository2.OrderRepository
import app.localcart.repository2.PeerRepository
import app.notify.InAppBanner
import app.notify.MessageNotifier
import app.focus.c2_2
import app.focus.d1
import app.focus.i2_2
import app.focus.q0_2
import app.focus.z1_2
import app.focus.z2_2
import app.auth.AuthUiState
import app.auth.StateViewModel
import app.localcart.chat2.BillLine
import app.localcart.chat2.BillViewModel
import app.localcart.chat2.ChatViewModel
import app.localcart.chat2.MessageMapper
import app.localcart.chat2.UiMessage
import app.discover.ShopDetailViewModel
import app.discover.StringCallback
import kotlin.coroutines.coroutineContext

// One suspend task per id; first/second hold what the task captured.
class AppTaskLambda(
    private val first: Any?,
    private val second: Any?,
    private val id: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves first null, so it fits only branches that read second alone, such as 0, 1 and 5.
     */
    constructor(captured: Any?, id: Int) : this(null, captured, id)

    /**
     * Stores the action as first and the view model as second, matching the casts in branch 4.
     */
    constructor(action: suspend () -> Unit, viewModel: StateViewModel) : this(action, viewModel, 4)

    override suspend fun invoke(receiver: Any?): Any? {
        // If an id is paired with the wrong arguments, its first cast throws ClassCastException.
        // Any id outside 0 to 11, including a negative one, falls to the else branch.
        when (id) {
            0 -> {
                val scope = receiver as CoroutineScope
                val popup = second as z_2
                // Polls the view's on-screen position once per pass until the receiving scope is
                // no longer active.
                while (scope.isActive) {
                    if (coroutineContext[d1.g] != null) {
                        throw ClassCastException()
                    }
                    j1.b_2.p(coroutineContext).x(d_2.g)
                    // Update the popup when its view moved on screen
                    val location = popup.D
                    // The old coordinates are copied first because getLocationOnScreen overwrites
                    // the same array in place. For example, old (120, 300) and new (120, 340)
                    // differ in y, so popup.m is called.
                    val oldX = location[0]
                    val oldY = location[1]
                    popup.o.getLocationOnScreen(location)
                    if (oldX != location[0] || oldY != location[1]) {
                        popup.m()
                    }
                }
                return Unit
            }

            1 -> {
                val session = receiver as z1_2
                val owner = second as q0_2
                // The continuation is never resumed here, so this suspends until cancellation,
                // when the handler built from session and owner runs.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val input = owner.e
                    val current = input.a
                    current.d()
                    input.b.set(k3.b0_2(input, current))
                    continuation.invokeOnCancellation(a0.f_2(9, session, owner))
                }
            }

            2 -> {
                val compositionContext = first as y1_2
                val view = second as View
                try {
                    // The finally block clears the tag even if this call throws or is cancelled.
                    // It does so only when z2_2.b(view) yields this exact context by identity, so
                    // another context held for the view is left in place.
                    a8.z_2.h(compositionContext.t, g0_2(2, null, 1))
                } finally {
                    if (z2_2.b(view) === compositionContext) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                return Unit
            }

            3 -> {
                (first as i0_2).a(m0_2(6, second as c2_2))
                return Unit
            }

            4 -> {
                // Success sets status 3 with no message, and an ApiException sets status 1 with
                // its message. Any other exception, including cancellation, propagates and leaves
                // state unchanged.
                val state = (second as StateViewModel).state
                try {
                    @Suppress("UNCHECKED_CAST")
                    (first as suspend () -> Unit).invoke()
                    state.value = AuthUiState(null, 3)
                } catch (e: ApiException) {
                    state.value = AuthUiState(e.message, 1)
                }
                return Unit
            }

            5 -> {
                val viewModel = second as BillViewModel
                val state = viewModel.state
                try {
                    // If confirming throws ApiException, no lines are built and only loading and
                    // error change.
                    val order = (viewModel.container.orderRepository as OrderRepository)
                        .confirmOrder(viewModel.orderId)
                    // Lines saved under "lines" take priority. A missing or undecodable value
                    // falls back to lines built from the confirmed order's items.
                    val savedLines = viewModel.savedStateHandle.get<String>("lines")
                    val decodedLines = if (savedLines != null) {
                        runCatching {
                            appJson.decodeFromString(ListSerializer(BillLine.serializer()), savedLines)
                        }.getOrNull()
                    } else {
                        null
                    }
                    val lines = decodedLines ?: order.items.map { item ->
                        val pricePaise = item.unitPricePaise
                        val priceText = if (pricePaise != null) {
                            // Prices are in paise, so 2500 becomes "25" and 2550 becomes "25.50",
                            // formatted in the default locale. A null price becomes an empty
                            // string in the BillLine.
                            if (pricePaise % 100 == 0) {
                                (pricePaise / 100).toString()
                            } else {
                                String.format("%.2f", pricePaise / 100.0)
                            }
                        } else {
                            null
                        }
                        BillLine(
                            item.id,
                            item.name,
                            item.unit,
                            item.requestedText,
                            item.available,
                            u7.k_2.m0(formatQuantity(item.quantity, item.unit), ' '),
                            priceText ?: "",
                        )
                    }
                    // Clears loading and sets order and lines in a single update, so no observer
                    // sees one change without the others.
                    state.update { it.copy(loading = false, order = order, lines = lines) }
                } catch (e: ApiException) {
                    state.update { it.copy(loading = false, error = e.message) }
                }
                return Unit
            }

            6 -> {
                val query = second as MessagesQuery
                val viewModel = first as ChatViewModel
                val state = viewModel.state
                try {
                    // Suspends until the ResumeCallback holding the continuation resumes it,
                    // either with the loaded page or with an exception.
                    val messages = suspendCancellableCoroutine<List<Message>> { continuation ->
                        query.loadNextPage(ResumeCallback(continuation, 4))
                    }
                    // Each loaded message is wrapped with its MessageMapper.key and merged into
                    // the current list by mergeMessages. hasMore is read from the query after the
                    // load.
                    state.update { current ->
                        current.copy(
                            messages = ChatViewModel.mergeMessages(
                                current.messages,
                                messages.map { message -> UiMessage(MessageMapper.key(message), message) },
                            ),
                            hasMore = query.hasMore,
                            loadingMore = false,
                        )
                    }
                    // Runs only for the messages of this page, and only after the state update has
                    // been applied.
                    for (message in messages) {
                        viewModel.trackOrderMessage(message)
                    }
                } catch (e: Exception) {
                    // On failure hasMore becomes false, except on cancellation, where the previous
                    // value is kept. loadingMore is cleared in both cases, and cancellation is
                    // then rethrown.
                    state.update { it.copy(hasMore = e is CancellationException && it.hasMore, loadingMore = false) }
                    if (e is CancellationException) throw e
                }
                return Unit
            }

            7 -> {
                j1.b_2.p(coroutineContext).x(x0_2(e2_2(16), 0))
                val events = (first as y0.b_2).i()
                // A null result from i skips the dispatch, so nothing is passed to a8.y_2.k.
                if (events != null) {
                    a8.y_2.k(events as a8.y_2, m0_2(7, second as y0.j))
                }
                return Unit
            }

            8 -> {
                val cursor = second as y0.g
                (first as Job?)?.cancelAndJoin()
                try {
                    // Sets the value to 1.0 first. When cursor.a is false, it stays at 1.0 and the
                    // task only waits for cancellation instead of blinking.
                    cursor.c.i(1.0f)
                    if (!cursor.a) {
                        awaitCancellation()
                    }
                    // Blink: toggle between hidden and visible every 500 ms
                    while (true) {
                        delay(500L)
                        cursor.c.i(0.0f)
                        delay(500L)
                        cursor.c.i(1.0f)
                    }
                } finally {
                    // Every exit, which is normally cancellation, resets the value to 0.0.
                    cursor.c.i(0.0f)
                }
            }

            9 -> {
                i2_2.a(first as y0.k_2, second as a1.u_2)
                return Unit
            }

            10 -> {
                val viewModel = first as ShopDetailViewModel
                val state = viewModel.state
                try {
                    // openingChat is cleared before the callback receives the peer's drasafenId.
                    // On ApiException the callback is not called and the error is stored instead.
                    val peer = (viewModel.container.peerRepository as PeerRepository)
                        .inviteLink(viewModel.peerId)
                    state.update { it.copy(openingChat = false) }
                    (second as StringCallback).invoke(peer.drasafenId)
                } catch (e: ApiException) {
                    state.update { it.copy(openingChat = false, error = e.message) }
                }
                return Unit
            }

            11 -> {
                // Only a non-null banner starts the 4.5 s wait, after which the notifier's banner
                // is set to null. If the task is cancelled during the delay, the banner stays.
                if ((second as a1_2<*>).value as InAppBanner? != null) {
                    delay(4500L)
                    ((first as AppContainer).notifier as MessageNotifier).banner.value = null
                }
                return Unit
            }

            else -> {
                val preferences = (first as AppContainer).preferences as AppPreferences
                // The flag is stored before the 1.2 s delay. If the task is cancelled during that
                // delay, the flag is already true, so L is not called on later runs either.
                if (!preferences.prefs.getBoolean("notifications_asked", false)) {
                    preferences.prefs.edit().putBoolean("notifications_asked", true).apply()
                    delay(1200L)
                    (second as m.e_2).L("android.permission.POST_NOTIFICATIONS")
                }
                return Unit
            }
        }
    }
}
