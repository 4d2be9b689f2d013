package ai.drasafen.chat.message.model

/**
 * Defaults are not visible, empty text and NOT_CONVERTED. Setters are internal to this module.
 */
class SpeechToTextInfo {
    /**
     * the voice message is visible to the user
     */
    var isVisible: Boolean = false
        internal set
    var text: String = ""
        internal set

    /**
     *  the status of the voice message transcribed into text
     */
    var status: SpeechToTextStatus = SpeechToTextStatus.NOT_CONVERTED
        internal set
}
