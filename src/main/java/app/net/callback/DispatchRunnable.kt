/*
 * Runs one of four unrelated jobs chosen by the integer kind, casting the three untyped slots to
 * the types that job needs. Kind 0 hands an HTTP response to a callback unless the call was
 * canceled first, and kind 1 hands it a failure. Kind 2 connects a font provider and gives it a
 * worker executor. Any other kind opens a floating action mode on a view. The slots must match the
 * kind, or run throws ClassCastException.
 */
package app.net.callback

import android.view.ActionMode
import app.ui.compose.ActionModeCallback
import app.ui.compose.ActionModeListener
import app.ui.compose.ChannelCloseable
import app.ui.compose.FloatingToolbarController
import emoji.FontCallbackAdapter
import emoji.FontHelper
import fonts.FontLoader
import http.body.FontResult
import relay.CallbackRelay
import util.coroutines.ResultFactory
import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor

/**
 * The meaning of first, second and third depends entirely on kind, and a mismatch only shows up
 * when run casts them.
 */
internal class DispatchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val relay = first as CallbackRelay
                val callback = second as Callback
                val response = third as Response
                val call = relay.call as RealCall
                // Cancellation is checked at delivery time, so a call canceled after its response
                // arrived still reports an IOException("Canceled") instead of the response.
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }
            1 -> {
                val relay = first as CallbackRelay
                val callback = second as Callback
                val throwable = third as Throwable
                callback.onFailure(relay.call as RealCall, throwable)
            }
            2 -> {
                val fontLoader = first as FontLoader
                val callback = second as FontResult
                val executor = third as ThreadPoolExecutor
                try {
                    // A missing provider throws into the catch below, so the callback hears about
                    // that failure like any other.
                    val info = ResultFactory.findFontProvider(fontLoader.request) ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val helper = info.loader as FontHelper
                    // The executor is assigned under the helper's lock before connect is called,
                    // so threads that take the same lock see it.
                    synchronized(helper.lock) {
                        helper.executor = executor
                    }
                    info.loader.connect(FontCallbackAdapter(callback, executor))
                } catch (t: Throwable) {
                    // The callback is told first, then the executor is shut down and accepts no
                    // new tasks.
                    callback.fail(t)
                    executor.shutdown()
                }
            }
            else -> {
                val controller = first as FloatingToolbarController
                val listener = second as ActionModeListener
                val actionModeRef = third as ChannelCloseable
                // startActionMode returns null when no action mode could be started, and that case
                // closes the ref.
                val actionMode = controller.view.startActionMode(ActionModeCallback(listener), ActionMode.TYPE_FLOATING)
                val started = controller.actionMode == actionMode
                if (actionMode == null) {
                    actionModeRef.close()
                }
            }
        }
    }
}
