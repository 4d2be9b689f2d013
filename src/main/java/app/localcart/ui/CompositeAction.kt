/*
 * Implements a one-argument function whose behaviour is chosen by kind, with receiver and operand
 * cast to whatever types that kind expects. It also serves as the o8.f_2 callback that completes a
 * coroutine continuation held in operand. Most kinds treat the input as an index into the operand
 * list and pass that element to the receiver function. The rest update menu state, remove a
 * waiting continuation, react to key events, cancel a call, create a numbered t1.b_2 or toggle
 * audio playback for a chat message.
 */
package app.localcart.ui

import android.media.AudioAttributes
import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import app.localcart.chat2.UiMessage
import app.localcart.di.AppContainer
import app.state.AudioController
import kotlinx.coroutines.CancellableContinuation
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@Suppress("UNCHECKED_CAST")
class CompositeAction(
    private val kind: Int,
    private val receiver: Any,
    private val operand: Any
) : (Any?) -> Any?, o8.f_2 {
    override fun invoke(p1: Any?): Any? {
        val result: Any?
        val source = p1

        when (kind) {
            0 -> {
                // The index kinds (0 to 5, 0xc, 0xd, 0xf, 0x10 and any unknown kind) return the
                // receiver's result directly; an index outside the list throws
                // IndexOutOfBoundsException.
                val index = (source as Number).toInt()
                return (receiver as (Any?) -> Any?).invoke((operand as List<*>)[index])
            }

            1 -> {
                val index = (source as Number).toInt()
                return (receiver as (Any?) -> Any?).invoke((operand as List<*>)[index])
            }

            2 -> {
                val index = (source as Number).toInt()
                return (receiver as (Any?) -> Any?).invoke((operand as List<*>)[index])
            }

            3 -> {
                val index = (source as Number).toInt()
                // Unlike the other index kinds, this receiver takes the index as well as the
                // element.
                return (receiver as (Int, Any?) -> Any?).invoke(index, (operand as List<*>)[index])
            }

            4 -> {
                val index = (source as Number).toInt()
                return (receiver as (Any?) -> Any?).invoke((operand as List<*>)[index])
            }

            5 -> {
                val index = (source as Number).toInt()
                return (receiver as (Any?) -> Any?).invoke((operand as List<*>)[index])
            }

            6 -> {
                val expanded = operand as MutableState<Boolean>
                // Collapses the expanded state only when receiver.b() is false; this branch
                // reports false either way.
                if (!(receiver as f1.q7_2).b()) {
                    expanded.value = false
                }
                result = false
            }

            7 -> {
                val latch = receiver as h6.a_2
                val continuation = operand as CancellableContinuation<*>
                // Removes this continuation from the shared list while holding the lock object
                // latch.b, so the removal does not interleave with other code synchronized on it;
                // removing an absent entry changes nothing.
                synchronized(latch.b) { (latch.c as ArrayList<Any?>).remove(continuation) }
                result = Unit
            }

            8 -> {
                val keyValue = (source as m2.c).a
                // Handled only when the receiver state is Selection and the key code is 4; it then
                // calls g(null) on the operand and returns true only when m2.d_2.y gives 1.
                if ((receiver as p0.j0_2).a() == p0.z_2.Selection && keyValue.keyCode == 4) {
                    if (m2.d_2.y(keyValue) == 1) {
                        (operand as a1.s1_2).g(null)
                        result = true
                    } else {
                        result = false
                    }
                } else {
                    result = false
                }
            }

            9 -> {
                val wrapper = (source as m2.c).a
                val focusManager = receiver as a2.j
                val device = wrapper.device
                // Each guard returns false: no device, a device lacking source 513, a virtual
                // device, a y result other than 2, or an event source of 257.
                result = if (device == null || !device.supportsSource(513)) {
                    false
                } else if (device.isVirtual) {
                    false
                } else if (m2.d_2.y(wrapper) != 2) {
                    false
                } else if (wrapper.source == 257) {
                    false
                } else {
                    when {
                        // The first matching key code wins: codes 19 to 22 return whatever the
                        // focus move f reports, code 23 calls b() on the keyboard if one is
                        // present and reports true, and any other key gives false.
                        p0.g0_2.h(19, wrapper) -> (focusManager as a2.m_2).f(5)
                        p0.g0_2.h(20, wrapper) -> (focusManager as a2.m_2).f(6)
                        p0.g0_2.h(21, wrapper) -> (focusManager as a2.m_2).f(3)
                        p0.g0_2.h(22, wrapper) -> (focusManager as a2.m_2).f(4)
                        p0.g0_2.h(23, wrapper) -> {
                            val keyboard = (operand as p0.j0_2).c
                            if (keyboard != null) {
                                (keyboard as v2.s1_2).b()
                            }
                            true
                        }

                        else -> false
                    }
                }
            }

            10 -> {
                val call = receiver as s8.i_2
                try {
                    // Any throwable from cancel is swallowed, and Unit is returned regardless.
                    call.cancel()
                } catch (_: Throwable) {
                }
                result = Unit
            }

            0xb -> {
                val invalid = source as t1.k_2
                // Takes the next id from the shared counter t1.m_2.e under the lock t1.m_2.c, so
                // concurrent callers never receive the same id; reading 7 returns 7 and stores 8.
                val id = synchronized(t1.m_2.c) {
                    val id = t1.m_2.e
                    t1.m_2.e = id + 1
                    id
                }

                val readObserver = receiver as (Any) -> Unit
                val writeObserver = operand as (Any) -> Unit
                result = t1.b_2(id, invalid, readObserver, writeObserver)
            }

            0xc -> {
                val index = (source as Number).toInt()
                return (receiver as (Any?) -> Any?).invoke((operand as List<*>)[index])
            }

            0xd -> {
                val index = (source as Number).toInt()
                return (receiver as (Any?) -> Any?).invoke((operand as List<*>)[index])
            }

            0xe -> {
                val path = (source as String)
                val audio = (receiver as AppContainer).audioPlayer as AudioController
                val messageKey = (operand as UiMessage).key
                val playingKey = audio.playingKey
                // Tapping the message that is already playing only stops it; any other message
                // first stops the current playback and then starts its own.
                if (playingKey.value == messageKey) {
                    audio.stop()
                    result = Unit
                } else {
                    audio.stop()
                    val player = MediaPlayer()
                    try {
                        player.setAudioAttributes(AudioAttributes.Builder().setUsage(1).setContentType(1).build())
                        player.setDataSource(path.removePrefix("file://"))
                        player.setOnPreparedListener { it.start() }
                        player.setOnCompletionListener { audio.stop() }
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // call the completion listener; stop runs in both cases.
                        player.setOnErrorListener { _, _, _ ->
                            audio.stop()
                            true
                        }
                        // Preparation is asynchronous and playback begins in the prepared
                        // listener; the player and playing key are recorded only after every setup
                        // call has returned without throwing.
                        player.prepareAsync()
                        audio.player = player
                        playingKey.value = messageKey
                    } catch (_: Exception) {
                        // On setup failure the partly built player is released, any release error
                        // is ignored, and no message is marked as playing.
                        runCatching { player.release() }
                        playingKey.value = null
                    }
                    result = Unit
                }
            }

            0xf -> {
                val index = (source as Number).toInt()
                return (receiver as (Any?) -> Any?).invoke((operand as List<*>)[index])
            }

            0x10 -> {
                val index = (source as Number).toInt()
                return (receiver as (Any?) -> Any?).invoke((operand as List<*>)[index])
            }

            else -> {
                val index = (source as Number).toInt()
                return (receiver as (Any?) -> Any?).invoke((operand as List<*>)[index])
            }
        }

        return result
    }

    override fun n(call: s8.i_2, error: IOException) {
        // n and o complete the continuation held in operand: a failure resumes it with the error
        // unless call.p is set, and a response resumes it with that response.
        if (!call.p) {
            (operand as CancellableContinuation<Any?>).resumeWithException(error)
        }
    }

    override fun o(response: o8.e0_2) {
        (operand as CancellableContinuation<Any?>).resume(response)
    }
}
