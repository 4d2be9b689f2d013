/*
 * Listener for auto-translate state, completed translations and language changes; each of the
 * three callbacks has an empty default, so implementers override only what they use.
 */
package ai.drasafen.chat.handler

import ai.drasafen.chat.translate.model.AutoTranslateStateChangedEvent
import ai.drasafen.chat.translate.model.TranslationCompletedEvent
import ai.drasafen.chat.translate.model.TranslationLanguageChangedEvent

interface TranslateHandler {
    fun onAutoTranslateStateChanged(event: AutoTranslateStateChangedEvent) {
    }

    fun onTranslationCompleted(event: TranslationCompletedEvent) {
    }

    fun onTranslationLanguageChanged(event: TranslationLanguageChangedEvent) {
    }
}
