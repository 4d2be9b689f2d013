package ai.drasafen.chat.translate.model

/**
 * Translation target language changed event.
 *
 * @param language The new translation target language.
 */
class TranslationLanguageChangedEvent(
    val language: String,
)
