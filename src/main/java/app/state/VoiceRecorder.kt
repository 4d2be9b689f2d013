package app.state

import android.app.Application
import android.media.MediaRecorder
import java.io.File

/** The voice note being recorded: the recorder, its file and when it started (elapsed realtime). */
class VoiceRecorder(val app: Application) {
    var recorder: MediaRecorder? = null
    var file: File? = null
    var startedAt: Long = 0L

    // The names the chat's view model uses.
    var mediaRecorder: MediaRecorder?
        get() = recorder
        set(value) { recorder = value }
    var outputFile: File?
        get() = file
        set(value) { file = value }
    val startTime: Long get() = startedAt

    /** Drops a recording in progress: the recorder is released and its file deleted. */
    fun reset() {
        recorder?.let { rec ->
            runCatching { rec.stop() }
            runCatching { rec.release() }
        }
        recorder = null
        file?.delete()
        file = null
        startedAt = 0L
    }
}
