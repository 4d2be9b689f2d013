/*
 * Handles the outcome of three chat requests, chosen by kind: 0 is a picked document, 1 is the
 * location permission result, and any other value is the microphone permission result. A picked
 * document is sent through the view model. A granted location permission fetches and sends the
 * current location. A granted microphone permission starts a MediaRecorder into the cache and runs
 * a timer that updates the recording seconds and stops at two minutes. Denials show a message, and
 * a permanent denial also opens the app's settings.
 */
package app.localcart.chat2

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.localcart.ui4.PermissionResult
import app.localcart.ui4.openAppSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Handles the picked document and the location and microphone permission results of the chat. */
class BillPermissionCallback(
    private val viewModel: ChatViewModel,
    private val context: Context,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                    // A null Uri means nothing was picked, so the method returns without sending
                    // anything.
                    val doc = result as Uri?
                    if (doc == null) return
                    // The send runs in the view model's scope, so it outlives this callback and is
                    // cancelled along with the view model.
                    viewModel.viewModelScope.launch { viewModel.sendDocument(context, doc) }
                }
            1 -> {
                    when (result as PermissionResult) {
                        PermissionResult.Granted -> {
                            // The permission alone is not enough: with location services off, no
                            // location can be obtained. The user is told, and nothing is sent.
                            if (!viewModel.container.appRepository.isLocationEnabled()) {
                                viewModel.showError(
                                    "Location is off on this phone. Turn it on to share where to deliver.",
                                    autoDismiss = true
                                )
                            } else {
                                // autoDismiss is false, so this notice is not dismissed by a
                                // timeout while the location is fetched.
                                viewModel.showError("Getting your location", autoDismiss = false)
                                viewModel.viewModelScope.launch { viewModel.sendCurrentLocation() }
                            }
                        }
                        PermissionResult.Denied -> viewModel.showError(
                            "Location permission is needed to share where to deliver.",
                            autoDismiss = true
                        )
                        PermissionResult.PermanentlyDenied -> {
                            viewModel.showError(
                                "Location permission is off for LocalCart. Turn it on in Settings.",
                                autoDismiss = true
                            )
                            // A permanently denied permission can no longer be requested from the
                            // app, so the settings screen is the only way to turn it back on.
                            openAppSettings(context)
                        }
                    }
                }
            else -> {
                    when (result as PermissionResult) {
                        PermissionResult.Granted -> {
                            val recorder = viewModel.container.voiceRecorder
                            // The shared recorder holder is reset before a new take. Its recorder,
                            // file and start time are filled in only after start succeeds.
                            recorder.reset()
                            val app = recorder.app
                            // Notes go into a voice folder in the app cache. mkdirs simply returns
                            // false if the folder already exists.
                            val dir = java.io.File(app.cacheDir, "voice").apply { mkdirs() }
                            // A random UUID gives each take its own file, so a new take never
                            // overwrites an earlier one.
                            val file = java.io.File(dir, "voice-${java.util.UUID.randomUUID()}.aac")
                            val rec =
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                                    android.media.MediaRecorder(app)
                                } else {
                                    @Suppress("DEPRECATION")
                                    android.media.MediaRecorder()
                                }
                            try {
                                // MediaRecorder requires this order: source, then output format,
                                // then encoder settings, then output file, prepare and start.
                                // Calling these out of order throws IllegalStateException.
                                rec.setAudioSource(android.media.MediaRecorder.AudioSource.MIC)
                                rec.setOutputFormat(android.media.MediaRecorder.OutputFormat.AAC_ADTS)
                                rec.setAudioEncoder(android.media.MediaRecorder.AudioEncoder.AAC)
                                rec.setAudioSamplingRate(44100)
                                // 64,000 bits per second is 8,000 bytes per second, so a full
                                // two-minute note is about 960,000 bytes.
                                rec.setAudioEncodingBitRate(64_000)
                                rec.setAudioChannels(1)
                                // 120,000 ms is two minutes, the same limit the timer enforces
                                // with sec >= 120.
                                rec.setMaxDuration(120_000)
                                rec.setOutputFile(file.absolutePath)
                                rec.prepare()
                                rec.start()
                                // These fields are assigned only after start succeeded, so the
                                // holder never refers to a recorder that failed to start.
                                recorder.recorder = rec
                                recorder.file = file
                                recorder.startedAt = android.os.SystemClock.elapsedRealtime()
                            } catch (e: Exception) {
                                // release can itself throw on a recorder that was only partly set
                                // up, so it is wrapped in runCatching. The partial file is then
                                // deleted.
                                runCatching { rec.release() }
                                file.delete()
                                viewModel.showError(
                                    "Couldn't start the microphone. Close other apps using it and try again.",
                                    autoDismiss = true
                                )
                                // The method returns before the recording flag is set, so no timer
                                // is started.
                                return
                            }
                            // The flag must be true before the timer launches, because the loop's
                            // first check exits when it is false.
                            viewModel.state.update { it.copy(recording = true, recordSeconds = 0) }
                            viewModel.recordingJob =
                                viewModel.viewModelScope.launch {
                                    while (true) {
                                        // Break BEFORE delay when not recording anymore.
                                        if (!viewModel.state.value.recording) break
                                        // With a 100 ms tick, the displayed seconds trail the real
                                        // elapsed time by at most about a tenth of a second.
                                        delay(100)
                                        // Elapsed milliseconds are truncated to whole seconds; for
                                        // example, 2,950 ms becomes 2. elapsedRealtime is
                                        // unaffected by changes to the wall clock.
                                        val sec =
                                            ((android.os.SystemClock.elapsedRealtime() - recorder.startedAt) / 1000)
                                                .toInt()
                                        viewModel.state.update { it.copy(recordSeconds = sec) }
                                        // When two minutes are reached, the note is stopped with
                                        // send = true, and the loop ends.
                                        if (sec >= 120) {
                                            viewModel.stopRecording(send = true)
                                            break
                                        }
                                    }
                                }
                        }
                        PermissionResult.Denied -> viewModel.showError(
                            "Microphone access is needed to record a voice note. You can type your list instead.",
                            autoDismiss = true
                        )
                        PermissionResult.PermanentlyDenied -> {
                            viewModel.showError(
                                "Microphone permission is off for LocalCart. Turn it on in Settings to send voice notes.",
                                autoDismiss = true
                            )
                            openAppSettings(context)
                        }
                    }
                }
        }
    }
}
