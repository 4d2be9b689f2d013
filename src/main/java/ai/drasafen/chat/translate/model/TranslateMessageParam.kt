package ai.drasafen.chat.translate.model

/**
 * Parameters for translating a single message.
 *
 * @param messageId The message ID.
 */
class TranslateMessageParam(
    val messageId: String,
) {
    /** The target language for translation. */
    var targetLanguage: String? = null

    /** The source language of the text to be translated. Default is "auto" (auto-detect). */
    var sourceLanguage: String = "auto"
}
