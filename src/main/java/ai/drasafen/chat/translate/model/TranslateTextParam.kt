package ai.drasafen.chat.translate.model

/**
 * Parameters for translating text.
 *
 * @param text Text to be translated.
 */
class TranslateTextParam(
    val text: String
) {
    /** The target language for translation. */
    var targetLanguage: String? = null
    /** The source language of the text to be translated. Default is "auto" (auto-detect). */
    var sourceLanguage: String = "auto"
}
