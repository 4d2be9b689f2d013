package app.state

import android.media.AudioAttributes
import android.media.MediaPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Plays voice notes one at a time; [playingKey] is the key of the message playing, or null. */
class AudioController {
    val playingKey = MutableStateFlow<String?>(null)
    val playing: StateFlow<String?> get() = playingKey
    var player: MediaPlayer? = null

    /**
     * Tapping the message that is playing stops it; any other message first stops the current one, so only one
     * plays at a time. [source] is a local path (with or without "file://") or a URL.
     */
    fun toggle(key: String, source: String) {
        if (playingKey.value == key) {
            stop()
            return
        }
        stop()
        val next = MediaPlayer()
        try {
            next.setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build(),
            )
            next.setDataSource(source.removePrefix("file://"))
            next.setOnPreparedListener { it.start() }
            next.setOnCompletionListener { stop() }
            // Handled here, so MediaPlayer does not also call the completion listener.
            next.setOnErrorListener { _, _, _ ->
                stop()
                true
            }
            next.prepareAsync()
            player = next
            playingKey.value = key
        } catch (_: Exception) {
            runCatching { next.release() }
            playingKey.value = null
        }
    }

    fun stop() {
        player?.let { runCatching { it.release() } }
        player = null
        playingKey.value = null
    }
}
