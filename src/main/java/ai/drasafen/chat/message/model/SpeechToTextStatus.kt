/*
 * Transcription states keyed by integer; fromValue returns NOT_CONVERTED for any code outside 0 to
 * 3, so fromValue(7) gives NOT_CONVERTED.
 */
package ai.drasafen.chat.message.model

enum class SpeechToTextStatus(val value : Int){
    NOT_CONVERTED(0),
    CONVERTING(1),
    SUCCESS(2),
    FAILED(3);

    companion object {
        private val VALUE_MAP = entries.associateBy { it.value }
        @JvmStatic
        fun fromValue(value: Int): SpeechToTextStatus {
            return VALUE_MAP[value] ?: NOT_CONVERTED
        }
    }
}
