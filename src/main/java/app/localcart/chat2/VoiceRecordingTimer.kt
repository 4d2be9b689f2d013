/*
 * Runs one job chosen by mode. Mode 0 feeds the repository's message events to a
 * ChatEventCollector, and mode 1 clears the typing flag after six seconds. Any other mode
 * publishes elapsed recording seconds every 250 ms until the two-minute limit.
 */
package app.localcart.chat2

import android.os.SystemClock
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class VoiceRecordingTimer(
    private val mode: Int,
    private val viewModel: ChatViewModel
) {
    suspend fun run() {
            when (mode) {
                0 -> viewModel.chatRepository.messageEventFlow.collect(ChatEventCollector(viewModel))
                1 -> { delay(6_000); viewModel.state.update { it.copy(typing = false) } }
                else -> while (true) {
                    kotlinx.coroutines.delay(250)
                    val chatContainer = viewModel.container
                    val started = chatContainer.recorder.mediaRecorder != null
                    // Whole seconds since startedAt, so 2,750 ms elapsed shows as 2; it stays 0
                    // while no media recorder exists.
                    val seconds = if (!started) 0 else ((SystemClock.elapsedRealtime() - chatContainer.recorder.startedAt) / 1000).toInt()
                    viewModel.state.update { it.copy(recordSeconds = seconds) }
                    // Recordings are stopped and sent after two minutes.
                    if (seconds >= 120) { viewModel.finishVoiceRecording(send = true); break }
                }
            }
    }
}
