package ai.drasafen.chat.translate.model

import ai.drasafen.chat.message.model.TranslateResult

/**
 * Translation completed event, triggered after message translation completes.
 *
 * @param results The translation results.
 */
class TranslationCompletedEvent(
    val results: List<TranslateResult>
)
